/*
 * Builds a debug settings screen from items kept in DebugMenu. When DebugMenuFragment is first
 * initialised, its companion init registers switches and text entries through DebugMenuSettings.
 * That happens before any instance exists, so onCreatePreferences always finds them. Each category
 * becomes a header, except noCategory, whose items go straight onto the screen. Each item becomes
 * a switch or a clickable row whose change or click is passed to the item's listener together with
 * the hosting activity.
 */
package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import unnamed.BaseApplication
import unnamed.DebugAction
import unnamed.DebugMenu
import unnamed.DebugOption
import unnamed.MenuActionHandler
import unnamed.MenuCategory
import unnamed.OptionListener
import unnamed.TypedSupplier

@Keep
class DebugMenuFragment : PreferenceFragmentCompat() {
    /**
     * The key comes from the item, so the preference library saves the switch state under that key
     * and restores it when the screen is rebuilt.
     */
    private fun createSwitchPreference(item: SwitchItem): Preference {
        val switchPreferenceCompat = SwitchPreferenceCompat(requireContext())
        switchPreferenceCompat.title = item.title
        switchPreferenceCompat.summary = item.summary
        switchPreferenceCompat.key = item.key
        switchPreferenceCompat.isIconSpaceReserved = false
        // The listener's result decides whether the new value is stored; onSwitchPreferenceChanged
        // returns true, so every toggle is kept.
        switchPreferenceCompat.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                onSwitchPreferenceChanged(item, this, preference, newValue)
            }
        return switchPreferenceCompat
    }

    /**
     * No key is set, so the row stores nothing and acts only on click.
     */
    private fun createTextPreference(item: TextItem): Preference {
        val preference = Preference(requireContext())
        preference.title = item.key
        preference.summary = item.title
        preference.isIconSpaceReserved = false
        // Returning true from onTextPreferenceClicked marks the click as handled.
        preference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { clickedPreference ->
                onTextPreferenceClicked(item, this, preference, clickedPreference)
            }
        return preference
    }

    /**
     * The screen is rebuilt from the registry each time the fragment creates its preferences;
     * rootKey is not used.
     */
    override fun onCreatePreferences(
        preferencesBundle: Bundle?,
        rootKey: String?
    ) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        // categories is read through its getter here, so the screen shows whatever DebugMenu holds
        // at this moment.
        for ((category, preferenceItems) in DebugMenuSettings.categories) {
            val preferenceCategory: PreferenceGroup
            if (category != DebugMenuSettings.noCategory) {
                preferenceCategory = PreferenceCategory(requireContext())
                preferenceCategory.title = category.title
                preferenceCategory.summary = category.summary
                preferenceCategory.isIconSpaceReserved = false

                // With an expanded count of 0, every child is hidden behind an expand entry until
                // the user taps it.
                if (category.collapsed) {
                    preferenceCategory.initialExpandedChildrenCount = 0
                }

                // The category is attached to the screen before its children are added, so they
                // join a group that already belongs to the screen's preference manager.
                screen.addPreference(preferenceCategory)
            } else {
                preferenceCategory = screen
            }
            for (item in preferenceItems) {
                // Items are switches or texts; every new item type needs its own case here.
                val preference = when (item) {
                    is SwitchItem -> createSwitchPreference(item)
                    is TextItem -> createTextPreference(item)
                    else -> throw IllegalStateException("Unknown debug menu item: $item")
                }
                preferenceCategory.addPreference(preference)
            }
        }
        // Only after this call does the built hierarchy appear in the fragment.
        setPreferenceScreen(screen)
    }

    companion object {
        /**
         * newValue!! throws if the library passes null. A missing listener is skipped, and the
         * change is still accepted.
         */
        private fun onSwitchPreferenceChanged(
            item: SwitchItem,
            fragment: DebugMenuFragment,
            preference: Preference,
            newValue: Any?
        ): Boolean {
            item.onChangeListener?.onChanged(fragment.requireActivity(), newValue!!)
            return true
        }

        /**
         * The listener receives the preference built in createTextPreference, so it can update
         * that row, for example its summary.
         */
        private fun onTextPreferenceClicked(
            item: TextItem,
            fragment: DebugMenuFragment,
            preference: Preference,
            clickedPreference: Preference
        ): Boolean {
            item.onClickListener?.handlePreferenceClick(fragment.requireActivity(), preference)
            return true
        }

        /**
         * Runs once per process, when DebugMenuFragment is initialised. Every fragment instance
         * then shows these registrations.
         */
        init {
            // For a switch, the key is also the name under which its state is saved.
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.loggingCategory,
                title = "Show events toast",
                key = "PREF_DEBUG_MENU_EVENTS_TOAST",
                listener = MenuActionHandler(4)
            )
            // Text entries take no key: DebugMenuSettings.addText has none to pass on.
            DebugMenuSettings.addText(
                category = DebugMenuSettings.loggingCategory,
                title = "Show session events",
                clickListener = MenuActionHandler(5)
            )

            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.performanceCategory,
                title = "Show startup performance toast",
                key = "PREF_DEBUG_MENU_STARTUP_TOAST",
                listener = MenuActionHandler(12)
            )
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.performanceCategory,
                title = "Show ads stack initialization toast",
                key = "PREF_DEBUG_MENU_STARTUP_ADS",
                listener = MenuActionHandler(13)
            )
            // The summary is built only once, so it keeps the count from when the class was
            // loaded (the click updates it). Before the settings exist, it reads "null".
            val step = BaseApplication.getInstance().mainScope
            DebugMenuSettings.addText(
                category = DebugMenuSettings.performanceCategory,
                title = "Increment session counter",
                summary = "Current session count: ${step?.launchCount}",
                clickListener = MenuActionHandler(14)
            )

            // The arguments are named, so listener can come before key even though addSwitch
            // declares key first.
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.adsCategory,
                title = "Show test banner ads",
                listener = MenuActionHandler(6),
                key = "DEBUG_MENU_TEST_BANNER_ADS"
            )
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.adsCategory,
                title = "Show test interstitial ads",
                listener = MenuActionHandler(7),
                key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS"
            )
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.adsCategory,
                title = "Show test rewarded ads",
                listener = MenuActionHandler(8),
                key = "DEBUG_MENU_TEST_REWARDED_ADS"
            )
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.adsCategory,
                title = "Show test native ads",
                listener = MenuActionHandler(9),
                key = "DEBUG_MENU_TEST_NATIVE_ADS"
            )
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.adsCategory,
                title = "Show test AppOpen ads",
                listener = MenuActionHandler(10),
                key = "DEBUG_MENU_TEST_APPOPEN_ADS"
            )
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.adsCategory,
                title = "Test Cross promo banner",
                summary = "Turn off the internet, otherwise real Ad would replace cross promo",
                listener = MenuActionHandler(11),
                key = "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS"
            )

            // This is the only entry in localizationCategory.
            DebugMenuSettings.addText(
                category = DebugMenuSettings.localizationCategory,
                title = "Override locale",
                clickListener = MenuActionHandler(3)
            )
        }

        @JvmField
        val supportedLocales = arrayOf(
            "none", "af", "ar", "be", "bg", "ca", "cs", "da", "de", "el", "es", "et", "fa",
            "fi", "fr", "hi", "hr", "hu", "in", "it", "iw", "ja", "ko", "lt", "lv", "ms", "nb", "nl", "pl", "pt",
            "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr", "uk", "vi", "zh_cn", "zh_tw"
        )
    }
}

