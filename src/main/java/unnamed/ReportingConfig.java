package unnamed;

/**
 * The configuration ListenerRegistry runs with; DEFAULT is the only one.
 */
public enum ReportingConfig {
    DEFAULT
}
