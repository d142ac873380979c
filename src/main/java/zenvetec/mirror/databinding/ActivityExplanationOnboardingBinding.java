/*
 * Checks that an inflated onboarding screen layout contains seven required child views before it
 * returns a new binding. Those views are two guidelines, a bottom text, a page indicator, next and
 * skip texts and a ViewPager2. Each id is looked up in a fixed order inside a labeled block, and
 * the first null result breaks out. The id that failed then becomes the message of a
 * NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView2;

import zenvetec.mirror.free.R;

import binding.ViewBinding;

/**
 * Binding for the explanation onboarding screen; checks that all required child views exist.
 */
public final class ActivityExplanationOnboardingBinding implements ViewBinding {

  @NonNull
  public static ActivityExplanationOnboardingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. Each assignment must come before its lookup, or the error would report the previous
    // id.
    int viewId;
    missingId: {
      viewId = R.id.bottom_horizontal;
      Guideline bottomHorizontal = (Guideline) m_2.a1(viewId, rootView);
      if (bottomHorizontal == null) {
        break missingId;
      }

      viewId = R.id.botton_text_view;
      TextView bottomTextView = (TextView) m_2.a1(viewId, rootView);
      if (bottomTextView == null) {
        break missingId;
      }

      viewId = R.id.indicator;
      PageIndicatorView2 indicatorView = (PageIndicatorView2) m_2.a1(viewId, rootView);
      if (indicatorView == null) {
        break missingId;
      }

      viewId = R.id.next_text_view;
      TextView nextTextView = (TextView) m_2.a1(viewId, rootView);
      if (nextTextView == null) {
        break missingId;
      }

      viewId = R.id.skip_text_view;
      TextView skipTextView = (TextView) m_2.a1(viewId, rootView);
      if (skipTextView == null) {
        break missingId;
      }

      viewId = R.id.top_horizontal;
      Guideline topHorizontal = (Guideline) m_2.a1(viewId, rootView);
      if (topHorizontal == null) {
        break missingId;
      }

      viewId = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) m_2.a1(viewId, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only when all seven lookups are non-null; the cast just above can still throw a
      // ClassCastException if the root has another type.
      return new ActivityExplanationOnboardingBinding();
    }
    // Reached only through a break. For example, if the indicator lookup returns null, viewId
    // still equals R.id.indicator, and that resource name ends the message.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
