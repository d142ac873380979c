/*
 * Defines a one-method callback whose onAdLoaded takes no arguments and returns nothing.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface IAdLoadedListener {
    void onAdLoaded();
}
