/*
 * Handles a preference click by acting on the held string, as kind selects.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference

/**
 * Debug menu action on a string, chosen by kind: 12 copies it (the Firebase installation ID) to
 * the clipboard and says so in a toast.
 */
class StringLambda(private val value: String, private val kind: Int) : TypedSupplier {
    override fun handlePreferenceClick(activity: FragmentActivity, preference: Preference) {
        when (kind) {
            12 -> {
                // The service is fetched from the activity at click time; the cast fails if it is
                // not a ClipboardManager.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "Installation ID" is the clip's label for the system; value is copied as plain
                // text and replaces any previous primary clip.
                clipboard.setPrimaryClip(ClipData.newPlainText("Installation ID", value))
                Toast.makeText(activity, "Firebase installation ID copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
