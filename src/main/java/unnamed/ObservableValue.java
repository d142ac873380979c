/*
 * All three fields are public so that the runnable, which is built with this value, can reach
 * them. A private sentinel marks the empty slot instead of null, so a posted null can be told
 * apart from nothing pending.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData whose values posted from any thread go through its own pending slot: only the first
 * post while nothing is pending posts postValueRunnable (DispatchRunnable2 kind 12), which then
 * sets the latest pending value on the main thread.
 */
public class ObservableValue<T> extends MutableLiveData<T> {
    /**
     * Marks the pending slot as empty.
     */
    public static final Object NOT_SET = new Object();
    /**
     * Guards pendingValue.
     */
    public final Object lock = new Object();
    public volatile Object pendingValue = NOT_SET;
    public final Runnable postValueRunnable = new DispatchRunnable2(this, 12);
}
