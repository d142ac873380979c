/*
 * Binds ImageViewerActivity's viewPager and sends taps on the share and delete buttons to
 * onShareClick and onDeleteClick. It keeps both button views so that unbind can remove their
 * listeners.
 */
package zenvetec.mirror;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  private View shareButtonView;

  private View deleteButtonView;

  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the error names the field
    // or method.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.full_image_viewer, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onShareClick'");
    shareButtonView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onDeleteClick'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Clearing the listeners stops these buttons from calling into the released activity. A second
    // unbind throws before reaching this point.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
