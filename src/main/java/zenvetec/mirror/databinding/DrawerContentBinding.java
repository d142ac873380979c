/*
 * Validates a scrolling menu: a ScrollView root must hold eight items (about, debug, feedback,
 * gallery, privacy, quick launch, share and upgrade) before a binding wrapping the root is
 * returned. The checks run in that order, and the first missing ID is named in the thrown
 * NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.userinteraction.drawer.RemoveAdsDrawerListItem;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.MirrorDrawerSwitchItem;

import unnamed.ViewFinder;

public final class DrawerContentBinding implements ViewBinding {

    /**
     * Only the ScrollView root is retained; the eight items are verified but not stored, so later
     * code reaches them through this root.
     */
    public final ScrollView rootView;

    public DrawerContentBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static DrawerContentBinding bind(View rootView) {
        int id;
        missingId: {
            // Five of the eight IDs share the DrawerTextItem class; a view of another class under
            // one of them throws ClassCastException rather than being reported as missing.
            id = R.id.about_menu_item;
            DrawerTextItem aboutMenuItem = (DrawerTextItem) ViewFinder.findChildViewById(R.id.about_menu_item, rootView);
            if (aboutMenuItem == null) {
                break missingId;
            }

            // The debug item is required like the others, so a layout without drawer_debug_menu
            // fails bind.
            id = R.id.drawer_debug_menu;
            DrawerDebugItem drawerDebugMenu = (DrawerDebugItem) ViewFinder.findChildViewById(R.id.drawer_debug_menu, rootView);
            if (drawerDebugMenu == null) {
                break missingId;
            }

            id = R.id.feedback_menu_item;
            DrawerTextItem feedbackMenuItem = (DrawerTextItem) ViewFinder.findChildViewById(R.id.feedback_menu_item, rootView);
            if (feedbackMenuItem == null) {
                break missingId;
            }

            id = R.id.gallery_menu_item;
            DrawerTextItem galleryMenuItem = (DrawerTextItem) ViewFinder.findChildViewById(R.id.gallery_menu_item, rootView);
            if (galleryMenuItem == null) {
                break missingId;
            }

            id = R.id.privacy_menu_item;
            DrawerTextItem privacyMenuItem = (DrawerTextItem) ViewFinder.findChildViewById(R.id.privacy_menu_item, rootView);
            if (privacyMenuItem == null) {
                break missingId;
            }

            id = R.id.quick_launch_menu_item;
            MirrorDrawerSwitchItem quickLaunchMenuItem = (MirrorDrawerSwitchItem) ViewFinder.findChildViewById(R.id.quick_launch_menu_item, rootView);
            if (quickLaunchMenuItem == null) {
                break missingId;
            }

            id = R.id.share_menu_item;
            DrawerTextItem shareMenuItem = (DrawerTextItem) ViewFinder.findChildViewById(R.id.share_menu_item, rootView);
            if (shareMenuItem == null) {
                break missingId;
            }

            id = R.id.upgrade_menu_item;
            RemoveAdsDrawerListItem upgradeMenuItem = (RemoveAdsDrawerListItem) ViewFinder.findChildViewById(R.id.upgrade_menu_item, rootView);
            if (upgradeMenuItem == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws ClassCastException here, after all eight
            // items have been found.
            ScrollView rootView2 = (ScrollView) rootView;
            return new DrawerContentBinding(rootView2);
        }
        // The message carries the full resource name, for example one ending in
        // id/upgrade_menu_item when that lookup returned null.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
