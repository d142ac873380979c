/*
 * One class serves every built-in debug menu item, and each instance is fixed to one kind when it
 * is built. Switch kinds go through onChanged, which maps the kind to a DebugMenu property
 * delegate and the index of that property's KProperty, then writes through the delegate as the
 * property's setter would. Text kinds go through handlePreferenceClick, which opens a dialog,
 * swaps the fragment or bumps a stored counter.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.zenrolio.foundation.android.debug.DebugMenuEventsFragment
import com.zenrolio.foundation.android.debug.DebugMenuFragment
import com.zenrolio.foundation.android.debug.LanguageItemClickListener
import zenvetec.mirror.free.R

/**
 * The handlers of the debug menu's own items (DebugMenuFragment); kind picks the item. Switches
 * (4, 6 to 13) store the new value in the matching DebugMenu setting; texts (3, 5, 14) act on
 * click. A kind used through the wrong interface throws IllegalStateException.
 */
class MenuActionHandler(private val kind: Int) : OptionListener, TypedSupplier {

    /**
     * Each delegate must be paired with its own property's index, because setValue receives the
     * KProperty from that array. The kind and index orders differ: for example, kind 12 uses index
     * 3 and kind 6 uses index 5.
     */
    override fun onChanged(activity: FragmentActivity, newValue: Any) {
        // The index is the setting's entry in DebugMenu.$$delegatedProperties.
        val entry: Pair<BaseRequest<Boolean>, Int> = when (kind) {
            4 -> DebugMenu.`isEventsToastEnabled$delegate` to 2
            6 -> DebugMenu.`isTestBannerAds$delegate` to 5
            7 -> DebugMenu.`isTestInterstitialAds$delegate` to 6
            8 -> DebugMenu.`isTestRewardedAds$delegate` to 7
            9 -> DebugMenu.`isTestNativeAds$delegate` to 8
            10 -> DebugMenu.`isTestAppOpenAds$delegate` to 9
            11 -> DebugMenu.`isTestCrossPromoBanner$delegate` to 10
            12 -> DebugMenu.`isStartupToastEnabled$delegate` to 3
            13 -> DebugMenu.`isAdsStackStartupToastEnabled$delegate` to 4
            else -> throw IllegalStateException("Not a debug menu switch: $kind")
        }
        val (setting, index) = entry
        // The cast throws ClassCastException if the switch passes anything other than a Boolean.
        setting.setValue(DebugMenu.INSTANCE, DebugMenu.`$$delegatedProperties`[index], newValue as Boolean)
    }

    override fun handlePreferenceClick(activity: FragmentActivity, preference: Preference) {
        when (kind) {
            // Override locale: pick a language from DebugMenuFragment.supportedLocales (first
            // entry "none" clears the override); LanguageItemClickListener applies the pick.
            3 -> {
                // The view is inflated with no parent, since the dialog becomes its parent through
                // setView.
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_redist_debug_language, null)
                val list = ViewCompat.requireViewById<ListView>(view, R.id.language_list)
                list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, DebugMenuFragment.supportedLocales)
                // The dialog is created before the click listener is set, so the listener can be
                // handed the dialog it belongs to.
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(preference.title)
                    .setView(view)
                    .create()
                list.onItemClickListener = LanguageItemClickListener(view, activity, dialog)
                dialog.show()
            }

            // Show session events: the events list replaces the menu; back returns to it.
            5 -> activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DebugMenuEventsFragment())
                .addToBackStack(null)
                .commit()

            // Increment session counter: counts one more launch, as a new start would.
            14 -> {
                val settings = BaseApplication.getInstance().mainScope
                // Reads the stored count and writes count + 1, so 4 becomes 5. The summary shows
                // the new value at once, without reopening the screen.
                val count = settings.launchCount + 1
                settings.store.putInt(count, settings.keys.launchCountKey)
                preference.summary = "Current session count: $count"
            }

            else -> throw IllegalStateException("Not a debug menu action: $kind")
        }
    }
}
