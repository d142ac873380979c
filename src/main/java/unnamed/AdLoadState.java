/*
 * A slot holds one of these at a time; there is no idle value.
 */
package unnamed;

/**
 * What an ad slot is doing, as the debug status view shows it.
 */
public enum AdLoadState {
    SHOWING,
    REQUESTING,
    FAILED
}
