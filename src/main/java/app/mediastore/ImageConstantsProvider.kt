package app.mediastore

/**
 * Marks the application that supplies the app's image settings. It declares no members of its
 * own.
 */
interface ImageConstantsProvider
