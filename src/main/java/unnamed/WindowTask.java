/*
 * A single Runnable class plays three steps of a chain, picked by kind. Each step builds the next
 * one with the same callbacks, window and listener. Started as kind 2, it waits for attach if
 * needed, then registers a FirstDrawListener whose action is a kind 0 task. That task finally
 * calls the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.zenrolio.foundation.android.utils.performance.internal.AttachListener;

/**
 * Waits for a window's first frame and then tells the listener. Kind 2 starts the wait and, once
 * the decor view is attached, runs kind 1; kind 1 adds a one-shot draw listener; kind 0, posted to
 * the front of the main queue after the first draw, tells the listener.
 */
public final class WindowTask implements Runnable {
    public final ActivityCallbacks callbacks;
    public final Window window;
    public final WindowReadyListener listener;
    public final int kind;

    public WindowTask(ActivityCallbacks callbacks, Window window, WindowReadyListener listener, int kind) {
        this.callbacks = callbacks;
        this.window = window;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.onWindowReady();
                return;
            case 1: {
                View decorView = this.window.getDecorView();
                // Each draw of the decor view's tree now reaches FirstDrawListener, but only the
                // first one has any effect.
                decorView.getViewTreeObserver().addOnDrawListener(
                        new FirstDrawListener(decorView, new WindowTask(this.callbacks, this.window, this.listener, 0)));
                return;
            }
            default: {
                View decorView = this.window.getDecorView();
                WindowTask next = new WindowTask(this.callbacks, this.window, this.listener, 1);
                // A detached decor view has no view tree to draw yet: wait until it is attached.
                if (decorView.isAttachedToWindow()) {
                    // The view is already attached, so the draw listener is registered at once, on
                    // this thread.
                    next.run();
                } else {
                    decorView.addOnAttachStateChangeListener(new AttachListener(decorView, next));
                }
            }
        }
    }

    /**
     * Acts on the first draw only: the action goes to the front of the main queue, and the
     * listener is removed afterwards, since a draw listener cannot be removed while draws are
     * being dispatched.
     */
    static final class FirstDrawListener implements ViewTreeObserver.OnDrawListener, Runnable {
        /**
         * Tied to the main looper, so the action and the removal both run on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final View view;
        public final Runnable action;
        public boolean posted;

        FirstDrawListener(View view, Runnable action) {
            this.view = view;
            this.action = action;
        }

        @Override
        public void onDraw() {
            // posted stops draws that arrive before the removal task has run from queuing the
            // action again.
            if (!this.posted) {
                this.posted = true;
                // The front of the queue runs ahead of other pending messages, so the listener
                // hears about the first frame as soon as it has been drawn.
                this.handler.postAtFrontOfQueue(this.action);
                // Queued normally, after the action. Removing an OnDrawListener from inside onDraw
                // throws IllegalStateException.
                this.handler.post(this);
            }
        }

        @Override
        public void run() {
            ViewTreeObserver observer = this.view.getViewTreeObserver();
            // A dead observer belongs to a tree that has been detached or replaced; calling remove
            // on it would throw.
            if (observer.isAlive()) {
                observer.removeOnDrawListener(this);
            }
        }
    }
}
