package unnamed;

/**
 * Pairs a context with the exception that ended it. Every context operation delegates to the
 * wrapped context, so minusKey and plus return plain results, not a CrashedContext.
 */
public final class CrashedContext implements CoroutineContextSet {
   public final CoroutineContextSet context;
  public final Throwable exception;

  public CrashedContext(Throwable exception, CoroutineContextSet context) {
    this.context = context;
    this.exception = exception;
  }

  @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public final CoroutineContextElement get(CoroutineContextKey key) {
      return this.context.get(key);
   }

   @Override
   public final CoroutineContextSet minusKey(CoroutineContextKey key) {
      return this.context.minusKey(key);
   }

   @Override
   public final CoroutineContextSet plus(CoroutineContextSet other) {
      return this.context.plus(other);
   }
}
