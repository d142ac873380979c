/*
 * Builds a dashboard tile by inflating a fixed layout into itself and then filling its icon and
 * label from the DashItemModeView XML attributes. It can also resize the icon and sets a
 * background that the children are clipped to. All setup happens once, in the constructor, and the
 * two Lazy fields hold the child views that the private getters cast and return.
 */
package zenvetec.mirror.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import l0.a.a.r;

import zenvetec.mirror.free.R;

public final class DashItemModeView extends ConstraintLayout {
    /**
     * The getters cast the stored values, so the inflated layout needs a TextView with id
     * mode_text_view and an AppCompatImageView with id icon.
     */
    public final Lazy textViewLazy = r.Q(() -> findViewById(R.id.mode_text_view));
    public final Lazy iconLazy = r.Q(() -> findViewById(R.id.icon));
    /**
     * Only the constructor reads this, so changing it later does not update the label.
     */
    public boolean allCaps;

    private final TextView getTextView() {
        return (TextView) this.textViewLazy.getValue();
    }

    private final AppCompatImageView getIcon() {
        return (AppCompatImageView) this.iconLazy.getValue();
    }

    public DashItemModeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation must come first, because the icon and label are looked up among the children
        // it adds.
        View.inflate(context, R.layout.dash_item_view, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DashItemModeView, 0, 0);
        Drawable drawable = obtainStyledAttributes.getDrawable(1);
        if (drawable != null) {
            getIcon().setImageDrawable(drawable);
        }
        String string = obtainStyledAttributes.getString(4);
        if (string != null) {
            getTextView().setText(string);
        }
        this.allCaps = obtainStyledAttributes.getBoolean(0, false);
        // Optional icon size overrides; zero keeps the layout's own size.
        float dimension = obtainStyledAttributes.getDimension(2, 0.0f);
        float dimension2 = obtainStyledAttributes.getDimension(3, 0.0f);
        ViewGroup.LayoutParams layoutParams = getIcon().getLayoutParams();
        if (dimension != 0.0f) {
            // The cast truncates, so a dimension of 48.7px gives a height of 48.
            layoutParams.height = (int) dimension;
        }
        if (dimension2 != 0.0f) {
            layoutParams.width = (int) dimension2;
        }
        obtainStyledAttributes.recycle();
        Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_dashboard_item_drawable);
        // Throws if the drawable cannot be loaded, rather than leaving a null background.
        Intrinsics.checkNotNull(background);
        setBackground(background);
        setClipToOutline(true);
        getTextView().setAllCaps(this.allCaps);
    }
}
