/*
 * Base store provider whose store name and package name are static fields, so each setter call
 * changes them for every provider at once.
 */
package com.zenrolio.foundation.android.market;

import android.content.Context;

public abstract class StoreProvider implements AppStore
{
	private static String storeName;
	private static String packageName;
	private static boolean initialized;
	private final boolean available;
	
	protected StoreProvider(boolean available) {
		this.available = available;
	}
	
	public static void setStoreName(String name) {
		storeName = name;
	}
	
	@Override
	public String getApplicationId() {
		// Returns null until setPackageName has been called.
		return packageName;
	}
	
	public static void setPackageName(String name) {
		packageName = name;		
	}

	@Override
	public AppStoreIntent createIntent(Context context) {		
		// Returns null unless a subclass overrides it.
		return null;
	}
}
