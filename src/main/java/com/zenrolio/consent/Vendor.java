/*
 * Immutable pair of strings. toString returns only the name, so lists and adapters that print the
 * object show the vendor's display name.
 */
package com.zenrolio.consent;

/**
 * A partner that the user's consent covers: its display name and the address of its privacy
 * policy. Each class in the vendors package is one partner.
 */
public class Vendor {
    public final String name;
    public final String privacyPolicyUrl;

    public Vendor(String name, String privacyPolicyUrl) {
        this.name = name;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    @Override
    public String toString() {
        return name;
    }
}
