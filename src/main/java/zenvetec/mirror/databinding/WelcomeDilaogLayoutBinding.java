/*
 * Checks that a welcome dialog layout holds four required TextViews before it returns a new
 * binding. They are a message, a title, and the negative and positive buttons, which are typed as
 * TextView here. They are looked up in a fixed order, and the first missing one becomes the
 * message of a NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import zenvetec.mirror.free.R;

import binding.ViewBinding;

/**
 * Binding for the welcome dialog layout; checks that all required child views exist.
 */
public final class WelcomeDilaogLayoutBinding implements ViewBinding {

  @NonNull
  public static WelcomeDilaogLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id that failed.
    int viewId;
    missingId: {
      viewId = R.id.message_text_view;
      TextView messageTextView = (TextView) m_2.a1(viewId, rootView);
      if (messageTextView == null) {
        break missingId;
      }

      viewId = R.id.negative_button;
      TextView negativeButton = (TextView) m_2.a1(viewId, rootView);
      if (negativeButton == null) {
        break missingId;
      }

      viewId = R.id.positive_button;
      TextView positiveButton = (TextView) m_2.a1(viewId, rootView);
      if (positiveButton == null) {
        break missingId;
      }

      viewId = R.id.title_text_view;
      TextView titleTextView = (TextView) m_2.a1(viewId, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new WelcomeDilaogLayoutBinding();
    }
    // For example, if positive_button is absent, viewId equals R.id.positive_button, and its
    // resource name is appended to the message.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
