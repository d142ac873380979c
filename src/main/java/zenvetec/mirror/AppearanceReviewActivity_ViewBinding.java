/*
 * Connects the activity's view fields and click handling to views found under a root view, and
 * undoes this on unbind. Required views are looked up by id and cast to their field types. Each
 * clickable view gets a listener built from this binding and the target, and is kept in a field so
 * unbind can detach it. The share button is optional and is bound only if findViewById finds it. A
 * second unbind throws, because the first one clears the target.
 */
package zenvetec.mirror;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class AppearanceReviewActivity_ViewBinding implements Unbinder {
  private AppearanceReviewActivity target;

  private View previewView;
  private View previewImageView;
  private View howToView;
  private View howTo2View;
  private View howToButtonView;
  private View saveButtonView;
  private View startStopButtonView;
  private View shareButtonView;

  public AppearanceReviewActivity_ViewBinding(AppearanceReviewActivity target, View source) {
    this.target = target;

    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'bottomPanel'", ViewGroup.class);
    View view;
    // One lookup feeds both the field and the click listener; the description string names both in
    // the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'onPreviewClick'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", Preview.class);
    previewView = view;
    view.setOnClickListener(new PreviewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rotated_preview_image, "field 'previewImage' and method 'onPreviewImageClick'");
    target.previewImage = Utils.castView(view, R.id.rotated_preview_image, "field 'previewImage'", RotatedImageView.class);
    previewImageView = view;
    view.setOnClickListener(new PreviewImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.howto1, "field 'howTo' and method 'onHowToClick'");
    target.howTo = view;
    howToView = view;
    view.setOnClickListener(new HowToClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.howto2, "field 'howTo2' and method 'onHowTo2Click'");
    target.howTo2 = view;
    howTo2View = view;
    view.setOnClickListener(new HowTo2ClickListener(this, target));
    target.backgroundView = Utils.findRequiredView(source, R.id.background, "field 'backgroundView'");
    // The seek bar id comes from a different R class than the other views.
    target.seekBar = Utils.findRequiredViewAsType(source, com.facebook.ads.R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.recordingLight = Utils.findRequiredViewAsType(source, R.id.recording_light, "field 'recordingLight'", ImageView.class);
    target.tapScreenContainer = Utils.findRequiredView(source, R.id.tap_screen_container, "field 'tapScreenContainer'");
    target.tiltScreenContainer = Utils.findRequiredView(source, R.id.tilt_container, "field 'tiltScreenContainer'");
    view = Utils.findRequiredView(source, R.id.how_to_button, "field 'howToButton' and method 'onHowToButtonClick'");
    target.howToButton = Utils.castView(view, R.id.how_to_button, "field 'howToButton'", ImageView.class);
    howToButtonView = view;
    view.setOnClickListener(new HowToButtonClickListener(this, target));
    target.startStopText = Utils.findRequiredViewAsType(source, R.id.start_stop_text, "field 'startStopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveImageButton'");
    target.saveImageButton = Utils.castView(view, R.id.save_button, "field 'saveImageButton'", ImageButton.class);
    saveButtonView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    // Bound only for its listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.start_stop_button, "method 'onStartStopButtonClick'");
    startStopButtonView = view;
    view.setOnClickListener(new StartStopClickListener(this, target));
    // findViewById returns null when the layout has no share button, and then nothing is bound.
    view = source.findViewById(R.id.share_button);
    if (view != null) {
      shareButtonView = view;
      view.setOnClickListener(new ShareClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    AppearanceReviewActivity target = this.target;
    // The target is cleared right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer references its views
    // through them.
    target.bottomPanel = null;
    target.preview = null;
    target.previewImage = null;
    target.howTo = null;
    target.howTo2 = null;
    target.backgroundView = null;
    target.seekBar = null;
    target.recordingLight = null;
    target.tapScreenContainer = null;
    target.tiltScreenContainer = null;
    target.howToButton = null;
    target.startStopText = null;
    target.saveImageButton = null;

    // Detaches each stored view's listener, then drops the stored view.
    previewView.setOnClickListener(null);
    previewView = null;
    previewImageView.setOnClickListener(null);
    previewImageView = null;
    howToView.setOnClickListener(null);
    howToView = null;
    howTo2View.setOnClickListener(null);
    howTo2View = null;
    howToButtonView.setOnClickListener(null);
    howToButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    startStopButtonView.setOnClickListener(null);
    startStopButtonView = null;
    // Null when the layout had no share button.
    if (shareButtonView != null) {
      shareButtonView.setOnClickListener(null);
      shareButtonView = null;
    }
  }
}
