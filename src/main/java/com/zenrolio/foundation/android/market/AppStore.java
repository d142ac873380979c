/*
 * Combines application info with app-info consumption, and adds a factory for the store's launch
 * intent built from a Context.
 */
package com.zenrolio.foundation.android.market;

import android.content.Context;

import com.zenrolio.foundation.appinfo.IAppInfoConsumer;
import com.zenrolio.foundation.appinfo.IApplicationInfo;

public interface AppStore extends IApplicationInfo, IAppInfoConsumer
{
	AppStoreIntent createIntent(Context context);
}
