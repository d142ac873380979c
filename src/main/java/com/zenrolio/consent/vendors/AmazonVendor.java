/*
 * Declares one consent vendor by handing the Vendor base constructor a fixed display name and
 * policy address.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class AmazonVendor extends Vendor
{
    public AmazonVendor()
    {
        super("Amazon", "https://www.amazon.co.uk/gp/help/customer/display.html?nodeId=201909010");
    }
}
