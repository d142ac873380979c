package unnamed

/**
 * Tells the gallery screen whether the storage permission was granted.
 */
data class PermissionResultEvent(val granted: Boolean)
