/*
 * A layout callback for one of two feedback stages. It finds the message field in the fragment's
 * view and, if the field takes focus, asks the input method to show the keyboard.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment
import zenvetec.mirror.free.R

/**
 * Runs once a feedback stage is laid out and puts the cursor in its message field with the
 * keyboard open: kind 0 the form's message field, kind 1 the plain stage's (used in landscape,
 * where the field would otherwise sit under the keyboard).
 */
internal class LayoutListener(private val fragment: FeedbackFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val id = when (kind) {
            0 -> R.id.description_input
            1 -> R.id.header_background_view
            else -> throw IllegalStateException("Unknown layout listener kind $kind")
        }
        // If the fragment has no view yet, or its view no longer exists, or the field is missing,
        // nothing happens.
        val input = fragment.view?.findViewById<EditText>(id) ?: return
        // The keyboard is requested only when focus succeeded, since it attaches to the focused
        // field.
        if (input.requestFocus()) {
            ContextCompat.getSystemService(input.context, InputMethodManager::class.java)
                ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
