/*
 * Schedules and cancels actions on the UI thread, optionally after a delay in milliseconds.
 */
package com.zenrolio.foundation.advertising;

import actions.Action;

public interface IAdExecutionContext
{
    void scheduleOnUiThread(Action action);

    void scheduleOnUiThread(Action action, int delayMillis);

    void cancelAction(Action action);
}
