/*
 * AdsSetup publishes the gallery's native ad under GALLERY.
 */
package unnamed

/**
 * Where in the app a native ad is shown. NON_SPECIFIED ads may go anywhere.
 */
enum class AdPlacement {
    NON_SPECIFIED,
    GALLERY,
}
