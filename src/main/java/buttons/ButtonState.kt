/*
 * Enum whose value, not its ordinal, is the number matching the layout attribute.
 */
package buttons

/**
 * What a RedistButton shows. value is the number its state attribute stores in layouts.
 */
enum class ButtonState(val value: Int) {
    TEXT(0),
    TEXT_WITH_ICON(1),
    PROGRESS(2)
}
