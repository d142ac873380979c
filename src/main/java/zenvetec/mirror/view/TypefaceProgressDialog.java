/*
 * Progress dialog that applies a bundled regular font to its message text and to every text view
 * nested under its custom container. This is done in onCreate, once the dialog's views exist.
 */
package zenvetec.mirror.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zenvetec.mirror.free.R;

public class TypefaceProgressDialog extends ProgressDialog {

    private Typeface typeface;

    public TypefaceProgressDialog(Context context) {
        super(context);
        // Each constructor loads the font, so it is ready before onCreate reads it.
        typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
    }

    public TypefaceProgressDialog(Context context, int theme) {
        super(context, theme);
        typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = findViewById(android.R.id.message);
        ViewGroup custom = findViewById(android.R.id.custom);
        message.setTypeface(typeface);
        // Sizes are in dp, so they do not follow the system font scale: message text is 16 and
        // nested text is 14.
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        applyTypeface(custom);
    }

    private void applyTypeface(ViewGroup custom) {
        // Recurses into nested groups, so text views at any depth get the font, including buttons
        // and other TextView subclasses.
        for (int i = 0; i < custom.getChildCount(); i++) {
            View view = custom.getChildAt(i);
            if (view instanceof ViewGroup) {
                applyTypeface((ViewGroup) view);
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }
}
