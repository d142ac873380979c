/*
 * Marker interface that adds nothing to BaseTag beyond a subtype name.
 */
package unnamed;

public interface Tag extends BaseTag {
}
