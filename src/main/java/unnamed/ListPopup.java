/*
 * Declares the calls made on a popup list: showing state and dismissal, title, background, size,
 * position and offsets, adapter and selected position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    boolean isShowing();

    int getHorizontalOffset();

    void setVerticalOffset(int offset);

    void dismiss();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence title);

    void setWidth(int width);

    void setHeight(int height);

    void setPosition(int x, int y);

    int getSelectedItemPosition();

    void setAdapter(ListAdapter adapter);

    void setBackgroundDrawable(Drawable background);
}
