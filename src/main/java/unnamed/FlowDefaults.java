package unnamed;

public class FlowDefaults {
  public static final int defaultConcurrency;

  static {
    defaultConcurrency = 0;
    // Called with default 16 and range 1 to Integer.MAX_VALUE.
    CoroutineUtils.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
  }

  /**
   * How many values a CollectingFlow built with these options passes on before it ends.
   */
  public final int limit;

  /**
   * The first two arguments are the arity and completion of the generated lambda form and are not
   * kept.
   */
  public FlowDefaults(int arity, Object completion, int limit) {
    this.limit = limit;
  }
}
