/*
 * Wraps a Future as a coroutine DisposableHandle. dispose cancels it with mayInterruptIfRunning
 * false, so a task that is already running is not interrupted.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.Future;

public final class FutureDisposableHandle implements DisposableHandle {
	public final Future future;

	public FutureDisposableHandle(Future<?> future) {
		this.future = future;
	}

	@Override
	public final void dispose() {
		this.future.cancel(false);
	}

	@Override
	public final String toString() {
		return "DisposableFutureHandle[" + this.future + ']';
	}
}
