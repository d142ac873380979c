/*
 * Declares one call that shows an interstitial ad inside a caller-supplied view group, using the
 * response parameters, host activity and a listener for its events.
 */
package com.applovin.mediation.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.k;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public interface MaxInterstitialAdViewAdapter
{
    void showInterstitialAd(MaxAdapterResponseParameters parameters, ViewGroup adViewGroup, k lifecycle, Activity activity, MaxInterstitialAdapterListener listener);
}
