/*
 * Runs the Firebase init provider's startup, then registers activity lifecycle callbacks bound to
 * this provider on the hosting Application.
 */
package com.zenrolio.marketing.provider;

import android.app.Application;

import com.google.firebase.provider.FirebaseInitProvider;

import lifecycle.ProviderActivityCallbacks;

import support.ProviderHelper;

public class FirebaseWrappedInitProvider extends FirebaseInitProvider {
    public static final int initFlag = 0;
    public final ProviderHelper helper = new ProviderHelper(28);

    @Override
    public final boolean onCreate() {
        super.onCreate();
        ((Application) getContext()).registerActivityLifecycleCallbacks(new ProviderActivityCallbacks(this));
        return false;
    }
}
