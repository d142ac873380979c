package com.zenrolio.foundation.advertising.provider.content;

/**
 * Holds the view a native ad was rendered into.
 */
public interface INativeAdViewWrapper {
    /**
     * The rendered ad, an android.view.View ready to be added to a container.
     */
    Object getAdView();
}
