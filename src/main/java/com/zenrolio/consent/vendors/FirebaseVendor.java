/*
 * Declares one consent vendor, giving Vendor a fixed display name and a privacy-support address.
 */
package com.zenrolio.consent.vendors;

import com.zenrolio.consent.Vendor;

public class FirebaseVendor extends Vendor
{
    public FirebaseVendor()
    {
        super("Firebase by Google", "https://firebase.google.com/support/privacy/");
    }
}
