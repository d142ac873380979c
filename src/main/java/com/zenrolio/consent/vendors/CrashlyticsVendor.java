/*
 * Declares one consent vendor whose fixed display name and policy document address go straight to
 * Vendor.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class CrashlyticsVendor extends Vendor
{
    public CrashlyticsVendor()
    {
        super("Crashlytics by Google", "http://try.crashlytics.com/terms/privacy-policy.pdf");
    }
}
