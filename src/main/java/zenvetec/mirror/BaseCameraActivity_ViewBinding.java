/*
 * Binds a BaseCameraActivity's view fields and click handlers from a root view, and undoes that
 * binding on unbind. The constructor first lets the parent binding work on the same target and
 * source. It then assigns each field. Required views go through Utils.findRequiredViewAsType.
 * Optional ones go through findOptionalViewAsType or a plain findViewById. Each clickable view
 * found gets a DebouncingOnClickListener that calls one handler method on the target. Those views
 * are kept in fields so unbind can detach their listeners. unbind then nulls the target's fields
 * and finishes by calling the parent's unbind.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.HidingSeekBar;
import zenvetec.mirror.view.PreviewBorder;

public class BaseCameraActivity_ViewBinding extends BaseAdsActivity_ViewBinding {

    /**
     * Activity whose fields are written; set to null on the first unbind, which also serves as the
     * marker that blocks a second unbind.
     */
    private BaseCameraActivity target;

    /**
     * These fields hold only views that received a listener; a field stays null when its id was
     * not in the layout, and unbind skips it.
     */
    private View upgradeMenuItemView;
    private View freezeButtonView;
    private View shareButtonView;
    private View saveButtonView;
    private View galleryMenuItemView;
    private View aboutMenuItemView;
    private View feedbackMenuItemView;
    private View hamburgerButtonView;

    /**
     * The parent binding runs first, so its own bindings on the same activity are in place before
     * this class adds its fields.
     */
    public BaseCameraActivity_ViewBinding(final BaseCameraActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", CrossPromotionDrawerLayout.class);
        // The upgrade item is looked up with findViewById rather than a required lookup, so a
        // layout without it still binds; the listener is attached only when the view exists.
        view = source.findViewById(R.id.upgrade_menu_item);
        target.upgradeMenuItem = Utils.castView(view, R.id.upgrade_menu_item, "field 'upgradeMenuItem'", TextView.class);
        if (view != null) {
            upgradeMenuItemView = view;
            // The listener is ButterKnife's debouncing variant, so a rapid repeat click does not
            // call onUpgradeMenuItemClick twice; the same pattern is used for every clickable view
            // below.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onUpgradeMenuItemClick();
                }
            });
        }
        // adFrame, drawerLayout, preview and previewBorder are required lookups, so binding fails
        // on a layout that lacks any of them.
        target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
        // The zoom and exposure bars are optional and left null when the layout has no such ids,
        // so code using them must check for null.
        target.zoomSeekBar = Utils.findOptionalViewAsType(source, R.id.zoom_bar, "field 'zoomSeekBar'", HidingSeekBar.class);
        target.exposureSeekBar = Utils.findOptionalViewAsType(source, R.id.exposure_bar, "field 'exposureSeekBar'", HidingSeekBar.class);
        view = source.findViewById(R.id.freeze_button);
        target.freezeImageButton = Utils.castView(view, R.id.freeze_button, "field 'freezeImageButton'" , ImageView.class);
        if (view != null) {
            freezeButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFreezeClick();
                }
            });
        }
        view = source.findViewById(R.id.share_button);
        target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'" , ImageButton.class);
        if (view != null) {
            shareButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onShareClick();
                }
            });
        }
        view = source.findViewById(R.id.save_button);
        target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", ImageButton.class);
        if (view != null) {
            saveButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSaveClick();
                }
            });
        }
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", Preview.class);
        target.previewBorder = Utils.findRequiredViewAsType(source, R.id.preview_border, "field 'previewBorder'", PreviewBorder.class);
        target.previewPlaceholder = Utils.findOptionalViewAsType(source, R.id.preview_placeholder, "field 'previewPlaceholder'", ImageView.class);
        target.quickLaunchToggle = Utils.findOptionalViewAsType(source, R.id.quick_launch_menu_item, "field 'quickLaunchToggle'", DrawerSwitchItem.class);

        // Gallery, about, feedback and hamburger views are not stored on the activity; only their
        // click listeners are wired, and the views are kept here just for unbind.
        if ((view = source.findViewById(R.id.gallery_menu_item)) != null) {
            galleryMenuItemView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onGalleryMenuItemClick();
                }
            });
        }

        if ((view = source.findViewById(R.id.about_menu_item)) != null) {
            aboutMenuItemView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAboutMenuItemClick();
                }
            });
        }

        if ((view = source.findViewById(R.id.feedback_menu_item)) != null) {
            feedbackMenuItemView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSendFeedbackItemClick();
                }
            });
        }

        if ((view = source.findViewById(R.id.hamburger_button)) != null) {
            hamburgerButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDrawerClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is read and cleared before any work, so a repeated unbind hits the exception
        // below instead of nulling fields twice.
        BaseCameraActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.drawerLayout = null;
        t.upgradeMenuItem = null;
        t.adFrame = null;
        t.zoomSeekBar = null;
        t.exposureSeekBar = null;
        t.freezeImageButton = null;
        t.shareButton = null;
        t.saveButton = null;
        t.preview = null;
        t.previewBorder = null;
        t.previewPlaceholder = null;
        t.quickLaunchToggle = null;

        // The anonymous listeners capture target, so clearing them removes that reference from
        // views that may outlive the binding.
        if (upgradeMenuItemView != null) {
            upgradeMenuItemView.setOnClickListener(null);
            upgradeMenuItemView = null;
        }
        if (freezeButtonView != null) {
            freezeButtonView.setOnClickListener(null);
            freezeButtonView = null;
        }
        if (shareButtonView != null) {
            shareButtonView.setOnClickListener(null);
            shareButtonView = null;
        }
        if (saveButtonView != null) {
            saveButtonView.setOnClickListener(null);
            saveButtonView = null;
        }
        if (galleryMenuItemView != null) {
            galleryMenuItemView.setOnClickListener(null);
            galleryMenuItemView = null;
        }
        if (aboutMenuItemView != null) {
            aboutMenuItemView.setOnClickListener(null);
            aboutMenuItemView = null;
        }
        if (feedbackMenuItemView != null) {
            feedbackMenuItemView.setOnClickListener(null);
            feedbackMenuItemView = null;
        }
        if (hamburgerButtonView != null) {
            hamburgerButtonView.setOnClickListener(null);
            hamburgerButtonView = null;
        }

        // The parent unbinds last, after this class has released everything it attached.
        super.unbind();
    }

}
