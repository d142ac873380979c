/*
 * Declares one consent vendor, supplying Vendor with a fixed display name and privacy-policy
 * address.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class AppNexusVendor extends Vendor
{
    public AppNexusVendor()
    {
        super("AppNexus", "https://www.appnexus.com/en/company/platform-privacy-policy");
    }
}
