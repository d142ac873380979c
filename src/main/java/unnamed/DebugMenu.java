/*
 * Keeps the debug menu's global state in static fields: categories, the options and actions filed
 * under each category, listeners for the enabled flag, and persisted flags, each held by a
 * delegate built with a preference key. addOption and addAction append an entry to its category's
 * list in itemsByCategory, creating the list on first use. Entries therefore keep insertion order
 * within a category, while categories follow TreeMap ordering. setEnabled writes the flag and then
 * calls every listener in registeredItems, and getDeviceIdHash turns the device's Android ID into
 * an upper-case MD5 hex string.
 */
package unnamed;

import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DebugMenu {
    public static final DebugMenu INSTANCE = new DebugMenu();
    public static final MenuCategory noCategory = new MenuCategory("_no_category_", null, false, 6, null);
    public static final MenuCategory adsCategory = new MenuCategory("Ads", null, true, 2, null);
    public static final MenuCategory loggingCategory = new MenuCategory("Logging", null, false, 6, null);
    public static final MenuCategory localizationCategory = new MenuCategory("Localization", null, false, 6, null);
    public static final MenuCategory performanceCategory = new MenuCategory("Performance", null, false, 6, null);
    public static final MenuCategory copyTokensCategory;
    public static final MenuCategory ratingCategory;
    /**
     * Listeners that setEnabled notifies; each entry is cast to Function1, so any other object
     * added here makes setEnabled throw ClassCastException.
     */
    public static final ArrayList registeredItems;
    /**
     * Maps each category to its list of options and actions. With no comparator, TreeMap orders
     * keys by natural ordering, so a MenuCategory key must be Comparable or put throws
     * ClassCastException.
     */
    public static final TreeMap itemsByCategory;
    public static final byte[] saltA;
    public static final byte[] saltB;
    public static final byte[] saltC;
    public static final StringPreference privateTextPref$delegate;
    public static final ConfigRequest isEnabled$delegate;
    public static final Lazy signatureValid$delegate;
    public static final CachedSetting isEventsToastEnabled$delegate;
    public static final CachedSetting isStartupToastEnabled$delegate;
    public static final CachedSetting isAdsStackStartupToastEnabled$delegate;
    public static final CachedSettingValue isTestBannerAds$delegate;
    public static final CachedSetting isTestInterstitialAds$delegate;
    public static final CachedSetting isTestRewardedAds$delegate;
    public static final CachedSetting isTestNativeAds$delegate;
    public static final CachedSetting isTestAppOpenAds$delegate;
    public static final CachedSetting isTestCrossPromoBanner$delegate;
    public static final CachedBooleanSetting isBlackFridayEmulated$delegate;
    /**
     * Entry i is the property reference handed to the matching delegate; isEnabled and setEnabled
     * both pass entry 1, so reordering this array changes which property their delegate receives.
     */
    public static final KProperty[] $$delegatedProperties = {new PropertyReference(DebugMenu.class, "pwd", "getPwd()Ljava/lang/String;", 0),
            new PropertyReference(DebugMenu.class, "isEnabled", "isEnabled()Z", 0),
            new PropertyReference(DebugMenu.class, "isEventsToastEnabled", "isEventsToastEnabled()Z", 0),
            new PropertyReference(DebugMenu.class, "isStartupToastEnabled", "isStartupToastEnabled()Z", 0),
            new PropertyReference(DebugMenu.class, "isAdsStackStartupToastEnabled", "isAdsStackStartupToastEnabled()Z", 0),
            new PropertyReference(DebugMenu.class, "isTestBannerAds", "isTestBannerAds()Z", 0),
            new PropertyReference(DebugMenu.class, "isTestInterstitialAds", "isTestInterstitialAds()Z", 0),
            new PropertyReference(DebugMenu.class, "isTestRewardedAds", "isTestRewardedAds()Z", 0),
            new PropertyReference(DebugMenu.class, "isTestNativeAds", "isTestNativeAds()Z", 0),
            new PropertyReference(DebugMenu.class, "isTestAppOpenAds", "isTestAppOpenAds()Z", 0),
            new PropertyReference(DebugMenu.class, "isTestCrossPromoBanner", "isTestCrossPromoBanner()Z", 0),
            new PropertyReference(DebugMenu.class, "isBlackFridayEmulated", "isBlackFridayEmulated()Z", 0)};

    /**
     * Appends rather than replaces: adding the same key twice leaves two entries in the category's
     * list. The entry is returned so the caller can keep it.
     */
    public static final DebugOption addOption(MenuCategory $receiver, String key, String title, String summary, OptionListener onClickListener) {
        List options = (List) itemsByCategory.get($receiver);
        if (options == null) {
            options = new ArrayList();
            itemsByCategory.put($receiver, options);
        }

        DebugOption option = new DebugOption(key, title, summary, onClickListener);

        ((List) options).add(option);

        return option;
    }

    /**
     * Bit 16 of mask replaces the listener with null, and title is null for any mask. Example:
     * mask 16 calls addOption(c, key, null, summary, null), while mask 0 keeps the listener.
     */
    public static DebugOption addOption$default(MenuCategory var0, String key, String summary, OptionListener onClickListener, int mask) {
        return addOption(var0, key, null, summary, (mask & 16) != 0 ? null : onClickListener);
    }

    public static final DebugAction addAction(MenuCategory $receiver, String key, String title, final TypedSupplier onClickListener) {
        List options = (List) itemsByCategory.get($receiver);
        if (options == null) {
            options = new ArrayList();
            itemsByCategory.put($receiver, options);
        }

        DebugAction action = new DebugAction(key, title, onClickListener);

        ((List) options).add(action);

        return action;
    }

    /**
     * Bit 4 drops the title and bit 8 drops the listener. Example: mask 12 clears both, so only
     * the category and key reach addAction; mask 4 keeps the listener.
     */
    public static DebugAction addAction$default(MenuCategory var0, String key, String title, TypedSupplier onClickListener, int mask) {
        if ((mask & 4) != 0) {
            title = null;
        }

        if ((mask & 8) != 0) {
            onClickListener = null;
        }

        return addAction(var0, key, title, onClickListener);
    }

    public static final boolean isEnabled() {
        return (Boolean)isEnabled$delegate.getValue(INSTANCE, $$delegatedProperties[1]);
    }

    /**
     * Stores the flag and hands it to the listeners in registeredItems (the drawer's debug entry
     * shows or hides itself with it).
     */
    public static final void setEnabled(boolean enabled) {
        // Written before the loop, so every listener runs after the new value has gone to the
        // delegate.
        isEnabled$delegate.setValue(INSTANCE, $$delegatedProperties[1], enabled);
        // A copy, so a listener may unregister while it is told.
        for (Object listener : new ArrayList<Object>(registeredItems)) {
            ((Function1<Object, Unit>) listener).invoke(enabled);
        }
    }

    /**
     * Whether the app's signature matches saltB; worked out on first call and kept.
     */
    public static final boolean getSignatureValid() {
        return (Boolean) signatureValid$delegate.getValue();
    }

    /**
     * Hashes the UTF-8 bytes of the android_id secure setting with MD5 and hex-encodes the 16-byte
     * digest into 32 characters.
     */
    public static String getDeviceIdHash() {
        try {
            String androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), "android_id");
            MessageDigest digest = MessageDigest.getInstance("MD5");
            Charset charset = Charset.forName("UTF-8");
            // If getString returns null, this throws NullPointerException, which reaches the
            // caller through the catch below.
            byte[] bytes = androidId.getBytes(charset);
            byte[] hash = digest.digest(bytes);

            StringBuilder builder = new StringBuilder();

            for (byte b : hash) {
                // Two zero-padded hex digits per byte
                String hex = Integer.toHexString(b & 0xff | 0x100);
                // Example: byte -1 gives 0xff | 0x100 = 0x1ff, text "1ff", kept "ff"; byte 10
                // gives 0x10a, kept "0a". The 0x100 bit ensures three digits, so substring(1, 3)
                // never fails.
                builder.append(hex.substring(1, 3));
            }

            String result = builder.toString();
            Locale locale = Locale.getDefault();
            // Only the letters a to f change, giving 32 characters of 0-9 and A-F.
            return result.toUpperCase(locale);
        } catch (Throwable thrown) {
            // Any throwable, including the checked NoSuchAlgorithmException that getInstance
            // declares, leaves unchanged without a throws clause on this method.
            throw rethrow(thrown);
        }
    }

    static {
        new MenuCategory("Remote config", null, false, 6, null);
        copyTokensCategory = new MenuCategory("Copy different tokens", null, true, 2, null);
        new MenuCategory("Purchases", null, true, 2, null);
        ratingCategory = new MenuCategory("Rating", null, true, 2, null);
        registeredItems = new ArrayList<>();
        itemsByCategory = new TreeMap<>();
        saltA = new byte[20];
        saltB = new byte[20];
        saltC = new byte[4];

        PreferenceCallback privateTextCallback = new PreferenceCallback(1);
        privateTextPref$delegate = new StringPreference("DEBUG_MENU_PRIVATE_TEXT", privateTextCallback, "");
        PreferenceCallback enabledCallback = new PreferenceCallback(2);
        isEnabled$delegate = new ConfigRequest("PREF_DEBUG_MENU_IS_ENABLED", enabledCallback);

        // LazyKt.lazy without a mode argument is synchronized, so only one thread at a time runs
        // the ServiceProvider initializer and a computed value is reused.
        signatureValid$delegate = LazyKt.lazy(new ServiceProvider(6));

        Boolean defaultValue = Boolean.FALSE;
        // Each flag below gets its key string and Boolean.FALSE as default; their order matches
        // entries 2 to 11 of $$delegatedProperties.
        isEventsToastEnabled$delegate = new CachedSetting("PREF_DEBUG_MENU_EVENTS_TOAST", null, defaultValue);
        isStartupToastEnabled$delegate = new CachedSetting("PREF_DEBUG_MENU_STARTUP_TOAST", null, defaultValue);
        isAdsStackStartupToastEnabled$delegate = new CachedSetting("PREF_DEBUG_MENU_STARTUP_ADS", null, defaultValue);
        isTestBannerAds$delegate = new CachedSettingValue("DEBUG_MENU_TEST_BANNER_ADS", null, defaultValue);
        isTestInterstitialAds$delegate = new CachedSetting("DEBUG_MENU_TEST_INTERSTITIAL_ADS", null, defaultValue);
        isTestRewardedAds$delegate = new CachedSetting("DEBUG_MENU_TEST_REWARDED_ADS", null, defaultValue);
        isTestNativeAds$delegate = new CachedSetting("DEBUG_MENU_TEST_NATIVE_ADS", null, defaultValue);
        isTestAppOpenAds$delegate = new CachedSetting("DEBUG_MENU_TEST_APPOPEN_ADS", null, defaultValue);
        isTestCrossPromoBanner$delegate = new CachedSetting("DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS", null, defaultValue);
        isBlackFridayEmulated$delegate = new CachedBooleanSetting("DEBUG_MENU_BLACK_FRIDAY_EMULATED", null, defaultValue);
    }

    // Rethrows any throwable without the caller having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write throw rethrow(x) where
        // the method must end in a throw or return.
        throw (T) thrown;
    }
}
