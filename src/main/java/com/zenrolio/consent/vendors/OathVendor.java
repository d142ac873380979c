/*
 * Declares one consent vendor by giving the Vendor base constructor a display name and policy
 * address.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class OathVendor extends Vendor
{
    public OathVendor()
    {
        super("Oath", "https://policies.oath.com/xw/en/oath/privacy/intl/index.html");
    }
}
