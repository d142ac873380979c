/*
 * Forwards emoji settings for one TextView to an EmojiTextViewHelper delegate: input-filter
 * wrapping, all-caps and on/off state, with the on/off state also loadable from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Applies emoji compat settings to a {@link TextView}.
 */
public final class TextViewEmojiHelper {

    public final EmojiTextViewHelper helper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextViewHelper(textView, false);
    }

    public final InputFilter[] processFilters(InputFilter[] filters) {
        return helper.delegate.filterInputs(filters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = textView.getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, AppCompatStyleable.AppCompatTextView, defStyleAttr, 0);
        boolean hasEmoji;
        try {
            // Emoji support defaults to on: if the attribute at index 14 is absent it is enabled,
            // otherwise its Boolean value decides.
            hasEmoji = !array.hasValue(14)
                    || array.getBoolean(14, true);
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws; setEnabled runs
            // only after that.
            array.recycle();
        }
        setEnabled(hasEmoji);
    }

    public final void setAllCaps(boolean isAllCaps) {
        helper.delegate.setAllCaps(isAllCaps);
    }

    public final void setEnabled(boolean isEnabled) {
        helper.delegate.setEnabled(isEnabled);
    }

}
