/*
 * Declares one call that shows a rewarded ad inside a caller-supplied view group, using the
 * response parameters, host activity and a listener for its events.
 */
package com.applovin.mediation.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.k;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public interface MaxRewardedAdViewAdapter
{
    void showRewardedAd(MaxAdapterResponseParameters parameters, ViewGroup adViewGroup, k lifecycle, Activity activity, MaxRewardedAdapterListener listener);
}
