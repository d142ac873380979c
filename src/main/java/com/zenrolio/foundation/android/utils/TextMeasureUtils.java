/*
 * Deprecated text-layout helpers: one shared Paint, a holder for a layout request, a TextStyle of
 * layout flags with a default instance built once at class load, and two Rect helpers for TextView
 * compound padding.
 */
package com.zenrolio.foundation.android.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.widget.TextView;

@Deprecated
public class TextMeasureUtils {
  /**
   * A single static Paint shared by every caller; Paint is mutable, so settings left by one caller
   * are still there for the next.
   */
  public static final Paint measurePaint = new Paint();

  /**
   * Bundles the inputs of one layout request; all fields are final except singleLine, which can be
   * changed after construction.
   */
  public static class TextLayout {
    public final Paint paint;
    public final CharSequence text;
    public final int width;
    public final boolean ellipsize;
    public boolean singleLine;

    public TextLayout(Paint paint, CharSequence text, int width, boolean ellipsize, boolean singleLine) {
      this.paint = paint;
      this.text = text;
      this.width = width;
      this.ellipsize = ellipsize;
      this.singleLine = singleLine;
    }

    /**
     * Returns the start offset of the first span of spanClass anywhere in the text, or -1 if there
     * is none. "First" is whatever order getSpans returns.
     */
    public final int findSpanStart(Spanned text, Class spanClass) {
      Object[] spans = text.getSpans(0, text.length(), spanClass);
      if (spans.length > 0) {
        return text.getSpanStart(spans[0]);
      }
      return -1;
    }
  }

  public static class TextStyle {
    /**
     * Shared default style, assigned exactly once in the static block below.
     */
    public static final TextStyle defaultStyle;
    public int maxLines;
    public float textScale;
    public boolean wrapWords;
    public boolean hyphenate;
    public boolean fitToWidth;
    public boolean center = false;

    static {
      // The default keeps the constructor's values with textScale 1.0: one line, word wrap on, and
      // no hyphenation, fit-to-width or centring.
      TextStyle defaultStyle2 = new TextStyle();
      defaultStyle2.textScale = 1.0f;
      defaultStyle = defaultStyle2;
      new TextStyle().textScale = 0.6f;
      TextStyle textScale = new TextStyle();
      textScale.textScale = 0.6f;
      textScale.fitToWidth = true;
      new TextStyle().textScale = 0.6f;
      TextStyle textScale2 = new TextStyle();
      textScale2.textScale = 0.6f;
      textScale2.center = true;
      new TextStyle().fitToWidth = true;
      new TextStyle().maxLines = 2;
      TextStyle textScale3 = new TextStyle();
      textScale3.textScale = 0.6f;
      textScale3.wrapWords = true;
      textScale3.hyphenate = true;
      TextStyle textScale4 = new TextStyle();
      textScale4.textScale = 0.6f;
      textScale4.wrapWords = false;
      textScale4.hyphenate = false;
      TextStyle textScale5 = new TextStyle();
      textScale5.textScale = 0.8f;
      textScale5.maxLines = 2;
      TextStyle textScale6 = new TextStyle();
      textScale6.textScale = 0.4f;
      textScale6.fitToWidth = true;
      TextStyle textScale7 = new TextStyle();
      textScale7.textScale = 0.8f;
      textScale7.center = true;
      textScale7.fitToWidth = true;
      new TextStyle().textScale = 0.6f;
    }

    public TextStyle() {
      maxLines = 1;
      textScale = 1.0f;
      wrapWords = true;
      hyphenate = false;
      fitToWidth = false;
    }
  }

  /**
   * Packs the view's compound padding into a Rect as left, top, right, bottom. Compound padding is
   * the plain padding plus the room taken by any compound drawables.
   */
  public static Rect getCompoundPadding(TextView view) {
    return new Rect(
        view.getCompoundPaddingLeft(), view.getCompoundPaddingTop(), view.getCompoundPaddingRight(), view.getCompoundPaddingBottom());
  }

  /**
   * Adds each side of padding to the same side of src, in place. For example, src (0,0,100,50)
   * plus padding (4,2,4,2) becomes (4,2,104,52).
   */
  public static void addPadding(Rect src, Rect padding) {
    src.left += padding.left;
    src.top += padding.top;
    src.right += padding.right;
    src.bottom += padding.bottom;
  }
}
