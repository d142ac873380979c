/*
 * Supplies the "in-house" scope prefix that the inherited InHouseSettings logic asks for, wrapping
 * the given AdSettings.
 */
package com.zenrolio.foundation.advertising.inhouse;

import k8.AdSettings;

public class InHouseBannerSettings extends InHouseSettings {
    public static final String SETTINGS_PREFIX = "in-house";

    public InHouseBannerSettings(AdSettings settings) {
        super(settings);
    }

    @Override
    public String getScopedSettingsPrefix() {
        return SETTINGS_PREFIX;
    }
}
