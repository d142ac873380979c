/*
 * Only afterTextChanged acts. On every edit it passes the whole current text, or an empty string
 * for null, with an empty second string to the fragment's onOptionClickListener.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment

/**
 * Watches the message field of a stage without an email field; each change reports the message
 * with an empty address.
 */
internal class InputTextWatcher(private val fragment: FeedbackFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.onOptionClickListener.invoke(s?.toString() ?: "", "")
    }
}
