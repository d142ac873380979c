/*
 * Checks that a vibration-and-sound onboarding page layout holds nine required children before it
 * returns a new binding. They include an item container, a note image, and two OnboardingItems for
 * sound and vibration alongside the header, title, scroll view and guideline. Each id is looked up
 * in a fixed order inside a labeled block. The first null result breaks out, and that id names the
 * missing view in a NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.onboarding.OnboardingItem;

import binding.ViewBinding;

/**
 * Binding for the vibration and sound onboarding page; checks that all required child views exist.
 */
public final class PageVibrationSoundBinding implements ViewBinding {

  @NonNull
  public static PageVibrationSoundBinding bind(@NonNull View rootView) {
    // Assigned immediately before each lookup so that, after a break, it identifies exactly the
    // view that was missing.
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

      viewId = R.id.note_image_view;
      AppCompatImageView noteImageView = (AppCompatImageView) m_2.a1(viewId, rootView);
      if (noteImageView == null) {
        break missingId;
      }

      viewId = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) m_2.a1(viewId, rootView);
      if (scrollView == null) {
        break missingId;
      }

      viewId = R.id.sound_item;
      OnboardingItem soundItem = (OnboardingItem) m_2.a1(viewId, rootView);
      if (soundItem == null) {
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

      // Checked last, so a layout missing both this and an earlier view reports only the earlier
      // one.
      viewId = R.id.vibration_item;
      OnboardingItem vibrationItem = (OnboardingItem) m_2.a1(viewId, rootView);
      if (vibrationItem == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only when all nine lookups are non-null and the root cast has succeeded.
      return new PageVibrationSoundBinding();
    }
    // For example, if note_image_view is absent, the three checks before it pass and the message
    // ends with note_image_view's resource name.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
