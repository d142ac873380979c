/*
 * Binds a carousel layout by finding its tab strip and page pager under a root view, and fails
 * fast if either is missing. Callers get an instance only through bind, which checks both children
 * in order before building the binding.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import zenvetec.mirror.free.R;

public final class ViewStandardFeaturesCarouselBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewStandardFeaturesCarouselBinding(@NonNull View rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStandardFeaturesCarouselBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed check can still name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewStandardFeaturesCarouselBinding(rootView, tabLayout, viewPager);
    }
    // This is reached only through a break. For example, if the tab layout is found but the pager
    // is not, id equals R.id.view_pager and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
