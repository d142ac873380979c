/*
 * Styles the text view of a checkable drawer row when it is constructed. It sets the compound
 * drawable padding, tints compound drawables with the theme's colorPrimary state list, and applies
 * padding from dimension resources. All three steps act on getTextView from the CheckableHost
 * base, so they must run after the super constructor.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.ThemeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zenvetec.mirror.free.R;

import unnamed.CheckableHost;
import unnamed.IntCodes;

public final class MirrorDrawerSwitchItem extends CheckableHost {
  public MirrorDrawerSwitchItem(Context context) {
    this(context, null, 0, 6, null);
  }

  public MirrorDrawerSwitchItem(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, null);
  }

  public MirrorDrawerSwitchItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    TextView textView = getTextView();
    Context context2 = getContext();
    textView.setCompoundDrawablePadding(context2.getResources().getDimensionPixelSize(R.dimen.drawer_item_drawable_padding));
    TextView textView2 = getTextView();
    ColorStateList uncheckedColor = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorPrimary);
    textView2.setCompoundDrawableTintList(uncheckedColor);
    TextView textView3 = getTextView();
    Context context3 = getContext();
    int dimensionPixelSize = context3.getResources().getDimensionPixelSize(R.dimen.drawer_item_start_padding);
    Context context4 = getContext();
    int dimensionPixelSize2 = context4.getResources().getDimensionPixelSize(R.dimen.drawer_item_vertical_padding);
    int convert = IntCodes.convert(1, 8.0f);
    Context context5 = getContext();
    // setPadding takes left, top, right and bottom, so the start dimension is always applied to
    // the left side. The right side comes from IntCodes.convert rather than a resource, and top
    // and bottom share the vertical dimension.
    textView3.setPadding(dimensionPixelSize, dimensionPixelSize2, convert, context5.getResources().getDimensionPixelSize(R.dimen.drawer_item_vertical_padding));
  }

  // Bits of mask tell which trailing arguments take their defaults.
  public MirrorDrawerSwitchItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Mask 6, from the one-argument constructor, sets the attributes to null and defStyleAttr to
    // 0.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
