/*
 * Describes a MoPub banner ad unit that is limited to a fixed set of sizes. Both its id and its
 * reported size come from the chosen AdSize. Each reconfigure method returns a new instance with
 * the same ad unit id and size but new options, and leaves the receiver unchanged.
 */
package com.zenrolio.foundation.advertising.configuration;

import layout.DpSize;

@AdUnitProvider(name = "MoPub")
public class MoPubBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {

    /**
     * Banner sizes in dp. getSize builds a new DpSize on each call.
     */
    public static enum AdSize {
        Banner320x50(320, 50),
        Banner728x90(728, 90),
        Banner600x90(600, 90),
        Banner480x60(480, 60);

        private int width;
        private int height;

        private AdSize(int width, int height) {

            this.width = width;
            this.height = height;
        }

        public DpSize getSize() {
            return new DpSize(width, height);
        }

    }

    private final AdSize adSize;

    public MoPubBannerAdUnitConfiguration(String adUnitId, final AdSize adSize) {
        this(adUnitId, adSize, AdUnitOptions.Default);
    }

    public MoPubBannerAdUnitConfiguration(String adUnitId, final AdSize adSize,
            AdUnitOptions options) {
        super(adUnitId, options);
        // Rejecting null here lets getActualAdSize and getId read adSize without their own checks.
        if (adSize == null)
            throw new UnsupportedOperationException("Cannot have null ad size");

        this.adSize = adSize;
    }

    @Override
    public DpSize getActualAdSize() {
        return adSize.getSize();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public String getId() {
        // For example, Banner728x90 yields "MoPub 728x90".
        return "MoPub " + adSize.width + "x" + adSize.height;
    }

    @Override
    public MediatorAdUnitConfiguration reconfigureWithName(String mediator) {
        // Keeps the current show rate, soft timeout and fixed size, and only swaps in the mediator
        // name.
        AdUnitOptions options = new AdUnitOptions(mediator, getShowRate(),
                getSoftTimeoutSeconds(), getFixedSizeDp());
        return new MoPubBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
        // The base class builds the options from the new show rate and timeout. The size and ad
        // unit id carry over.
        final AdUnitOptions options = reconfigureWithOptions(showRate, timeoutSeconds);
        return new MoPubBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
    }
}
