/*
 * Subtype of Component that adds no members of its own.
 */
package unnamed;

public interface ConfigurableComponent extends Component {
}
