/*
 * Serves as a step in a chain of ListenableFuture work for a program updater, choosing its step by
 * variant. Variant 0 takes a Boolean: false logs a no-op event and finishes with
 * RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID, and true starts the updater's c(0) future. Any other
 * variant takes a pr0 response and asks the updater's ProgramLoader to load either the program
 * bytecode alone or the VM together with the program, depending on the response status.
 */
package unnamed;

import ads_mobile_sdk.lq0;
import ads_mobile_sdk.pr0;
import ads_mobile_sdk.qw3;
import ads_mobile_sdk.rw3;
import ads_mobile_sdk.ul3;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProgramUpdateFunction implements AsyncFunction {
	public final int variant;
	public final rw3 updater;

	public ProgramUpdateFunction(rw3 programUpdater, int variant) {
		this.variant = variant;
		this.updater = programUpdater;
	}

	@Override
	public final ListenableFuture apply(Object obj) {
		ListenableFuture future;
		switch (this.variant) {
			case 0:
				// false means the local program is still valid and nothing has to be fetched
				boolean updateNeeded = ((Boolean) obj).booleanValue();
				if (!updateNeeded) {
					this.updater.d.b(lq0.EVENT_ID_PRIMARY_UPDATE_PROGRAM_NOOP_LOCAL_PROGRAM_STILL_VALID);
					return Futures.immediateFuture(qw3.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
				}
				future = this.updater.c(0);
				break;
			default:
				pr0 response = (pr0) obj;
				ProgramLoader loader = this.updater.c;
				if (response.x() == ul3.STATUS_UPDATE_PROGRAM_BYTECODE) {
					future = loader.loadProgram(response.w(), response.v().i());
				} else {
					if (response.x() != ul3.STATUS_UPDATE_VM_AND_PROGRAM_BYTECODE) {
						Logger2.reportError("Unreachable");
						return null;
					}
					return loader.loadVmAndProgram(response.w(), response.y().i(), response.v().i());
				}
		}
		return future;
	}
}