/**
 * The menu's items as unnamed.DebugMenu keeps them: a switch is a DebugOption (key, title,
 * summary), a text a DebugAction (its key is the shown title, its title the text under it).
 */
private typealias SwitchItem = DebugOption
private typealias TextItem = DebugAction

/**
 * The registrations above go to unnamed.DebugMenu, which keeps the categories and their items.
 */
private object DebugMenuSettings {
    /**
     * The cast is unchecked, so items are typed only as Any. That is why onCreatePreferences needs
     * its else branch for unknown item types.
     */
    @Suppress("UNCHECKED_CAST")
    val categories: Map<MenuCategory, List<Any>>
        get() = DebugMenu.itemsByCategory as Map<MenuCategory, List<Any>>

    /**
     * These categories are read from DebugMenu once, when DebugMenuSettings is first used. The
     * comparison with noCategory in onCreatePreferences relies on them being the same values
     * DebugMenu uses as map keys.
     */
    val noCategory: MenuCategory = DebugMenu.noCategory
    val loggingCategory: MenuCategory = DebugMenu.loggingCategory
    val performanceCategory: MenuCategory = DebugMenu.performanceCategory
    val adsCategory: MenuCategory = DebugMenu.adsCategory
    val localizationCategory: MenuCategory = DebugMenu.localizationCategory

    /**
     * addOption takes key before title, so the order here is rearranged when the call is passed
     * on. The returned option is ignored by every caller in the companion init.
     */
    fun addSwitch(
        category: MenuCategory,
        title: String,
        key: String,
        listener: OptionListener,
        summary: String? = null
    ): DebugOption = DebugMenu.addOption(category, key, title, summary, listener)

    /**
     * title and summary are passed to addAction in the same order, and the returned action is not
     * used by the registrations.
     */
    fun addText(
        category: MenuCategory,
        title: String,
        summary: String? = null,
        clickListener: TypedSupplier
    ): DebugAction = DebugMenu.addAction(category, title, summary, clickListener)
}
