/*
 * Holds the settings shared by interstitial ad unit configurations: the ad unit id passed up to
 * AdUnitConfig, a poststitial flag, and a frequency cap and an expiry, both in seconds. Subclasses
 * supply createAdUnit for an activity and execution context. They may also override
 * createStaticAdUnit, which returns null here.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public abstract class InterstitialAdConfig extends AdUnitConfig {
    /**
     * These defaults are for callers to pass; the constructor does not apply them itself.
     */
    public static final int DEFAULT_EXPIRE_SECONDS = 3000;
    public static final int DEFAULT_FREQ_CAP_SECONDS = 60;
    private final int expireSeconds;
    private final int frequencyCapSeconds;
    private final boolean isPoststitial;

    /**
     * Argument order differs from field order: the frequency cap comes before the expiry.
     */
    public InterstitialAdConfig(String adUnitId, boolean isPoststitial, int frequencyCapSeconds, int expireSeconds) {
        super(adUnitId);
        this.isPoststitial = isPoststitial;
        this.frequencyCapSeconds = frequencyCapSeconds;
        this.expireSeconds = expireSeconds;
    }

    public abstract InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext iExecutionContext);

    /**
     * The unit shown when no other ad is loaded. Null by default: the dispatcher then has no static
     * fallback.
     */
    public InterstitialAdUnit createStaticAdUnit(IAdExecutionContext iExecutionContext) {
        return null;
    }

    public int getExpireSeconds() {
        return this.expireSeconds;
    }

    public int getFrequencyCapSeconds() {
        return this.frequencyCapSeconds;
    }

    public boolean isPoststitial() {
        return this.isPoststitial;
    }
}
