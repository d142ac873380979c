/*
 * Distinguishes two control kinds: a plain button or a toggle.
 */
package unnamed;

public enum ControlType {
    BUTTON,
    TOGGLE
}
