/*
 * Persists the state of the in-house promo banners: per-app promoted flags, shown flags for the
 * cross-promo, Black Friday and subscribe banners, and a rotating priority group. All keys go
 * through a PrefixedSettingsStore built with the in-house prefix, which keeps them apart from
 * other settings in the same store. Every boolean reads as false until set, and the priority group
 * reads as 0 until updatePriorityGroup first stores a value.
 */
package com.zenrolio.foundation.advertising.crosspromo;

import java.util.List;

import unnamed.DefaultSettingsStore;
import unnamed.PrefixedSettingsStore;
import unnamed.SettingsStore;

public class CrossPromoSettings {
    public static final String SETTINGS_BLACKFRIDAY_BANNER_WAS_SHOWN = "blackfriday_banner_was_shown";
    public static final String SETTINGS_PREFIX = "in-house";
    public static final String SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN = "subscribe_banner_was_shown";
    public static final String SETTING_APP_WAS_PROMOTED_PREFIX = "app_promoted_";
    public static final String SETTING_CROSS_PROMO_BANNER_WAS_SHOWN = "cross_promo_banner_was_shown";
    public static final String SETTING_CROSS_PROMO_PRIORITY_GROUP = "inhouse_priority_group";
    private final SettingsStore settings;

    public CrossPromoSettings() {
        this(new DefaultSettingsStore());
    }

    /**
     * Removes the promoted-flag key of each listed app id, so getAppWasPromoted reads false for
     * them again; an empty list changes nothing.
     */
    public void clearAllAppWasPromoted(List<String> list) {
        for (String str : list) {
            this.settings.remove(SETTING_APP_WAS_PROMOTED_PREFIX + str);
        }
    }

    public boolean getAppWasPromoted(String str) {
        return this.settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + str, false);
    }

    public boolean getBlackFridayBannerWasShown() {
        return this.settings.getBoolean(SETTINGS_BLACKFRIDAY_BANNER_WAS_SHOWN, false);
    }

    public CrossPromoAppPriority getCrossPromoBannerPriorityGroup() {
        // Stored groups 0 and 2 map to High, 1 to Medium and 3 to Low; any other value also yields
        // High.
        int f = this.settings.getInt(0, SETTING_CROSS_PROMO_PRIORITY_GROUP);
        if (f != 0) {
            if (f != 1) {
                return f != 2 ? f != 3 ? CrossPromoAppPriority.High : CrossPromoAppPriority.Low : CrossPromoAppPriority.High;
            }
            return CrossPromoAppPriority.Medium;
        }
        return CrossPromoAppPriority.High;
    }

    public boolean getCrossPromoBannerWasShown() {
        return this.settings.getBoolean(SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, false);
    }

    public boolean getSubscribeBannerWasShown() {
        return this.settings.getBoolean(SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN, false);
    }

    public void setAppWasPromoted(String str) {
        this.settings.setBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + str, true);
    }

    public void setBlackFridayBannerWasShown(boolean z) {
        this.settings.setBoolean(SETTINGS_BLACKFRIDAY_BANNER_WAS_SHOWN, z);
    }

    public void setCrossPromoBannerWasShown(boolean z) {
        this.settings.setBoolean(SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, z);
    }

    public void setSubscribeBannerWasShown(boolean z) {
        this.settings.setBoolean(SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN, z);
    }

    public void updatePriorityGroup() {
        // Advances the group cyclically 0, 1, 2, 3, 0, so the priority goes High, Medium, High,
        // Low in turn; a stored 3 becomes (3+1)%4 = 0.
        int f = (this.settings.getInt(0, SETTING_CROSS_PROMO_PRIORITY_GROUP) + 1) % 4;
        this.settings.setInt(f, SETTING_CROSS_PROMO_PRIORITY_GROUP);
    }

    public CrossPromoSettings(SettingsStore store) {
        this.settings = new PrefixedSettingsStore(store, SETTINGS_PREFIX);
    }
}
