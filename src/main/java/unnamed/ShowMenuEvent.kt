package unnamed

/**
 * Asks the gallery to open its dots menu (share or delete).
 */
object ShowMenuEvent
