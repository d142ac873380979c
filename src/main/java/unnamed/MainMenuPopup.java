/*
 * Popup menu with share and delete items, anchored to a view. The constructor inflates the menu
 * layout and measures it against the screen so its width is known before showing. It then sets the
 * popup to wrap its content and take focus, and attaches click actions 0 and 1 to the two items.
 * The share and delete functions are stored separately through their setters. show places the
 * popup below the anchor with computed offsets.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.free.R;

public final class MainMenuPopup {
    public Function0 shareListener;
    public Function0 deleteListener;
    public final Context context;
    public final View anchor;
    public final PopupWindow popupWindow;
    public final View contentView;
    public final ViewGroup shareItem;
    public final ViewGroup deleteItem;

    public MainMenuPopup(Context context, View view) {
        context.getClass();
        view.getClass();
        this.context = context;
        this.anchor = view;
        this.popupWindow = new PopupWindow();
        View inflate = LayoutInflater.from(context).inflate(R.layout.main_menu_view, (ViewGroup) null);
        inflate.getClass();
        this.contentView = inflate;
        this.contentView.setClipToOutline(true);
        // Mode 0 is UNSPECIFIED, so the content is measured at its natural size and the screen
        // dimensions serve only as hints.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().heightPixels, 0);
        View view2 = this.contentView;
        if (view2 != null) {
            view2.measure(makeMeasureSpec, makeMeasureSpec2);
            PopupWindow popupWindow = this.popupWindow;
            View view3 = this.contentView;
            if (view3 != null) {
                popupWindow.setContentView(view3);
                // -2 is WRAP_CONTENT, so the popup takes the measured size of its content.
                this.popupWindow.setWidth(-2);
                this.popupWindow.setHeight(-2);
                // A focusable popup receives key events such as back while it is shown.
                this.popupWindow.setFocusable(true);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_menu_view);
                // A missing background drawable stops construction with a "Required value was
                // null." error.
                if (drawable != null) {
                    this.popupWindow.setBackgroundDrawable(drawable);
                    View view4 = this.contentView;
                    if (view4 != null) {
                        View findViewById = view4.findViewById(R.id.share_item);
                        findViewById.getClass();
                        this.shareItem = (ViewGroup) findViewById;
                        View findViewById2 = view4.findViewById(R.id.delete_item);
                        findViewById2.getClass();
                        this.deleteItem = (ViewGroup) findViewById2;
                        int i = 0;
                        ViewGroup viewGroup = this.shareItem;
                        if (viewGroup != null) {
                            // The share item gets action index 0 and the delete item index 1; both
                            // actions receive this popup.
                            ViewUtils.setClickListener(viewGroup, new MenuItemAction(this, i));
                            ViewGroup viewGroup2 = this.deleteItem;
                            if (viewGroup2 != null) {
                                ViewUtils.setClickListener(viewGroup2, new MenuItemAction(this, 1));
                                return;
                            } else {
                                CoroutineUtils2.throwUninitializedProperty("deleteItem");
                                throw null;
                            }
                        }
                        CoroutineUtils2.throwUninitializedProperty("shareItem");
                        throw null;
                    }
                    CoroutineUtils2.throwUninitializedProperty("inflatedContent");
                    throw null;
                }
                Errors.illegalState("Required value was null.");
                throw null;
            }
            CoroutineUtils2.throwUninitializedProperty("inflatedContent");
            throw null;
        }
        CoroutineUtils2.throwUninitializedProperty("inflatedContent");
        throw null;
    }

    /**
     * Stores or replaces the delete function; the setter performs no other work.
     */
    public final void setDeleteListener(Function0 lazyAction) {
        this.deleteListener = lazyAction;
    }

    public final void setDeleteVisible(boolean visible) {
        ViewGroup viewGroup = this.deleteItem;
        if (viewGroup != null) {
            // A hidden delete item takes no space.
            viewGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            CoroutineUtils2.throwUninitializedProperty("deleteItem");
            throw null;
        }
    }

    /**
     * Stores or replaces the share function; like the delete setter, it does nothing else.
     */
    public final void setShareListener(Function0 lazyAction) {
        this.shareListener = lazyAction;
    }

    public final void show() {
        View view = this.contentView;
        if (view != null) {
            // The x offset is minus the popup width plus half the anchor width, which puts the
            // popup's right edge at the anchor's centre. Example: a 300 px popup with a 100 px
            // anchor gives -300 + 50 = -250.
            int measuredWidth = -view.getMeasuredWidth();
            View view2 = this.anchor;
            int measuredWidth2 = measuredWidth + (view2.getMeasuredWidth() / 2);
            // The bottom margin is used as a negative y offset, which lifts the popup up by that
            // many pixels.
            int dimension = (int) this.context.getResources().getDimension(R.dimen.menu_bottom_margin);
            PopupWindow popupWindow = this.popupWindow;
            // Elevation must be set before showAsDropDown so it applies when the popup appears.
            popupWindow.setElevation(8.0F);
            this.popupWindow.showAsDropDown(view2, measuredWidth2, -dimension);
            return;
        }
        CoroutineUtils2.throwUninitializedProperty("inflatedContent");
        throw null;
    }
}
