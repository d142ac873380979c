/*
 * Five connection speed levels, declared from no connection up to ultra fast.
 */
package unnamed;

public enum ConnectionSpeed {
    NO_CONNECTION,
    SLOW,
    NORMAL,
    FAST,
    ULTRA_FAST
}
