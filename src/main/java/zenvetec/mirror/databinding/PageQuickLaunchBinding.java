/*
 * Checks that a quick-launch onboarding page layout holds six required children before it returns
 * a new binding. They are a Lottie header, header and title texts, an OnboardingItem, a scroll
 * view and a guideline. Lookups follow a fixed order inside a labeled block, and any null result
 * breaks out. The id then stored in viewId becomes the message of a NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.onboarding.OnboardingItem;

import binding.ViewBinding;

/**
 * Binding for the quick launch onboarding page; checks that all required child views exist.
 */
public final class PageQuickLaunchBinding implements ViewBinding {

  @NonNull
  public static PageQuickLaunchBinding bind(@NonNull View rootView) {
    // Tracks which id is being checked; because it is assigned before each lookup, a break leaves
    // it pointing at the view that failed.
    int viewId;
    missingId: {
      viewId = R.id.header_image_view;
      LottieAnimationView headerImageView = (LottieAnimationView) m_2.a1(viewId, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      viewId = R.id.header_text_view;
      TextView headerTextView = (TextView) m_2.a1(viewId, rootView);
      if (headerTextView == null) {
        break missingId;
      }

      viewId = R.id.quick_launch_item;
      OnboardingItem quickLaunchItem = (OnboardingItem) m_2.a1(viewId, rootView);
      if (quickLaunchItem == null) {
        break missingId;
      }

      viewId = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) m_2.a1(viewId, rootView);
      if (scrollView == null) {
        break missingId;
      }

      viewId = R.id.title_text_view;
      TextView titleTextView = (TextView) m_2.a1(viewId, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      viewId = R.id.top2_horizontal;
      Guideline top2Horizontal = (Guideline) m_2.a1(viewId, rootView);
      if (top2Horizontal == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only after all six lookups return non-null and the root cast succeeds.
      return new PageQuickLaunchBinding();
    }
    // If several views are absent, only the first in lookup order is reported. With
    // header_text_view and quick_launch_item both missing, the message names header_text_view.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
