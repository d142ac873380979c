package unnamed;

import java.lang.reflect.Method;

/** Object class for adding suppressed exceptions. */
public class SuppressedExceptionAdder {

  public void addSuppressed(Throwable t1, Throwable t2) {
    try {
      Method method = ReflectionCache.addSuppressedMethod;
      // When the method is not found, the call does nothing and t2 is not attached.
      if (method != null) {
        method.invoke(t1, t2);
      }
    } catch (Throwable thrown) {
      // Anything thrown, including InvocationTargetException, propagates unchecked and unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
