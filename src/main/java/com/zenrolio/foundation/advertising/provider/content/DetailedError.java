/*
 * Immutable pair of a failing unit's name and its error, kept by the dispatcher as the last load
 * failure for showAd to report.
 */
package com.zenrolio.foundation.advertising.provider.content;

public class DetailedError {

    private final String adUnitName;

    private final AdError error;

    public DetailedError(String adUnitName, AdError error) {
        this.adUnitName = adUnitName;
        this.error = error;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public AdError getError() {
        return error;
    }
}
