/*
 * Controls the ad lifecycle by pausing, resuming and destroying ads.
 */
package com.zenrolio.foundation.advertising;

public interface IAdSequencer
{
    void pauseAds();

    void resumeAds();

    void destroyAds();
}
