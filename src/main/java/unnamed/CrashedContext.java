/*
 * Wraps a coroutine context together with a throwable. Each of fold, get, minusKey and plus
 * delegates to the wrapped context, so the pair acts like that context while also carrying the
 * exception.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CrashedContext implements CoroutineContext {
   public final CoroutineContext context;
  public final Throwable exception;

  public CrashedContext(Throwable exception, CoroutineContext context) {
    this.context = context;
    this.exception = exception;
  }

  @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.context.get(key);
   }

   /**
    * minusKey and plus return the wrapped context's result, not a CrashedContext, so the exception
    * is dropped from any derived context.
    */
   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return this.context.minusKey(key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext other) {
      return this.context.plus(other);
   }
}
