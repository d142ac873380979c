/*
 * Immutable snapshot of an ad unit's name, expiry flag and hash, passed to show listeners with
 * each display, dismiss or error callback.
 */
package com.zenrolio.foundation.advertising.provider.content;

public class AdInfo {

    /**
     * Placeholder with name "Not set" and hash 0, used when there is no ad unit to describe.
     */
    public static final AdInfo EmptyInfo = new AdInfo();

    private final String name;

    private final boolean expired;

    private final int hash;

    private AdInfo() {
        this("Not set", false, 0);
    }

    public AdInfo(ContentAdUnit adUnit) {
        this(adUnit.getMediatedAdName(), adUnit.isExpired(), adUnit.hashCode());
    }

    public AdInfo(String name, boolean expired, int hash) {
        this.name = name;
        this.expired = expired;
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public boolean isExpired() {
        return expired;
    }

    @Override
    public String toString() {
        return "AdInfo{" +
                "name='" + name + '\'' +
                ", expired=" + expired +
                '}';
    }

    /**
     * Returns the hash captured from the unit, not one computed from the fields, so infos taken
     * from the same unit hash alike.
     */
    @Override
    public int hashCode() {
        return hash;
    }
}
