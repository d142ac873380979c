/*
 * A function reference object that registers a select clause waiting for a job to finish. If the
 * job's state is no longer incomplete, the select gets Unit as its immediate result. Otherwise a
 * completion handler is installed and its disposable handle is stored on the select.
 * REGISTER_SELECT is the shared instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class RegisterSelectForOnJoin extends FunctionRef implements SuspendPredicate {
   public static final RegisterSelectForOnJoin REGISTER_SELECT = new RegisterSelectForOnJoin(3, JobSupportImpl.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

   public RegisterSelectForOnJoin(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object receiver, Object select, Object ignoredParam) {
      JobSupportImpl job = (JobSupportImpl)receiver;
      SelectInstanceHandle selectInstance = (SelectInstanceHandle)select;
      AtomicReferenceFieldUpdater stateUpdater = JobSupportImpl.STATE_UPDATER;

      Object state;
      // The loop repeats, re-reading the state, whenever startInternal returns a negative value,
      // so a job that completes meanwhile takes the immediate-result path.
      do {
         state = job.getState();
         if (!(state instanceof IncompleteState)) {
            ((SelectImpl)selectInstance).internalResult = UnitValue.INSTANCE;
            return UnitValue.INSTANCE;
         }
      } while(job.startInternal(state) < 0);

      // The handler is registered only once the start attempt has returned a non-negative value
      // for a still-incomplete state.
      Disposable handle = CoroutineUtils.invokeOnCompletion(job, true, job.new SelectOnJoinHandler(selectInstance));
      ((SelectImpl)selectInstance).disposableHandle = handle;
      return UnitValue.INSTANCE;
   }
}
