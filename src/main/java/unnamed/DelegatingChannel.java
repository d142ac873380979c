/*
 * A coroutine job that is also a message channel: it forwards sends, receives, iteration, close
 * and close handlers to a wrapped channel. Cancellation joins the two objects. cancel supplies a
 * default exception when none is given, and cancelWith converts the exception, cancels the
 * delegate channel, then cancels the job itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

/**
 * 继承 CoroutineJob，并把 MessageChannel 接口的调用委托给内部通道
 */
public class DelegatingChannel extends CoroutineJob implements MessageChannel {
   public final MessageChannel delegate;

    public DelegatingChannel(ScopeContext parentContext, MessageChannel channel, boolean glass, boolean isNewFile) {
        super(parentContext, glass, isNewFile);
        this.delegate = channel;
    }

    @Override
    public final Object receive(ParallelTaskRunner task) {
        // The delegate's result is returned unchanged, including any suspension marker it
        // produces.
        Object b = delegate.receive(task);
        CoroutineSingletons coroutineSingletons_crash = CoroutineSingletons.COROUTINE_SUSPENDED;
        return b;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Calling cancel on a job that is already cancelled does nothing, so the delegate sees no
        // further cancel from this path.
        if (isCancelled()) {
            return;
        }
        // A null argument is replaced by a JobCancellationException with this job's cancellation
        // message, no cause and this job attached.
        cancelWith(cancellationException == null ? new JobCancellationException(cancellationMessage(), null, this) : cancellationException);
    }

    @Override
    public final boolean close(Throwable th) {
        // Close only reaches the delegate; the job's own state is not touched here.
        return delegate.close(th);
    }

    @Override
    public final Object tryReceive() {
        return delegate.tryReceive();
    }

    @Override
    public final void invokeOnClose(Function1 function1) {
        delegate.invokeOnClose(function1);
    }

    @Override
    public final boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    @Override
    public final ChannelCursor iterator() {
        return delegate.iterator();
    }

    @Override
    public final void cancelWith(CancellationException cancellationException) {
        CancellationException cancellationException2 = CancellationUtils.toCancellation(this, cancellationException);
        // The delegate is cancelled first, and both it and the job receive the same converted
        // exception.
        delegate.cancel(cancellationException2);
        cancelSelf(cancellationException2);
    }

    @Override
    public final Object send(Object obj, Continuation2 continuation) {
        return delegate.send(obj, continuation);
    }

    @Override
    public final Object trySend_JP2dKIU(Object obj) {
        return delegate.trySend_JP2dKIU(obj);
    }
}
