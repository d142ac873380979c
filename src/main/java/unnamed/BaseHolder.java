package unnamed;

/**
 * Base of objects that hold a state.
 */
public abstract class BaseHolder {
}
