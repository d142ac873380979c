/*
 * Declares one consent vendor by passing a display name and a privacy-policy address to Vendor.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class AdColonyVendor extends Vendor
{
    public AdColonyVendor()
    {
        super("AdColony", "https://www.adcolony.com/gdpr/");
    }
}
