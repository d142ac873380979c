/*
 * Forwards activity pause and resume events to IronSource. An activity qualifies if its class name
 * passes q_2.e against the prefix computed in the constructor or against the owning initializer's
 * ZENROLIO_PACKAGE, or if it extends FoundationActivity. The prefix comes once from the
 * FoundationApplication singleton's class name. The second package is read through this$0 on every
 * event, so both callbacks depend on that initializer's field.
 */
package com.zenrolio.foundation.advertising.ironsource;

import android.app.Activity;

import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.FoundationActivity;
import com.ironsource.mediationsdk.IronSource;

import lifecycle.ActivityLifecycleCallbacksAdapter;

import kotlin.jvm.internal.Intrinsics;

import xc.q_2;
import xc.t_2;

public final class IronSourceProviderInitializer$configure$2$onInitializationFinished$1 extends ActivityLifecycleCallbacksAdapter {

    /**
     * Despite its name, holds only the leading part of the application class name that the
     * constructor cuts, not the full name.
     */
    private final String appClassName;

    public final IronSourceProviderInitializer this$0;

    public IronSourceProviderInitializer$configure$2$onInitializationFinished$1(IronSourceProviderInitializer ironSourceProviderInitializer) {
        super();
        this.this$0 = ironSourceProviderInitializer;
        // Needs FoundationApplication.getInstance() to be available when the object is built.
        // substring throws StringIndexOutOfBoundsException if t_2.m returns a negative index or
        // one past the length.
        String name = FoundationApplication.getInstance().getClass().getName();
        // Package of the application class.
        String substring = name.substring(0, t_2.m(name, '.'));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        this.appClassName = substring;
    }

    public final String getAppClassName() {
        return this.appClassName;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        // A null activity throws here before any IronSource call.
        Intrinsics.checkNotNullParameter(activity, "activity");
        String name = activity.getClass().getName();
        // Checks run in order: app package, then ZENROLIO_PACKAGE, then FoundationActivity
        // subclasses. The first match returns, so IronSource is called at most once per event.
        if (q_2.e(name, this.appClassName)) {
            IronSource.onPause(activity);
            return;
        }
        String name2 = activity.getClass().getName();
        // ZENROLIO_PACKAGE is a package-private field of the owning initializer, reached through
        // this$0.
        if (q_2.e(name2, this.this$0.ZENROLIO_PACKAGE)) {
            IronSource.onPause(activity);
        } else if (activity instanceof FoundationActivity) {
            IronSource.onPause(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String name = activity.getClass().getName();
        // Same three tests in the same order as onActivityPaused. The class name and the prefixes
        // do not change, so any activity whose pause is forwarded also has its resume forwarded.
        if (q_2.e(name, this.appClassName)) {
            IronSource.onResume(activity);
            return;
        }
        String name2 = activity.getClass().getName();
        if (q_2.e(name2, this.this$0.ZENROLIO_PACKAGE)) {
            IronSource.onResume(activity);
        } else if (activity instanceof FoundationActivity) {
            IronSource.onResume(activity);
        }
    }
}
