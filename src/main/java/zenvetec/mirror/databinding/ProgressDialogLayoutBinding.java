/*
 * Checks an inflated progress dialog layout and wraps its root view. bind requires a progress bar
 * and a title view, and the root itself must be a ConstraintLayout or the cast throws. getRoot
 * returns the root that was passed to bind.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zenvetec.mirror.free.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  private final View rootView;

  private ProgressDialogLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProgressDialogLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewFinder.find(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(id, rootView);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new ProgressDialogLayoutBinding(rootView);
    }
    // A missing child leads here with id still set to it, and Kotlin's Intrinsics.throwJavaNpe
    // throws a NullPointerException carrying that resource name, so the return below is not
    // reached.
    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
