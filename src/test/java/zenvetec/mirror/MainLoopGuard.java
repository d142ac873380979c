/*
 * Clears BaseApplication's shared component, then walks the main looper's pending messages and
 * removes the first one whose callback is a DispatchRunnable of kind 2. Call it after the
 * Application exists and before the main looper is idled. If no such message is queued, only the
 * shared component is cleared.
 */
package zenvetec.mirror;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;

import unnamed.BaseApplication;
import unnamed.DispatchRunnable;

/**
 * The app's crash guard (DispatchRunnable kind 2, queued by ZenrolioExceptionHandler when the
 * Application is constructed) takes over the main thread by calling Looper.loop() itself. Under
 * Robolectric the test thread is the main thread, so that call would never return: the tests drop
 * that one queued message before they let the main looper run.
 */
final class MainLoopGuard {

    private MainLoopGuard() {
    }

    static void drop() throws ReflectiveOperationException {
        // Each test has a new Application in the same process: forget the previous one's settings store.
        BaseApplication.sharedComponent = null;
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // mMessages is the head of the queue's singly linked list, and each Message's next field
        // links to the following one. Reading them by reflection also reaches messages that are
        // not yet due.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        Field next = Message.class.getDeclaredField("next");
        next.setAccessible(true);
        for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() instanceof DispatchRunnable && ((DispatchRunnable) m.getCallback()).kind == 2) {
                // removeCallbacks takes every message on that handler with the same Runnable, so
                // the loop can stop at the first match.
                m.getTarget().removeCallbacks(m.getCallback());
                return;
            }
        }
    }
}
