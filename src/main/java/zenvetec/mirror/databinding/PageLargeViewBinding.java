/*
 * Checks that a large-view onboarding page layout holds seven required children before it returns
 * a new binding. They are a Lottie header, header and title texts, an item container, an
 * OnboardingItem, a scroll view and a guideline. Lookups run in a fixed order inside a labeled
 * block. Any null result breaks out, and the id left in viewId names the missing view in a
 * NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;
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
 * Binding for the large view onboarding page; checks that all required child views exist.
 */
public final class PageLargeViewBinding implements ViewBinding {

  @NonNull
  public static PageLargeViewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds exactly the id that failed. A
    // lookup added without setting it first would report the wrong view.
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

      viewId = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) m_2.a1(viewId, rootView);
      if (itemContainer == null) {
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
      // The root cast runs only after every child check passes, so a root of the wrong type gives
      // a ClassCastException rather than the missing-view error.
      return new PageLargeViewBinding();
    }
    // For example, if only item_container is absent, the two header checks pass, the third breaks
    // out, and the message carries item_container's resource name.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
