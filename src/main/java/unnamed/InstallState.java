/*
 * Names the two states a feature installer moves between, idle or pending.
 */
package unnamed;

/**
 * Where a DynamicFeatureInstaller stands: IDLE with no install running, PENDING while an install
 * request is waiting to be made or answered.
 */
public enum InstallState {
    IDLE,
    PENDING
}
