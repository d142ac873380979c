/*
 * ButterKnife binding for MainActivity. The constructor first lets the base binding run, then
 * looks up each required view in source, casts it into the activity's fields, and attaches
 * debounced click listeners that call the activity's handlers. unbind reverses this: it nulls
 * every field and listener it set, lets the base clear its own, and throws if called a second
 * time.
 */
package zenvetec.mirror;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class MainActivity_ViewBinding extends MirrorBaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private MainActivity target2;
    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View reviewClickView;
    private View howToClickView;
    private View startStopClickView;
    private View saveClickView;
    private View shareClickView;

    /**
     * Each lookup throws with the quoted description if the id is missing from the layout or the
     * view has the wrong type.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target2 = target;
        // The review button is both a field and a click target, so it is looked up once, cast, and
        // then given its listener.
        View view = Utils.findRequiredView(source, R.id.appearance_review_button, "field 'appearanceViewButton' and method 'onAppearanceReviewClick'");
        target.appearanceViewButton = Utils.castView(view, R.id.appearance_review_button, "field 'appearanceViewButton'", ImageButton.class);
        this.reviewClickView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAppearanceReviewClick();
            }
        });
        target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'bottomPanel'", ViewGroup.class);
        target.previewImage = Utils.findRequiredViewAsType(source, R.id.rotated_preview_image, "field 'previewImage'", RotatedImageView.class);
        target.howTo = Utils.findRequiredView(source, R.id.howto1, "field 'howTo'");
        target.howTo2 = Utils.findRequiredView(source, R.id.howto2, "field 'howTo2'");
        View findRequiredView = Utils.findRequiredView(source, R.id.how_to_button, "field 'howToButton' and method 'onHowToClick'");
        target.howToButton = Utils.castView(findRequiredView, R.id.how_to_button, "field 'howToButton'", ImageView.class);
        this.howToClickView = findRequiredView;
        // onHowToClick receives the clicked view, which it hides when it opens an overlay.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHowToClick(clicked);
            }
        });
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
        target.closeButton2 = Utils.findRequiredViewAsType(source, R.id.close_button2, "field 'closeButton2'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.seekBarThumb = Utils.findRequiredViewAsType(source, R.id.seek_bar_thumb, "field 'seekBarThumb'", ImageView.class);
        target.recordingLight = Utils.findRequiredViewAsType(source, R.id.recording_light, "field 'recordingLight'", ImageView.class);
        target.tapScreenContainer = Utils.findRequiredView(source, R.id.tap_screen_container, "field 'tapScreenContainer'");
        target.tiltScreenContainer = Utils.findRequiredView(source, R.id.tilt_container, "field 'tiltScreenContainer'");
        target.startStopText = Utils.findRequiredViewAsType(source, R.id.start_stop_text, "field 'startStopText'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.start_stop_button, "field 'startStopButton' and method 'onStartStopButtonClick'");
        target.startStopButton = Utils.castView(view2, R.id.start_stop_button, "field 'startStopButton'", ImageView.class);
        this.startStopClickView = view2;
        // Debouncing keeps a double tap from starting a recording and immediately stopping it
        // again.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStartStopButtonClick();
            }
        });
        // Save and share are looked up as required views, so the layout must contain both.
        View view3 = Utils.findRequiredView(source, R.id.save3d_button, "field 'saveImageButton'");
        target.saveImageButton = Utils.castView(view3, R.id.save3d_button, "field 'saveImageButton'", ImageButton.class);
        this.saveClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveButtonClick();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.share3d_button, "field 'share3dImageButton'");
        target.share3dImageButton = Utils.castView(view4, R.id.share3d_button, "field 'share3dImageButton'", ImageButton.class);
        this.shareClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShareButtonClick();
            }
        });
        target.appearanceTiltText = Utils.findRequiredViewAsType(source, R.id.appearance_tilt_text, "field 'appearanceTiltText'", TextView.class);
    }

    /**
     * The guard fails on a second call because target2 is cleared first. Removing the listeners
     * stops these views from calling into the activity after unbinding.
     */
    @Override
    public void unbind() {
        MainActivity mainActivity = this.target2;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;
        mainActivity.appearanceViewButton = null;
        mainActivity.bottomPanel = null;
        mainActivity.previewImage = null;
        mainActivity.howTo = null;
        mainActivity.howTo2 = null;
        mainActivity.howToButton = null;
        mainActivity.closeButton = null;
        mainActivity.closeButton2 = null;
        mainActivity.seekBar = null;
        mainActivity.seekBarThumb = null;
        mainActivity.recordingLight = null;
        mainActivity.tapScreenContainer = null;
        mainActivity.tiltScreenContainer = null;
        mainActivity.startStopText = null;
        mainActivity.startStopButton = null;
        mainActivity.saveImageButton = null;
        mainActivity.share3dImageButton = null;
        mainActivity.appearanceTiltText = null;
        this.reviewClickView.setOnClickListener(null);
        this.reviewClickView = null;
        this.howToClickView.setOnClickListener(null);
        this.howToClickView = null;
        this.startStopClickView.setOnClickListener(null);
        this.startStopClickView = null;
        this.saveClickView.setOnClickListener(null);
        this.saveClickView = null;
        this.shareClickView.setOnClickListener(null);
        this.shareClickView = null;
        // Runs last, so the base class clears its fields after this class's own.
        super.unbind();
    }
}
