/*
 * Checks that an optic-view onboarding page layout holds six required children before it returns a
 * new binding. They are a Lottie header, header and title texts, an OnboardingItem, a scroll view
 * and a guideline. Each lookup runs in a fixed order, and the first null breaks out of the labeled
 * block. The id it was checking then names the missing view in a NullPointerException.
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
 * Binding for the optic view onboarding page; checks that all required child views exist.
 */
public final class PageOpticViewBinding implements ViewBinding {

  @NonNull
  public static PageOpticViewBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it is the id of the first view that was not
    // found, not of any later one.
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

      viewId = R.id.large_view_item;
      OnboardingItem largeViewItem = (OnboardingItem) m_2.a1(viewId, rootView);
      if (largeViewItem == null) {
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
      // Only reached when all six lookups are non-null and the root cast has succeeded.
      return new PageOpticViewBinding();
    }
    // For example, with scroll_view absent the first three checks pass, the fourth breaks out, and
    // the message ends with scroll_view's resource name.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
