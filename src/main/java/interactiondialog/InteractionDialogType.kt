/*
 * Since values are parcelled by name, renaming a constant breaks restoring one parcelled earlier.
 */
package interactiondialog

/**
 * How InteractionDialog presents its card: centred over the caller, or as a sheet anchored to the
 * bottom edge. Parcelled by name.
 */
enum class InteractionDialogType {
    DIALOG,
    SHEET,
}
