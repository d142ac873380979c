package unnamed;

public abstract class FlowDefaults {
  public static final int defaultConcurrency;

  static {
    defaultConcurrency = 0;
    // Called with default 16 and range 1 to Integer.MAX_VALUE.
    CoroutineUtils.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
  }
}
