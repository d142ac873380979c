/*
 * Shows a toast made by Toast.makeText. When a non-zero colour is given and the toast has a view,
 * its background is replaced with a rounded GradientDrawable of that colour and the message
 * TextView is recoloured.
 */
package com.zenrolio.foundation.android.utils.performance;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ColoredToast {
  public static boolean debugEnabled;
  public static boolean enabled;
  public static long shownAt;

  public static void showToast(Context context, View anchor, CharSequence msg, int duration, int bgColor) {
    Toast toast = Toast.makeText(context, msg, duration);
    View root = toast.getView();
    // getView may return null, and a bgColor of 0 means no styling; in either case the toast is
    // shown as made.
    if (bgColor != 0 && root != null) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(0);
      // The radius is 10 dp converted with the system density; density 2.0 gives 20 px, repeated
      // eight times as the x and y radius of each corner.
      float cornerRadius = 10.0f * Resources.getSystem().getDisplayMetrics().density;
      drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
      drawable.setColor(bgColor);
      root.setBackground(drawable);
      TextView t = root.findViewById(16908299);
      t.setTextColor(context.getResources().getColor(17170443));
    }
    toast.show();
  }
}
