/*
 * Declares one consent vendor, handing Vendor a fixed display name and privacy-policy address.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class MobFoxVendor extends Vendor
{
    public MobFoxVendor()
    {
        super("MobFox", "https://www.mobfox.com/privacy-policy/");
    }
}
