/*
 * Callbacks an ad unit raises to its owner on display, dismissal, load completion and failure.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface AdUnitListener<TAdUnit extends ContentAdUnit> {

    void onDisplay(TAdUnit adUnit);

    void onDismiss(TAdUnit adUnit);

    void onLoad(TAdUnit adUnit);

    void onError(TAdUnit adUnit, AdError error);

}
