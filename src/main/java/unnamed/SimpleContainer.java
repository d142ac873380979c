package unnamed;

/**
 * An empty object made on first use by ServiceProvider kind 11.
 */
public final class SimpleContainer {
}
