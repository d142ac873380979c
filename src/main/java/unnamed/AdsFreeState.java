/*
 * Wraps a CachedBooleanSetting as a plain getter and setter. The setting works like a Kotlin
 * property delegate, so each call passes this object and the KProperty of subscriptionCancelled
 * kept in delegatedProperties.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Whether the user's subscription was cancelled: a flag kept in the application's preferences
 * (key "subscription_cancelled", false until set). A purchase sync sets it when a subscription the
 * user had is no longer owned; with the flag set and nothing owned, the status reads as CANCELED
 * rather than FREE.
 */
public final class AdsFreeState {
    /**
     * One entry per delegated property; index 0 is subscriptionCancelled, with its getter
     * signature, and both accessors pass it.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdsFreeState.class, "subscriptionCancelled",
                    "isSubscriptionCancelled()Z", 0))};

    public final Context context;
    public final CachedBooleanSetting flag;

    public AdsFreeState(Context context) {
        this.context = context;
        this.flag = new CachedBooleanSetting("subscription_cancelled", null, Boolean.FALSE);
    }

    public boolean isSubscriptionCancelled() {
        return flag.getValue(this, delegatedProperties[0]);
    }

    public void setSubscriptionCancelled(boolean cancelled) {
        flag.setValue(this, delegatedProperties[0], cancelled);
    }
}
