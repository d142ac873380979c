/*
 * Builds a focusable popup menu from the view_main_menu layout, with share and delete items,
 * anchored to a given view. The constructor inflates and measures the content up front so that
 * show() can position the menu from its measured width. Each item gets a MenuItemClickListener,
 * with action 0 for share and 1 for delete. setDeleteVisible hides or shows the delete row.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.free.R;

public final class MainMenuPopup {


    public final View anchor;
    public final Context context;

    public PopupWindow popup;
    public View content;
    public ViewGroup shareItem;
    public ViewGroup deleteItem;

    public Function0<Unit> onDeleteClick;
    public Function0<Unit> onShareClick;

    public MainMenuPopup(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        this.popup = new PopupWindow();

        // The layout is inflated without a parent, so its root layout params are not applied; the
        // explicit measure below supplies the size instead.
        View content = LayoutInflater.from(context).inflate(R.layout.view_main_menu, null);
        this.content = content;
        content.setClipToOutline(true);
        // UNSPECIFIED lets the content take its natural size; the screen dimensions are passed
        // only as hints.
        int spec = View.MeasureSpec.UNSPECIFIED;
        content.measure(
                View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, spec),
                View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().heightPixels, spec)
        );

        popup.setContentView(content);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        Drawable background = ContextCompat.getDrawable(context, R.drawable.bgd_view_menu);
        // The background drawable is required, and a missing one fails construction with
        // IllegalStateException.
        if (background == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        popup.setBackgroundDrawable(background);

        View shareItem = content.findViewById(R.id.share_item);
        this.shareItem = (ViewGroup) shareItem;
        View deleteItem = content.findViewById(R.id.delete_item);
        this.deleteItem = (ViewGroup) deleteItem;
        ((ViewGroup)shareItem).setOnClickListener(new MenuItemClickListener(this, 0));
        ((ViewGroup)deleteItem).setOnClickListener(new MenuItemClickListener(this, 1));
    }

    public final void setDeleteVisible(boolean deleteVisible) {
        View deleteItem = this.deleteItem;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden delete row takes up no space.
        deleteItem.setVisibility(deleteVisible ? 0 : 8);
    }

    public final void show() {
        // show() uses the width measured in the constructor. For example, content 200px wide and
        // an anchor 100px wide give an x offset of 50 - 200 = -150, and the negative y offset
        // lifts the menu by menu_bottom_margin.
        int n = this.content.getMeasuredWidth();
        int dx = this.anchor.getMeasuredWidth();
        int dimension = (int)this.context.getResources().getDimension(R.dimen.menu_bottom_margin);
        this.popup.setElevation(4.0f + 4.0f);
        // right edge of the menu sits at the middle of the anchor
        this.popup.showAsDropDown(this.anchor, dx / 2 - n, -dimension);
    }
}
