/*
 * Ties an image request to an ImageViewTarget's view and to a Lifecycle. start registers this
 * request, and the target if it observes lifecycles, then takes the view's slot in its
 * ViewRequestManager, cancelling the request it replaces. ensureAttached does the same replacement
 * only for a detached view and then aborts with a CancellationException. onDestroy swaps the
 * manager's pending clear job for a new one on the main dispatcher, under the manager's lock.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CancellationException;

public final class ViewTargetRequest implements RequestDelegate {
    public final ImageLoader target;
    public final RecordingItemInfo viewTarget;
    public final ViewTarget holder;
    public final Lifecycle requestManager;
    public final RequestJob job;

    public ViewTargetRequest(ImageLoader target, RecordingItemInfo viewTarget, ViewTarget viewTargetTag, Lifecycle lifecycle, RequestJob job) {
        this.target = target;
        this.viewTarget = viewTarget;
        this.holder = viewTargetTag;
        this.requestManager = lifecycle;
        this.job = job;
    }

    @Override
    public final void ensureAttached() {
        // The holder must be an ImageViewTarget; any other ViewTarget makes this cast throw
        // ClassCastException, here and in the other methods.
        View imageView = ((ImageViewTarget) this.holder).target;
        if (imageView.isAttachedToWindow()) {
            return;
        }
        // Detached view: the previous request's job is cancelled and its observers are removed
        // from its own lifecycle before this request takes the slot.
        ViewRequestManager requestManager = ImageUtils.getRequestManager(imageView);
        ViewTargetRequest previousRequest = requestManager.currentRequest;
        if (previousRequest != null) {
            Lifecycle previousLifecycle = previousRequest.requestManager;
            previousRequest.job.cancel(null);
            ViewTarget target  = previousRequest.holder;
            if (target instanceof LifecycleObserver) {
                LifecycleObserver lifecycleObserver = (LifecycleObserver) target;
                previousLifecycle.removeObserver(lifecycleObserver);
            }
            previousLifecycle.removeObserver(previousRequest);
        }
        // This request becomes current before throwing, so a later start on the same view cancels
        // it in turn.
        requestManager.currentRequest = this;
        // A CancellationException ends the calling coroutine as cancelled rather than as a
        // failure.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        View target = ((ImageViewTarget) this.holder).target;
        ViewRequestManager requestManager = ImageUtils.getRequestManager(target);
        // Locking the manager keeps the pending-clear swap and the disposable reset together
        // against other code synchronized on the same manager.
        synchronized (requestManager) {
            ClearJob job = requestManager.pendingClear;
            if (job != null) {
                job.cancel(null);
            }
            GlobalCoroutineScope coroutineScope = GlobalCoroutineScope.INSTANCE;
            IoDispatcher dispatcher = MainDispatcher.DEFAULT;
            // The new clear job is launched on the main immediate dispatcher and stored as
            // pendingClear, so the next onDestroy can cancel it first.
            requestManager.pendingClear = Coroutines.launch(coroutineScope, MainDispatcherLoader.dispatcher.immediate, new CoroutineBlock(requestManager, null, 3), 2);
            requestManager.currentDisposable = null;
        }
    }

    @Override
    public final void start() {
        Lifecycle requestManager = this.requestManager;
        requestManager.addObserver(this);
        ViewTarget target = this.holder;
        if (target instanceof LifecycleObserver) {
            LifecycleObserver viewTargetView = (LifecycleObserver) target;
            // The target is removed before it is re-added, so it ends up registered after this
            // request.
            requestManager.removeObserver(viewTargetView);
            requestManager.addObserver(viewTargetView);
        }
        View view = ((ImageViewTarget) target).target;
        ViewRequestManager viewTargetDisposer = ImageUtils.getRequestManager(view);
        ViewTargetRequest previousRequest = viewTargetDisposer.currentRequest;
        // Same replacement as in ensureAttached: the old job is cancelled and its observers leave
        // its own lifecycle, not this one.
        if (previousRequest != null) {
            Lifecycle previousLifecycle = previousRequest.requestManager;
            previousRequest.job.cancel(null);
            ViewTarget viewTarget = previousRequest.holder;
            if (viewTarget instanceof LifecycleObserver) {
                LifecycleObserver lifecycleObserver = (LifecycleObserver) viewTarget;
                previousLifecycle.removeObserver(lifecycleObserver);
            }
            previousLifecycle.removeObserver(previousRequest);
        }
        viewTargetDisposer.currentRequest = this;
    }
}
