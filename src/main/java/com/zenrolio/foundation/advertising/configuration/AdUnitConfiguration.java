/*
 * Base for per-provider ad unit settings: it keeps the unit id, show rate, soft timeout, optional
 * fixed size and settings name, and ties each subclass to a factory class through a static
 * registry filled by registerProvider. Provider name and required display time are read from the
 * subclass's AdUnitProvider annotation and cached per class. Subclasses supply the actual size, an
 * id and a way to rebuild themselves with a new show rate and timeout, and the reconfigure helpers
 * build the copied options for that.
 */
package com.zenrolio.foundation.advertising.configuration;

import E.d_2;

import geometry.Dimensions;

import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUnitConfiguration {
    public static final int DEFAULT_SOFT_TIMEOUT_SECONDS = 15;
    private final String adUnitId;
    private final Dimensions fixedSizeDp;
    private final String settingsName;
    private final float showRate;
    private final int softTimeoutSeconds;
    /**
     * Static registry shared by all subclasses; keys are concrete configuration classes, so a
     * subclass of a registered class is not found unless it is registered itself.
     */
    private static final HashMap<Class<? extends AdUnitConfiguration>, Class<? extends IAdUnitFactory>> providerFactoryMap = new HashMap<>();
    private static final Map<Class<? extends AdUnitConfiguration>, String> providerNameMap = new HashMap<>();
    private static final Map<Class<? extends AdUnitConfiguration>, Integer> providerRequiredDisplayTimeMap = new HashMap<>();
    public static final Dimensions ADSIZE_320x50 = new Dimensions(320.0f, 50.0f);
    public static final Dimensions ADSIZE_468x60 = new Dimensions(468.0f, 60.0f);
    public static final Dimensions ADSIZE_480x60 = new Dimensions(480.0f, 60.0f);
    public static final Dimensions ADSIZE_600x90 = new Dimensions(600.0f, 90.0f);
    public static final Dimensions ADSIZE_728x90 = new Dimensions(728.0f, 90.0f);

    public abstract Dimensions getActualAdSize();

    public abstract String getId();

    public abstract AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds);

    public AdUnitConfiguration(String adUnitId, AdUnitOptions options) {
        this.adUnitId = adUnitId;
        this.showRate = options.getShowRate();
        this.softTimeoutSeconds = options.getSoftTimeoutSeconds();
        this.fixedSizeDp = options.getFixedSizeDp();
        this.settingsName = options.getName();
        // Called only for its check: constructing any subclass before registerProvider was called
        // for that exact class throws here.
        getFactoryClass();
    }

    public AdUnitConfiguration optimizedForSpace(Dimensions size) {
        return this;
    }

    public Class<? extends IAdUnitFactory> getFactoryClass() {
        // Looks up getClass(), the runtime class, not the declared type.
        Class<? extends IAdUnitFactory> factoryClass = providerFactoryMap.get(getClass());
        if (factoryClass != null) {
            return factoryClass;
        }
        throw new RuntimeException(d_2.o("Factory for ad configuration '", getProviderName(), "' was not registered"));
    }

    public static boolean isRegistered(Class<? extends AdUnitConfiguration> configClass) {
        return providerFactoryMap.containsKey(configClass);
    }

    public static String getProviderName(Class<? extends AdUnitConfiguration> configClass) {
        if (configClass == null) {
            return null;
        }
        String providerName = providerNameMap.get(configClass);
        if (providerName == null) {
            // The class must carry AdUnitProvider, since getAnnotation returns null otherwise; the
            // name is cached after the first read.
            String name = configClass.getAnnotation(AdUnitProvider.class).name();
            providerNameMap.put(configClass, name);
            return name;
        }
        return providerName;
    }

    public String getProviderName() {
        return getProviderName(getClass());
    }

    public static int getProviderRequiredDisplayTimeSeconds(Class<? extends AdUnitConfiguration> configClass) {
        Integer requiredDisplayTime = providerRequiredDisplayTimeMap.get(configClass);
        if (requiredDisplayTime == null) {
            // Same lazy per-class cache as the provider name; an annotation that leaves out
            // requiredDisplayTime yields 0.
            int requiredDisplayTime2 = configClass.getAnnotation(AdUnitProvider.class).requiredDisplayTime();
            providerRequiredDisplayTimeMap.put(configClass, requiredDisplayTime2);
            return requiredDisplayTime2;
        }
        return requiredDisplayTime;
    }

    // a banner fits well when it spans the full width or covers more than half of the space
    public static boolean isGoodFit(Dimensions bannerSize, Dimensions spaceSize) {
        // Example: a 320x50 banner in a 360x100 space fits but is not full width, and its area
        // 16000 is not above 18000, so false; in a 320x60 space the widths match, so true.
        return fitsInSpace(bannerSize, spaceSize) && (bannerSize.width == spaceSize.width || bannerSize.width * bannerSize.height > spaceSize.width * spaceSize.height * 0.5);
    }

    public static boolean fitsInSpace(Dimensions bannerSize, Dimensions spaceSize) {
        return bannerSize.height <= spaceSize.height && bannerSize.width <= spaceSize.width;
    }

    public AdUnitOptions reconfigureWithSize(Dimensions size) {
        // Returns options, not a configuration; the settings name passed on is the resolved one,
        // so a null name becomes the provider name.
        return new AdUnitOptions(getSettingsName(), getShowRate(), getSoftTimeoutSeconds(), size);
    }

    public AdUnitOptions reconfigureWithOptions(float showRate, int softTimeoutSeconds) {
        return new AdUnitOptions(getSettingsName(), showRate, softTimeoutSeconds, getFixedSizeDp());
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public float getShowRate() {
        return this.showRate;
    }

    public final int getSoftTimeoutSeconds() {
        return this.softTimeoutSeconds;
    }

    public Dimensions getFixedSizeDp() {
        return this.fixedSizeDp;
    }

    public String getSettingsName() {
        String str = this.settingsName;
        // A null settings name, as in AdUnitOptions.Default, falls back to the annotation's
        // provider name.
        if (str != null) {
            return str;
        }
        return getProviderName();
    }

    public static <TConfiguration extends AdUnitConfiguration> void registerProvider(Class<TConfiguration> configurationType, Class<? extends IAdUnitFactory<TConfiguration>> factoryType) {
        // A later call for the same configuration type replaces the earlier factory.
        providerFactoryMap.put(configurationType, factoryType);
    }
}
