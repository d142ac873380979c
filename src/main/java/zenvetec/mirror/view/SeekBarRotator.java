/*
 * Holds one child view turned a quarter turn counterclockwise so that it runs vertically.
 * onMeasure measures the child with the width and height specs swapped. onLayout rotates the child
 * about its top-left corner and offsets it so it lands inside this group.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SeekBarRotator extends ViewGroup {
  // Width and height specs are swapped because the child is drawn rotated by -90 degrees.
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getChildCount() == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    View seekBar = getChildAt(0);
    if (seekBar.getVisibility() == 0) {
      measureChild(seekBar, heightMeasureSpec, widthMeasureSpec);
      setMeasuredDimension(seekBar.getMeasuredHeightAndState(), seekBar.getMeasuredWidthAndState());
    } else {
      // A child that is not VISIBLE (0) takes no space, so the group resolves a size of 0 against
      // its own specs.
      setMeasuredDimension(resolveSizeAndState(0, widthMeasureSpec, 0), resolveSizeAndState(0, heightMeasureSpec, 0));
    }
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() != 0) {
      View seekBar = getChildAt(0);
      if (seekBar.getVisibility() == 0) {
        seekBar.setPivotY(0.0f);
        seekBar.setPivotX(0.0f);
        seekBar.setRotation(-90.0f);
        // The group's height becomes the child's length and its width becomes the child's
        // thickness. For a group 60 wide and 400 tall, the child is laid out 400 wide and 60 tall
        // with its top at y 400. Rotating it -90 degrees about (0, 400) moves it to cover x 0 to
        // 60 and y 0 to 400, with its start end at the bottom.
        int seekBarLength = b - t;
        seekBar.layout(0, seekBarLength, seekBarLength, (r - l) + seekBarLength);
      }
    }
  }

  public SeekBarRotator(Context context) {
    this(context, null, 0, 6, null);
  }

  public SeekBarRotator(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, null);
  }

  public SeekBarRotator(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  // Bits of mask tell which trailing arguments take their defaults.
  public SeekBarRotator(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
