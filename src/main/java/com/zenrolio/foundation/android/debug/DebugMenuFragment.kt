package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import com.zenrolio.foundation.android.AndroidApp
import debugmenu.DebugMenuSettings
import debugmenu.SwitchItem
import debugmenu.TextItem
import app.dispatch.MenuActionHandler
import stats.SessionStatistics

@Keep
class DebugMenuFragment : PreferenceFragmentCompat() {
    private fun createSwitchPreference(item: SwitchItem): Preference {
        val switchPreferenceCompat = SwitchPreferenceCompat(requireContext())
        switchPreferenceCompat.title = item.title
        switchPreferenceCompat.summary = item.summary
        // The key lets the preference library store the switch state under it; text items set no
        // key, so nothing of theirs is stored.
        switchPreferenceCompat.key = item.key
        switchPreferenceCompat.isIconSpaceReserved = false
        switchPreferenceCompat.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                onSwitchPreferenceChanged(item, this, preference, newValue)
            }
        return switchPreferenceCompat
    }

    private fun createTextPreference(item: TextItem): Preference {
        val preference = Preference(requireContext())
        preference.title = item.title
        preference.summary = item.summary
        preference.isIconSpaceReserved = false
        preference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { clickedPreference ->
                onTextPreferenceClicked(item, this, preference, clickedPreference)
            }
        return preference
    }

    override fun onCreatePreferences(
        preferencesBundle: Bundle?,
        rootKey: String?
    ) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        for ((category, preferenceItems) in DebugMenuSettings.categories) {
            val preferenceCategory: PreferenceGroup
            // Items in noCategory go straight onto the screen, with no category header.
            if (category != DebugMenuSettings.noCategory) {
                preferenceCategory = PreferenceCategory(requireContext())
                preferenceCategory.title = category.title
                preferenceCategory.summary = category.summary
                preferenceCategory.isIconSpaceReserved = false

                // With zero children initially expanded, a collapsed category shows none of its
                // items until the user expands it.
                if (category.collapsed) {
                    preferenceCategory.initialExpandedChildrenCount = 0
                }

                // The category is attached to the screen before any child is added, so its
                // children join a group that is already bound to the preference manager.
                screen.addPreference(preferenceCategory)
            } else {
                preferenceCategory = screen
            }
            for (item in preferenceItems) {
                // This when has no else branch, so every new item type needs its own case here.
                val preference = when (item) {
                    is SwitchItem -> createSwitchPreference(item)
                    is TextItem -> createTextPreference(item)
                }
                preferenceCategory.addPreference(preference)
            }
        }
        setPreferenceScreen(screen)
    }

    companion object {
        private fun onSwitchPreferenceChanged(
            item: SwitchItem,
            fragment: DebugMenuFragment,
            preference: Preference,
            newValue: Any?
        ): Boolean {
            // This runs before the switch stores the new value; returning true lets it accept and
            // keep that value.
            item.changeListener?.onChanged(fragment.requireActivity(), newValue!!)
            return true
        }

        private fun onTextPreferenceClicked(
            item: TextItem,
            fragment: DebugMenuFragment,
            preference: Preference,
            clickedPreference: Preference
        ): Boolean {
            // Returning true marks the click as handled.
            item.clickListener?.onClick(fragment.requireActivity(), preference)
            return true
        }

        /**
         * The companion initialiser runs once per process, when the class is first loaded, so
         * these items are registered before any screen is built and never twice.
         */
        init {
            DebugMenuSettings.addSwitch(
                category = DebugMenuSettings.loggingCategory,
                title = "Show events toast",
                key = "PREF_DEBUG_MENU_EVENTS_TOAST",
                listener = MenuActionHandler(4)
            )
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
            // loaded. If usageStatistics is not a SessionStatistics, it reads "null".
            val step = AndroidApp.getInstance().usageStatistics as? SessionStatistics
            DebugMenuSettings.addText(
                category = DebugMenuSettings.performanceCategory,
                title = "Increment session counter",
                summary = "Current session count: ${step?.sessionCount}",
                clickListener = MenuActionHandler(14)
            )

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
