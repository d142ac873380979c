package unnamed

/**
 * Asks the gallery to confirm deleting the selected images.
 */
object ShowDeleteDialogEvent
