/*
 * Checks that an inflated view-mode picker layout holds an arrow image and a RecyclerView, in that
 * order, and that its root is a ConstraintLayout, before it returns a new binding.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import zenvetec.mirror.free.R;

import unnamed.Preconditions2;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ViewModePickerBinding implements ViewBinding {
  public static ViewModePickerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.pickerRV;
      RecyclerView pickerRV = (RecyclerView) ViewFinder.find(id, rootView);
      if (pickerRV == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new ViewModePickerBinding();
    }
    // id holds whichever of the two lookups failed, so the message names that resource.
    Preconditions2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
