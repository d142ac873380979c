/*
 * Supplies Android-specific platform details: a display name built from the device manufacturer
 * and model, service registrations that bind the task queue, scheduler and settings interfaces to
 * Android implementations, and a cached debuggable flag read from the application info.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Build;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.applicationmanagement.SettingsStore;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.tasks.basics.Scheduler;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;
import com.zenrolio.foundation.taskmanagement.AsyncTaskQueue;
import com.zenrolio.foundation.taskmanagement.IdleAsyncTaskQueue;
import com.zenrolio.foundation.taskmanagement.IdleServiceFactory;
import com.zenrolio.foundation.taskmanagement.TaskFactory;

public class AndroidPlatformInfo extends PlatformSpecific {
    public Boolean debuggable;

    @Override
    public String getPlatformName() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null)
            manufacturer = "";

        String model = Build.MODEL;
        if (model == null)
            model = "";

        // The manufacturer is prefixed only when the model does not already start with it,
        // ignoring case: "acme" with "X1" gives "acme X1", while the model "Acme X1" is left as
        // is.
        if (!StringHelper.isNullOrEmpty(manufacturer) && !model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            model = manufacturer + " " + model;
        }

        // Capitalizes the first character, so "acme X1" becomes "Acme X1"; when both build fields
        // are null or empty, "" is returned.
        if (model.length() > 0) {
            model = model.substring(0, 1).toUpperCase() + model.substring(1);
        }

        return model;
    }

    @Override
    public void registerServices(ManagedContainer container) {
        super.registerServices(container);
        container.registerType(MessageQueueDispatcher.class).implementedBy(MainThreadDispatcher.class);
        // Scheduler is registered as an alias of MessageQueueDispatcher, which is implemented by
        // MainThreadDispatcher, so resolving it off the main thread hits that constructor's
        // exception.
        container.registerType(Scheduler.class).aliasOf(MessageQueueDispatcher.class);
        container.registerType(AsyncTaskQueue.class).implementedBy(IdleAsyncTaskQueue.class);
        container.registerType(TaskFactory.class).implementedBy(AndroidTaskFactory.class);
        container.registerType(IdleServiceFactory.class).implementedBy(AndroidIdleServiceFactory.class);
        container.registerType(SettingsStore.class).implementedBy(PreferenceStore.class);
    }

    public boolean isDebuggable() {

        // The first call tests bit value 2 of the application flags and stores the result; later
        // calls return the stored value.
        if (debuggable == null) {
            debuggable = (ApplicationDelegateBase.getInstance().getApplicationInfo().flags & 2) != 0;
        }
        return debuggable;
    }
}
