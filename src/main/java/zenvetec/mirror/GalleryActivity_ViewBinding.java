/*
 * Links GalleryActivity's adFrame field to its view after the base class binds its own views, and
 * clears the field again on unbind.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class GalleryActivity_ViewBinding extends BaseAdsActivity_ViewBinding {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws. Otherwise the target is dropped first, then adFrame, then the base
    // class bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adFrame = null;

    super.unbind();
  }
}
