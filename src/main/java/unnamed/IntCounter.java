/*
 * Declares an abstract count with a value, plus a static helper that adds one through getCount and
 * setCount.
 */
package unnamed;

public abstract class IntCounter {
  public abstract int getCount();

  public abstract Object getValue();

  public abstract void setCount(int count);

  public static void increment(IntCounter counter) {
    counter.setCount(counter.getCount() + 1);
  }
}
