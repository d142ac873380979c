/*
 * Declares one consent vendor by passing a display name and privacy-policy address to Vendor.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class MoPubVendor extends Vendor
{
    public MoPubVendor()
    {
        super("MoPub by Twitter", "https://www.mopub.com/legal/privacy/");
    }
}
