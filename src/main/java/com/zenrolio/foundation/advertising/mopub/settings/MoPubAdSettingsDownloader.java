/*
 * Fetches the latest ad settings by loading a single banner for a configuration ad unit, and
 * parses the returned settings text with the inherited JSON parser. The constructor hands the
 * persisted data cache, settings storage and logger to BaseAdSettingsDownloader. Inside
 * runOnUiThread, downloadLatest builds a 320x50 wrapper and puts this downloader in the banner's
 * local extras under the key "downloader". It then loads the banner and destroys the wrapper when
 * the banner loads or fails.
 */
package com.zenrolio.foundation.advertising.mopub.settings;

import android.app.Activity;

import c.a_2;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.MoPubWrapper;
import com.zenrolio.foundation.advertising.settings.AdSettings;
import com.zenrolio.foundation.advertising.settings.BaseAdSettingsDownloader;
import com.zenrolio.foundation.android.h.i;
import com.zenrolio.foundation.b.c_2;
import com.zenrolio.foundation.c.b_2;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

public class MoPubAdSettingsDownloader extends BaseAdSettingsDownloader
{
	private static final f log = 
		h.a("MoPubAdSettingsDownloader");

	private final String configAdUnitId;
	private final Activity activity;

	public MoPubAdSettingsDownloader(Activity activity, c_2 persistedDataCache, 
		b_2 adSettingsStorage, String configAdUnitId)
	{
		super(persistedDataCache, adSettingsStorage, log);
		this.configAdUnitId = configAdUnitId;
		this.activity = activity;
	}

	protected void downloadLatest()
	{
		// runOnUiThread runs this block at once if the caller is already on the UI thread, and
		// otherwise queues it.
		activity.runOnUiThread(new a_2()
		{
			public void Invoke()
			{
				log.a("Start download latest ad settings from Mopub");
				final MoPubWrapper moPubWrapper = new MoPubWrapper(activity, configAdUnitId, new i(activity), 
					AdUnitConfiguration.ADSIZE_320x50);
				Map<String, Object> localExtras = new HashMap<String, Object>();
				// Storing the outer instance rather than the anonymous block is why this uses the
				// qualified MoPubAdSettingsDownloader.this.
				localExtras.put("downloader", MoPubAdSettingsDownloader.this);
				moPubWrapper.setLocalExtras(localExtras);
				moPubWrapper.setBannerAdListener(new DefaultBannerAdListener()
				{
					public void onBannerLoaded(MoPubView banner)
					{
						log.a("Ad settings Mopub banner loaded successfully");
						// The wrapper is destroyed on both outcomes, so each download releases its
						// banner after a single load attempt.
						moPubWrapper.destroy();
					}

					public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode)
					{
						log.a("Ad settings Mopub banner failed: " + errorCode);
						moPubWrapper.destroy();
					}
				});
				moPubWrapper.loadAd();
			}
		});
	}

	protected AdSettings parseAdSettings(String settingsString)
		throws com.zenrolio.foundation.h.c_2
	{
		// A new parser instance is made for each call, and any exception from parseJsonAdSettings
		// reaches the caller unchanged.
		return parseJsonAdSettings(new com.zenrolio.foundation.android.d.a_2(), settingsString);
	}
}
