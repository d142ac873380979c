package unnamed

/**
 * Told by a feedback stage when it is shown: true for a stage with a text input, false for a
 * question stage.
 */
typealias StageChangeListener = (Boolean) -> Unit
