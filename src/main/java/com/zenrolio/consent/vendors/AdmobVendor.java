/*
 * Declares one consent vendor, giving the Vendor base class its display name and privacy-policy
 * address.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class AdmobVendor extends Vendor
{
    public AdmobVendor()
    {
        super("Admob by Google", "https://policies.google.com/technologies/partner-sites");
    }
}
