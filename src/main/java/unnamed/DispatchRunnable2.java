/*
 * Runs one of twenty small actions against the target object, chosen by type, so that one Runnable
 * class can be posted to handlers, views or executors for unrelated jobs. The constructor only
 * stores the pair. run casts target to the class its case expects, so a mismatched type and target
 * fail with ClassCastException. Two cases reuse this same object: the auto-scroll case posts it
 * again for the next animation frame, and the task-scheduler case hands it back to the executor
 * when a task throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.ListFragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.zenrolio.foundation.android.quicksettings.BaseTileService;

import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run; values 0 to 18 have their own cases, and every other value takes
     * the default ScrollSettler path.
     */
    public final int type;
    /**
     * The object the chosen case acts on; each case casts it without an instanceof check, so its
     * class must match the type.
     */
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ListFragment fragment = (ListFragment) this.target;
                ViewGroup viewGroup = fragment.getListView();
                // The list view reports itself as a newly focusable view once this runs.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            }
            case 1: {
                ActionModeDelegate delegate = (ActionModeDelegate) this.target;
                // The popup is shown first; the view's alpha and visibility are then set either at
                // once or through a fade.
                delegate.actionModePopup.showAtLocation(delegate.actionModeView, 55, 0, 0);
                ViewPropertyAnimatorCompat fadeAnimation = delegate.fadeAnimation;
                // An earlier fade that is still running is cancelled, so it cannot overwrite the
                // alpha set below.
                if (fadeAnimation != null) {
                    fadeAnimation.cancel();
                }
                View subDecor;
                // When the sub-decor is not installed, is missing or is not yet laid out, the fade
                // is skipped and the view is shown at alpha 1 straight away.
                if (!delegate.subDecorInstalled || (subDecor = delegate.subDecor) == null || !subDecor.isLaidOut()) {
                    delegate.actionModeView.setAlpha(1.0f);
                    delegate.actionModeView.setVisibility(View.VISIBLE);
                    return;
                }
                // Otherwise the view starts transparent and fades to 1; the animator is stored in
                // fadeAnimation so a later run can cancel it.
                delegate.actionModeView.setAlpha(0.0f);
                ViewPropertyAnimatorCompat anim = ViewCompat.animate(delegate.actionModeView);
                anim.alpha(1.0f);
                delegate.fadeAnimation = anim;
                anim.setListener(new FadeEndListener(this, 0));
                return;
            }
            case 2: {
                AutoScroller autoScroller = (AutoScroller) this.target;
                View view = autoScroller.targetView;
                ClampedScroll scroll = autoScroller.scroller;
                if (autoScroller.animating) {
                    // On the first frame after a start request, startTime and deltaTime both
                    // become now, and stopTime -1 keeps the time check below from ending the
                    // animation.
                    if (autoScroller.needsAnimationStart) {
                        autoScroller.needsAnimationStart = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroll.startTime = startTime;
                        scroll.stopTime = -1L;
                        scroll.deltaTime = startTime;
                        scroll.stopValue = 0.5f;
                    }
                    // Scrolling continues while no positive stopTime is set, or until
                    // rampDownDuration has passed after it; past that, animating is cleared and
                    // nothing is posted again.
                    if (scroll.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroll.stopTime + scroll.rampDownDuration) {
                        if (!autoScroller.shouldAnimate()) {
                            autoScroller.animating = false;
                            return;
                        }
                        // Only while needsCancel is set (it is cleared at once), a synthetic
                        // ACTION_CANCEL (action 3) goes to the target view so the view ends its
                        // own touch handling before scrolling.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (scroll.deltaTime != 0) {
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroll.getValueAt(now);
                            long elapsed = now - scroll.deltaTime;
                            scroll.deltaTime = now;
                            // The factor 4v - 4v² is 0 at v = 0 and at v = 1 and peaks at 1 when v
                            // = 0.5. For example, 16 ms elapsed at v = 0.5 with targetVelocity 2
                            // scrolls by 16 × 1 × 2 = 32, truncated to int.
                            autoScroller.scrollTargetBy((int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroll.targetVelocity));
                            // Posting this runnable on the next animation frame keeps the scroll
                            // going until one of the exits above is taken.
                            view.postOnAnimation(this);
                            return;
                        }
                        // A deltaTime of 0 means the start block never ran; this case ends here
                        // without posting again.
                        Errors.illegalState("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            }
            case 3:
                ((BaseTileService) this.target).sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                return;
            case 4: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The worker class named in the input data runs only after the same constraints
                // are checked here; each early exit passes on a WorkFailure or WorkRetry object
                // and stops.
                String delegateClassName = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(delegateClassName)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.f, "No worker to delegate to.");
                    constraintTrackingWorker.d.h(new WorkFailure());
                    return;
                }
                // A null from the factory ends in failure just like a missing class name, but it
                // is logged at debug level instead of error.
                constraintTrackingWorker.e = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), delegateClassName, constraintTrackingWorker.a);
                if (constraintTrackingWorker.e == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.f, "No worker to delegate to.");
                    constraintTrackingWorker.d.h(new WorkFailure());
                    return;
                }
                WorkSpecQueries workDatabase = WorkManagerHolder.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao();
                String workSpecId = constraintTrackingWorker.getId().toString();
                // The work spec is looked up by this worker's own id; without one there is nothing
                // to check, so the case fails.
                WorkSpecRecord workSpec = ((WorkSpecQueriesImpl) workDatabase).getWorkSpec(workSpecId);
                if (workSpec == null) {
                    constraintTrackingWorker.d.h(new WorkFailure());
                    return;
                }
                ConstraintsTracker tracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // The tracker is given only this one work spec, so the check below concerns just
                // this worker's id.
                tracker.replace((Collection) Collections.singletonList(workSpec));
                if (!tracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.f, StringJoin.join3("Constraints not met for delegate ", delegateClassName, ". Requesting retry."));
                    // Unmet constraints ask for a retry instead of a failure.
                    constraintTrackingWorker.d.h(new WorkRetry());
                    return;
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.f, StringJoin.join2("Constraints met for delegate ", delegateClassName));
                try {
                    ListenableFuture listenableFutureStartWork = constraintTrackingWorker.e.startWork();
                    // When the delegate's future completes, a DelegatingRunnable built around it
                    // runs on the background executor.
                    listenableFutureStartWork.addListener(new DelegatingRunnable(constraintTrackingWorker, listenableFutureStartWork, false, 7), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th) {
                    Throwable[] throwables = {th};
                    WorkLogger logger = WorkLogger.get();
                    String str = ConstraintTrackingWorker.f;
                    logger.debugWithThrowables(str, StringJoin.join3("Delegated worker ", delegateClassName, " threw exception in startWork."), throwables);
                    // If startWork itself throws, the worker's c field, read while holding the
                    // monitor of b, decides whether WorkRetry or WorkFailure is passed on.
                    synchronized (constraintTrackingWorker.b) {
                        if (constraintTrackingWorker.c) {
                            WorkLogger.get().debug(str, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.d.h(new WorkRetry());
                        } else {
                            constraintTrackingWorker.d.h(new WorkFailure());
                        }
                    }
                    return;
                }
            }
            case 5: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                Dialog dialog = dialogFragment.getDialog();
                // A null dialog makes this case do nothing; onDismiss is called only with an
                // existing dialog.
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                }
                return;
            }
            case 6: {
                DrawableStateView stateView = (DrawableStateView) this.target;
                // pendingRefresh is cleared before the state change, so the view no longer holds
                // this runnable as pending while it refreshes.
                stateView.pendingRefresh = null;
                stateView.drawableStateChanged();
                return;
            }
            case 7:
                ((ScheduledAction) this.target).execute();
                return;
            case 8: {
                FastScroller fastScroller = (FastScroller) this.target;
                ValueAnimator valueAnimator = fastScroller.showHideAnimator;
                int animationState = fastScroller.animationState;
                // In state 1 the running animator is cancelled first, state 2 goes straight to
                // hiding, and any other state leaves the animator alone.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                fastScroller.animationState = 3;
                // Fades from the current animated value down to 0 over 500 ms; for example a value
                // of 0.6 animates from 0.6 to 0 with the state set to 3. The cast assumes a float
                // animation.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 9:
                ((SpecialEffectsController) this.target).executePendingOperations();
                return;
            case 10:
                // The thread is renamed and set to priority 0 before the wrapped runnable runs, so
                // that work executes under this name and priority.
                Thread.currentThread().setName("JavaCronetEngine");
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.target).run();
                return;
            case 11: {
                ConnectionController controller = (ConnectionController) this.target;
                // The pending request becomes the active one and the pending slot is cleared
                // before the open-connection task is queued.
                controller.activeRequest = controller.pendingRequest;
                controller.pendingRequest = null;
                ConnectionCallback callback = new ConnectionCallback(controller, 1);
                controller.runTask("fireOpenConnection", new ConnectionTask(controller, callback, 2));
                return;
            }
            case 12: {
                Object pending;
                // The lock covers only the read and reset of pendingValue to NOT_SET; setValue
                // then runs after the lock is released.
                synchronized (((ObservableValue) this.target).lock) {
                    pending = ((ObservableValue) this.target).pendingValue;
                    ((ObservableValue) this.target).pendingValue = ObservableValue.NOT_SET;
                }
                ((ObservableValue) this.target).setValue(pending);
                return;
            }
            case 13:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 14:
                ((UpdatableHost) this.target).pendingUpdate.apply();
                return;
            case 15:
                ((ViewRefresher) this.target).refresh();
                return;
            case 16:
                ((GapChecker) this.target).checkForGaps();
                return;
            case 17:
                // Drains the scheduler: each pass waits for the next task under the scheduler's
                // monitor and returns once none is given, so one run can execute many tasks.
                while (true) {
                    TaskScheduler scheduler = (TaskScheduler) this.target;
                    ScheduledTask task;
                    synchronized (scheduler) {
                        task = scheduler.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueueRef queue = task.queue;
                    queue.getClass();
                    TaskScheduler runner = (TaskScheduler) this.target;
                    TaskScheduler.Companion.getClass();
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    // Timing and start logging happen only when FINE logging is on; otherwise
                    // startNanos stays -1 and is never read.
                    if (loggable) {
                        startNanos = System.nanoTime();
                        TaskLogging.log(task, queue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        runner.runTask(task);
                    } catch (Throwable th) {
                        try {
                            ((TaskScheduler.RealBackend) runner.backend).executor.execute(this);
                            throw th;
                        } finally {
                            if (loggable) {
                                TaskLogging.log(task, queue, "failed a run in ".concat(TaskLogging.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        TaskLogging.log(task, queue, "finished run in ".concat(TaskLogging.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 18:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            default: {
                ScrollSettler viewPager = (ScrollSettler) this.target;
                // The scroll state is reset to 0 before populate runs.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
        }
    }
}
