/*
 * Delays a drawer item's click until its drawer has closed. It finds the enclosing
 * CrossPromotionDrawerLayout through DrawerTextItem and then the item's panel among that layout's
 * direct children. It then either forwards the click at once, or registers a one-shot listener and
 * closes the drawers.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The click feedback of a DrawerTextItem: a click first closes the drawer that holds the item,
 * and the item's own listener runs once the drawer has closed, so the screen it opens does not
 * slide in under a moving drawer. Without an open drawer the listener runs at once.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final DrawerTextItem item;
    public final View.OnClickListener listener;

    public ClickListenerWrapper(DrawerTextItem item, View.OnClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        final CrossPromotionDrawerLayout drawerLayout = DrawerTextItem.findDrawerLayout(item);
        // Short-circuiting keeps findDrawer from running when there is no layout.
        if (drawerLayout == null || !drawerLayout.isDrawerOpen(findDrawer(drawerLayout))) {
            listener.onClick(view);
            return;
        }
        // Registered before closeDrawers starts the close, so the listener is already in place
        // when the closed event arrives.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Once only: the next closing belongs to another click.
                drawerLayout.removeDrawerListener(this);
                listener.onClick(view);
            }
        });
        // closeDrawers closes every open drawer, not only the item's own.
        drawerLayout.closeDrawers();
    }

    /**
     * The drawer panel of the layout that holds the item: the item's ancestor that is a direct
     * child of the drawer layout.
     */
    private View findDrawer(CrossPromotionDrawerLayout drawerLayout) {
        View child = item;
        // Requires item to lie inside drawerLayout; each pass climbs one parent, until the next
        // parent is the layout itself.
        while (child.getParent() != drawerLayout) {
            child = (View) child.getParent();
        }
        return child;
    }
}
