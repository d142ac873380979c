/*
 * Declares one consent vendor whose fixed display name and privacy-policy address are passed to
 * Vendor's constructor.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class RubiconVendor extends Vendor
{
    public RubiconVendor()
    {
        super("Rubicon", "http://rubiconproject.com/rubicon-project-yield-optimization-privacy-policy/");
    }
}
