/*
 * Single-method interface, so a lambda can implement it. The status carries both the step and any
 * message.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

/**
 * Told each status change of an ad unit, with the name of the provider it concerns.
 */
public interface AdStatusListener {
    void onStatusUpdate(String provider, AdStatus status);
}
