/*
 * Supplies fresh ad units plus an optional static fallback, which the dispatcher accepts as null.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface ContentAdUnitFactory<TContentAdUnit> {
    TContentAdUnit create();

    TContentAdUnit createStatic();
}
