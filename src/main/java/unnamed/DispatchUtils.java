/*
 * Resumes coroutine continuations, either through their dispatcher or in place on the current
 * thread's event loop. resumeCancellableWith turns the result into a state and asks
 * isDispatchNeeded. It then takes one of three paths: dispatchSafely, queueing on the event loop,
 * or running the delegate directly while the loop's use count is raised. dispatchSafely and
 * isDispatchNeeded both wrap any dispatcher failure in a DispatchException.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public abstract class DispatchUtils {
   public static final SymbolMarker REUSABLE_CLAIMED = new SymbolMarker("REUSABLE_CLAIMED");
   public static final SymbolMarker UNDEFINED = new SymbolMarker("UNDEFINED");

   public static final void resumeCancellableWith(ContinuationHandle continuation, Object result) {
      if (continuation instanceof DispatchedContinuationImpl) {
         DispatchedContinuationImpl dispatched = (DispatchedContinuationImpl)continuation;
         TaskDispatcher dispatcher = dispatched.dispatcher;
         ContinuationHandle delegate = dispatched.continuation;
         // A failed result is stored as a CompletedWithError state; a successful one is stored
         // unchanged.
         Throwable exception = TaskResult.exceptionOrNull(result);
         Object state;
         if (exception == null) {
            state = result;
         } else {
            state = new CompletedWithError(exception, false, 2, null);
         }

         if (isDispatchNeeded(dispatcher, delegate.getContext())) {
            // The state and resume mode are stored on the dispatched object before hand-off,
            // because the dispatcher later runs it as a Runnable with no argument carrying the
            // result.
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatchSafely(dispatcher, delegate.getContext(), dispatched);
         } else {
            LoopScheduler eventLoop = ThreadLocalLoop.getEventLoop();
            // The event loop is already running unconfined tasks: queue instead of resuming in place.
            if (eventLoop.useCount >= 4294967296L) {
               dispatched.state = state;
               dispatched.resumeMode = 1;
               eventLoop.dispatchUnconfined(dispatched);
            } else {
               // Raising the use count before running in place is paired with a decrement on both
               // exit paths below: the normal one and the rethrow.
               eventLoop.incrementUseCount(true);

               try {
                  JobHandle job = (JobHandle)delegate.getContext().get(JobKeys.JOB);
                  UndispatchedCompletion undispatched = null;
                  // If the context's job exists but is no longer active, the continuation receives
                  // a failure holding the job's cancellation exception instead of the result.
                  if (job != null && !job.isActive()) {
                     dispatched.resumeWith(CoroutineUtils.createFailure(job.getCancellationException()));
                  } else {
                     Object countOrElement = dispatched.countOrElement;
                     CoroutineContextSet context = delegate.getContext();
                     // The coroutine's thread context is switched in for the resume and restored
                     // in the finally block, so a throwing resumeWith cannot leave it installed.
                     Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
                     if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        undispatched = CoroutineContextUtils.updateUndispatchedCompletion(delegate, context, oldValue);
                     }

                     try {
                        delegate.resumeWith(result);
                     } finally {
                        // Restoration is skipped only when an undispatched completion exists and
                        // its clearThreadContext returns false.
                        if (undispatched == null || undispatched.clearThreadContext()) {
                           ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }

                     }
                  }

                  // Drains tasks that nested resumes queued on this loop while this frame held it.
                  while(eventLoop.processUnconfinedEvent()) {
                  }
               } catch (Throwable e) {
                  // A throwable from the resume or the drain goes to handleFatalException. If that
                  // also throws, the use count is lowered before rethrowing, so the loop is not
                  // left raised.
                  try {
                     dispatched.handleFatalException(e);
                  } catch (Throwable fatal) {
                     eventLoop.decrementUseCount(true);
                     throw fatal;
                  }
               }

               eventLoop.decrementUseCount(true);
            }
         }
      } else {
         // Other continuation types are resumed directly on the calling thread, with no dispatcher
         // check.
         continuation.resumeWith(result);
      }

   }

   /**
    * Any throwable from dispatch is wrapped in a DispatchException naming the dispatcher and
    * context. The outer catch then rethrows it unchecked, so the method needs no throws clause.
    */
   public static final void dispatchSafely(TaskDispatcher dispatcher, CoroutineContextSet context, Runnable block) {
      try {
         try {
            dispatcher.dispatch(context, block);
         } catch (Throwable e) {
            throw new DispatchException(e, dispatcher, context);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Same wrapping as dispatchSafely, applied to the dispatcher's isDispatchNeeded answer.
    */
   public static final boolean isDispatchNeeded(TaskDispatcher dispatcher, CoroutineContextSet context) {
      try {
         try {
            return dispatcher.isDispatchNeeded(context);
         } catch (Throwable e) {
            throw new DispatchException(e, dispatcher, context);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
