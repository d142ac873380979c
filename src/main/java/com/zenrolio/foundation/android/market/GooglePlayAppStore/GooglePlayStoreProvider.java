/*
 * Store provider that reports its name as Google Play and builds a GooglePlayStoreIntent from the
 * given context.
 */
package com.zenrolio.foundation.android.market.GooglePlayAppStore;

import android.content.Context;

import com.zenrolio.foundation.android.market.AppStoreIntent;
import com.zenrolio.foundation.android.market.StoreProvider;

public class GooglePlayStoreProvider extends StoreProvider
{
	public GooglePlayStoreProvider() {
		// Passes false to the base class's available flag.
		super(false);
	}
	
	@Override
	public AppStoreIntent createIntent(Context context) {
		return new GooglePlayStoreIntent(context);
	}

	@Override
	public String getStoreName() {
		return "Google Play";
	}
}
