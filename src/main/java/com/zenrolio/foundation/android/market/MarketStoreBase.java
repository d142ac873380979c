/*
 * Abstract base for store providers; the constructor takes a store flag but keeps nothing.
 */
package com.zenrolio.foundation.android.market;

public abstract class MarketStoreBase implements AppStoreProvider {
   public MarketStoreBase(boolean googleAppStore) {
   }
}
