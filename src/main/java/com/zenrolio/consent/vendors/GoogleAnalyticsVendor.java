/*
 * Declares one consent vendor; it shares its policy address with another vendor but has its own
 * name.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class GoogleAnalyticsVendor extends Vendor
{
    public GoogleAnalyticsVendor()
    {
        super("Google Analytics", "https://policies.google.com/technologies/partner-sites");
    }
}
