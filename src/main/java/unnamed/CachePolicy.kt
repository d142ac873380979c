/*
 * A two-valued request setting with no fields or behaviour of its own.
 */
package unnamed

/**
 * Whether an image request may use the loader's memory cache: ENABLED reads and stores the
 * decoded picture, DISABLED always decodes and keeps nothing.
 */
enum class CachePolicy {
    ENABLED,
    DISABLED,
}
