package unnamed

/**
 * The quick-launch notification, whose buttons switch the light and open the app without
 * unlocking the whole app first.
 */
object QuickLaunchService {

    /** Stored true while the user keeps the quick-launch notification switched on. */
    const val ENABLED_KEY = "FLASHLIGHT_NOTIFICATION_ENABLED"

    /**
     * Settings of the notification, read from the app's shared preferences store.
     */
    @JvmStatic
    fun getPreferences(): Preferences = Preferences(BaseApplication.getComponent())

    class Preferences(private val store: PreferencesStore) {

        /** Off until the user switches it on. */
        fun isEnabled(): Boolean = store.getBoolean(ENABLED_KEY, false)
    }
}
