/*
 * Source that reads by id and name through a suspend continuation and reports whether it is
 * available.
 */
package unnamed;

public interface DataSource {
    Object read(int id, String name, SuspendContinuation continuation);

    boolean isAvailable();
}
