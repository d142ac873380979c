/*
 * A compound row view built in code. The constructor reads two layout attributes, places a label
 * beside a switch and makes a tap on the row toggle the switch. Clients register through
 * setOnClickListener, which is redirected to the switch's checked-change events, so every change
 * reaches that one listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A drawer row with a label and a switch. The label takes android:text and
 * android:drawableStart from the layout; tapping anywhere on the row flips the switch, and the
 * click listener hears every change of the switch.
 */
public class CheckableHost extends LinearLayout {
    private final TextView textView;
    private final SwitchCompat switchView;

    public CheckableHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.textView = new TextView(context);
        this.switchView = new SwitchCompat(context);
        // Indices 0 and 1 of the TypedArray follow the order of this attribute array, and recycle
        // releases it once both values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.drawableStart});
        this.textView.setText(a.getText(0));
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(a.getDrawable(1), null, null, null);
        a.recycle();
        // Width 0 with weight 1 lets the label take all the space the switch does not need, which
        // pushes the switch to the end.
        addView(this.textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(this.switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // This goes through super because this class's own setOnClickListener is redirected to the
        // switch; the row's real click handler only toggles.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchView.toggle();
            }
        });
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final boolean isChecked() {
        return this.switchView.isChecked();
    }

    /**
     * Sets the switch; a change is heard by the click listener like a tap.
     */
    public final void setChecked(boolean checked) {
        this.switchView.setChecked(checked);
    }

    /**
     * listener is called with this row whenever the switch changes; a
     * null listener stops that.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The switch holds one checked-change listener, so each call replaces the previous
        // wrapper.
        this.switchView.setOnCheckedChangeListener(listener == null ? null : new CheckedChangeForwarder(this, listener));
    }
}
