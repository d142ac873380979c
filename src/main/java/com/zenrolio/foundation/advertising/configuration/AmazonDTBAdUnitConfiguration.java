/*
 * Describes an ad unit for the provider registered as "AmazonDTB": it holds a slot UUID and a
 * fixed dp size, which it reports as the actual ad size. It uses the default options and returns
 * the constant id "AmazonDTB".
 */
package com.zenrolio.foundation.advertising.configuration;

import layout.DpSize;

@AdUnitProvider(name = "AmazonDTB")
public class AmazonDTBAdUnitConfiguration extends AdUnitConfiguration {
    private final DpSize adSizeDp;
    private final String slotUUID;

    public AmazonDTBAdUnitConfiguration(String adUnitId, String slotUUID, DpSize adSizeDp) {
        super(adUnitId, AdUnitOptions.Default);
        this.slotUUID = slotUUID;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public DpSize getActualAdSize() {
        return adSizeDp;
    }

    @Override
    public String getId() {
        return "AmazonDTB";
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int hardTimeoutSeconds) {
        return null;
    }
}
