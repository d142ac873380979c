/*
 * Reads two input fields of a FeedbackFragment and hands both texts to its option listener each
 * time the watched field changes.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment
import zenvetec.mirror.free.R

/**
 * The text of the fragment's view with this id, "" when there is no such view.
 */
internal fun FeedbackFragment.inputText(id: Int): String =
    view?.findViewById<TextView>(id)?.text?.toString() ?: ""

/**
 * Reports the form with an email field: its message and its email address.
 */
internal fun FeedbackFragment.reportForm() {
    // Both fields are read on every call, so the listener always gets the current pair, not just
    // the edited field; description_input goes first and title_text second.
    onOptionClickListener.invoke(inputText(R.id.description_input), inputText(R.id.title_text))
}

/**
 * Watches the email field of the form; each change reports the message and the address.
 */
internal class TitleTextWatcher(private val fragment: FeedbackFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only this callback reports, once per edit and after the Editable is updated; the other two
     * do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.reportForm()
    }
}
