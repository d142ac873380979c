/*
 * Declares one consent vendor by passing a fixed display name and a privacy-policy address to
 * Vendor.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class TuneVendor extends Vendor
{
    public TuneVendor()
    {
        super("Tune", "https://www.pelrarel.com/resources/data-and-privacy/privacy-policies/tmc-privacy-policy/");
    }
}
