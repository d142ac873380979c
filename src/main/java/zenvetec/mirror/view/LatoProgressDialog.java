/*
 * A ProgressDialog that, once its views exist in onCreate, sets the regular Lato typeface on the
 * message text at 16dip. It then walks the custom container so that every nested TextView gets the
 * same typeface at 14dip.
 */
package zenvetec.mirror.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import zenvetec.mirror.free.R;

public class LatoProgressDialog extends ProgressDialog {

    /**
     * The field initializer runs after super(context), so getContext() already returns the
     * dialog's context here.
     */
    public final Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.lato_regular);

    public LatoProgressDialog(Context context) {
        super(context);
    }

    public LatoProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups must come after super.onCreate, which builds the dialog's layout; before
        // that call there are no views to find.
        TextView message = findViewById(android.R.id.message);
        ViewGroup custom = findViewById(android.R.id.custom);

        message.setTypeface(typeface);
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        applyFontRecursively(custom);
    }

    public final void applyFontRecursively(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Nested groups are searched recursively. Leaves that are TextViews, including
            // subclasses such as Button, get the font, and any other view is skipped.
            if (child instanceof ViewGroup) {
                applyFontRecursively((ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTypeface(typeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

}
