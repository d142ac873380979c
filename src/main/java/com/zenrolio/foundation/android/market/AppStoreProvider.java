/*
 * Store contract: lifecycle and app id duties from its parents, plus making an AppStoreIntent from
 * a context.
 */
package com.zenrolio.foundation.android.market;

import android.content.Context;

import com.zenrolio.foundation.applicationmanagement.internal.AppIdProvider;
import com.zenrolio.foundation.applicationmanagement.internal.Lifecycle;

public interface AppStoreProvider extends Lifecycle, AppIdProvider {

   AppStoreIntent createIntent(Context context);

}
