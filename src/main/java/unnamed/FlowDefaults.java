package unnamed;

import kotlinx.coroutines.flow.FlowKt;

public class FlowDefaults {
  public static final int defaultConcurrency;

  static {
    // Reads the "kotlinx.coroutines.flow.defaultConcurrency" system property.
    // Called with default 16 and range 1 to Integer.MAX_VALUE.
    defaultConcurrency = FlowKt.getDEFAULT_CONCURRENCY();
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
