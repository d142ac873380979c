/*
 * Marker interface that adds nothing to BaseDestination beyond a subtype name.
 */
package unnamed;

public interface Destination extends BaseDestination {
}
