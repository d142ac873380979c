/*
 * Builds the ad mediator configuration for an ad space. It starts from the locally defined
 * configuration and, unless that configuration asks for explicit settings, overlays the segment of
 * the downloaded settings that matches the current ad size, locale, store, app and device.
 * Subclasses supply only the device type and model strings. Downloading runs separately through
 * updateSettings, so getAdConfiguration works with whatever settings the downloader already holds
 * and falls back to the local configuration whenever no settings, no matching segment or an
 * exception gets in the way.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.settings.AdSegmentSettings;
import com.zenrolio.foundation.advertising.settings.AdSettings;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.advertising.settings.IAdConfigurator;
import com.zenrolio.foundation.advertising.settings.IAdSettingsDownloader;
import com.zenrolio.foundation.advertising.settings.SegmentCriterion;
import com.zenrolio.foundation.appinfo.IApplicationInfo;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.logging.LoggerFactory;
import com.zenrolio.foundation.layout.Size;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseAdConfigurator implements IAdConfigurator
{
    private static final Logger2 log = LoggerFactory.getLogger("BaseAdConfigurator");

    private final IAdConfiguration adConfiguration;
    private final IAdSettingsDownloader adSettingsDownloader;
    private final IApplicationInfo rawApplicationInfo;

    public BaseAdConfigurator(IAdConfiguration adConfiguration, IAdSettingsDownloader adSettingsDownloader,
            IApplicationInfo rawApplicationInfo)
    {
        this.adConfiguration = adConfiguration;
        this.adSettingsDownloader = adSettingsDownloader;
        this.rawApplicationInfo = rawApplicationInfo;
    }

    /**
     * The local configuration is always fetched first and is the value returned on every fallback
     * path, so callers get a result even when the downloaded settings are missing.
     */
    @Override
    public AdMediatorConfiguration getAdConfiguration(Size size, AdSizeClass adSizeClass)
    {
        AdMediatorConfiguration adConfiguration = this.adConfiguration.getAdConfiguration(size, adSizeClass);

        // An empty configuration is only logged; processing continues and it may still be returned
        // or have settings applied.
        if (adConfiguration.isEmpty())
        {
            log.warn("No ad configurations found suitable for the space %s", size);
        }

        // Explicit settings skip the downloader entirely, so downloaded segments can never
        // override such a configuration.
        if (adConfiguration.useExplicitSettings())
        {
            return adConfiguration;
        }

        try
        {
            AdSettings settings = adSettingsDownloader.getSettings();
            // No downloaded settings yet, for example before the first successful updateSettings,
            // means the local configuration is used unchanged.
            if (settings == null)
            {
                return adConfiguration;
            }

            // The criteria map is built inside the try, so a failure while building it (such as a
            // null store name) also ends in the catch fallback.
            AdSegmentSettings segmentSettings = settings.findForSegment(createSegmentCriteria(adSizeClass));
            if (segmentSettings == null)
            {
                return adConfiguration;
            }

            // Only this path returns a configuration altered by downloaded settings.
            return adConfiguration.applySettings(segmentSettings);
        }
        catch (Exception e)
        {
            // Any exception from the downloader, the segment lookup or applying settings is logged
            // and swallowed, returning the local configuration.
            log.error("Failed to get latest ad configuration", e);
            return adConfiguration;
        }
    }

    /**
     * Each criterion pairs a current value with a number; the numbers run from 5000 for ad size,
     * 1000 for store, 500 for app id, 100 for language and 50 for country down to 1 for device
     * type and model. The map keys are the names findForSegment receives.
     */
    private Map<String, SegmentCriterion> createSegmentCriteria(AdSizeClass adSizeClass)
    {
        Locale locale = Locale.getDefault();
        Map<String, SegmentCriterion> map = new HashMap<String, SegmentCriterion>();
        map.put("adsize", new SegmentCriterion(adSizeClass.getName(), 5000));
        map.put("language", new SegmentCriterion(locale.getLanguage(), 100));
        map.put("country", new SegmentCriterion(locale.getCountry(), 50));
        // The store name is lower-cased before matching, so the store criterion never carries
        // upper-case letters.
        map.put("store", new SegmentCriterion(rawApplicationInfo.getStoreName().toLowerCase(), 1000));
        map.put("appid", new SegmentCriterion(rawApplicationInfo.getApplicationId(), 500));
        map.put("devicetype", new SegmentCriterion(getDeviceType(), 1));
        map.put("devicemodel", new SegmentCriterion(getDeviceModel(), 1));

        return map;
    }

    /**
     * Subclass hook supplying the value matched against the devicetype criterion.
     */
    protected abstract String getDeviceType();

    /**
     * Subclass hook supplying the value matched against the devicemodel criterion.
     */
    protected abstract String getDeviceModel();

    @Override
    public void updateSettings()
    {
        // Only asks the downloader to refresh; later getAdConfiguration calls pick up whatever
        // getSettings then returns.
        adSettingsDownloader.tryDownloadLatest();
    }
}
