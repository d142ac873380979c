/*
 * Checks that an inflated cross-promotion container holds its required app list view, and fails at
 * once with that view's resource name when it is absent; the returned binding keeps no references.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;

import l2.ViewBinding;

import zenvetec.mirror.free.R;

import yb.ViewUtils;

public final class ContainerCrossPromotionBinding implements ViewBinding {
    public static ContainerCrossPromotionBinding bind(View view) {
        // The lookup result is only tested for null; the list view itself is not kept.
        if (((CrossPromoDrawerPlusAppListView) ViewUtils.findChildView(R.id.cross_promotion_app_list, view)) == null) {
            String resourceName = view.getResources().getResourceName(R.id.cross_promotion_app_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ScrollView scrollView = (ScrollView) view;
        return new ContainerCrossPromotionBinding();
    }
}
