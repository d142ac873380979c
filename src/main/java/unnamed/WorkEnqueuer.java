/*
 * Enqueues one work request by wrapping it in a single-item list and passing that list to a new
 * EnqueueContinuation on this enqueuer.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class WorkEnqueuer {
	/** Enqueues a single work request. */
	public final void enqueue(WorkRequest workRequest) {
		List list = Collections.singletonList(workRequest);
		// The cast needs every subclass to be a WorkEnqueuerImpl; any other subclass throws
		// ClassCastException.
		WorkEnqueuerImpl impl = (WorkEnqueuerImpl) this;
		if (!list.isEmpty()) {
			new EnqueueContinuation(impl, list).enqueue();
			return;
		}
		Errors.illegalArgument("enqueue needs at least one WorkRequest.");
	}
}
