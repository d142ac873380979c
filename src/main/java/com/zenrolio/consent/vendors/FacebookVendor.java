/*
 * Declares one consent vendor by passing a fixed display name and privacy-policy address to
 * Vendor's constructor.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class FacebookVendor extends Vendor
{
    public FacebookVendor()
    {
        super("Facebook Audience Network", "https://www.facebook.com/about/privacy/update");
    }
}
