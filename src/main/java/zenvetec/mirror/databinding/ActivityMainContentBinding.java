/*
 * Binds the main content layout, which holds the camera preview, the seek bars and the control
 * buttons. bind looks up seventeen child views in a fixed order, each inside its own null check,
 * and updates id before every lookup so the exception names the first view that is missing. When
 * every lookup succeeds, the root is cast to ConstraintLayout and passed with the children to the
 * constructor, which copies each one into a public final field.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import k0.h0.a;

import zenvetec.mirror.Preview;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.HidingSeekBar;
import zenvetec.mirror.view.SeekBarRotator;
import zenvetec.mirror.view.custom.HorizontalModePicker;
import zenvetec.mirror.view.custom.RotatedImageView;

/**
 * Every view in the layout is exposed as a public final field, filled once by bind and never
 * reassigned.
 */
public final class ActivityMainContentBinding implements a {
    public final ImageButton backButton;
    /**
     * Typed as plain View, so any widget type under bottom_container satisfies bind, and callers
     * get only View methods unless they cast it themselves.
     */
    public final View bottomContainer;
    public final Guideline bottomGuide;
    /**
     * exposureBar and zoomBar share the HidingSeekBar type, so only the ids exposure_bar and
     * zoom_bar decide which is which.
     */
    public final HidingSeekBar exposureBar;
    public final ImageButton hamburgerButton;
    public final AppCompatImageView howToButton;
    public final ImageButton lightBulbButton;
    public final HorizontalModePicker modePicker;
    public final ImageView menuButton;
    public final Preview preview;
    public final AppCompatImageView previewPlaceholder;
    public final RotatedImageView rotatedPreviewImage;
    public final AppCompatSeekBar seekBarPlayback;
    public final ConstraintLayout rootView;
    /**
     * The two playback guidelines come from vertical_guide_playback_1 and
     * vertical_guide_playback_2 and are required like every other view.
     */
    public final Guideline verticalGuidePlayback1;
    public final Guideline verticalGuidePlayback2;
    public final HidingSeekBar zoomBar;
    /**
     * Holds the view under zoom_bar_container, which bind looks up only after zoomBar itself was
     * found.
     */
    public final SeekBarRotator zoomBarContainer;

    /**
     * Arguments are assigned by position. hidingSeekBar and hidingSeekBar2 become exposureBar and
     * zoomBar. imageButton, imageButton2 and imageButton3 become backButton, hamburgerButton and
     * lightBulbButton. guideline, guideline2 and guideline3 become bottomGuide,
     * verticalGuidePlayback1 and verticalGuidePlayback2. Swapping same-typed arguments still
     * compiles and silently crosses the fields.
     */
    public ActivityMainContentBinding(ConstraintLayout constraintLayout, ImageButton imageButton, View view, Guideline guideline, HidingSeekBar hidingSeekBar, ImageButton imageButton2, AppCompatImageView appCompatImageView, ImageButton imageButton3, ImageView imageView, HorizontalModePicker horizontalModePicker, Preview preview, AppCompatImageView appCompatImageView2, RotatedImageView rotatedImageView, AppCompatSeekBar appCompatSeekBar, Guideline guideline2, Guideline guideline3, HidingSeekBar hidingSeekBar2, SeekBarRotator seekBarRotator) {
        this.rootView = constraintLayout;
        this.backButton = imageButton;
        this.bottomContainer = view;
        this.bottomGuide = guideline;
        this.exposureBar = hidingSeekBar;
        this.hamburgerButton = imageButton2;
        this.howToButton = appCompatImageView;
        this.lightBulbButton = imageButton3;
        this.menuButton = imageView;
        this.modePicker = horizontalModePicker;
        this.preview = preview;
        this.previewPlaceholder = appCompatImageView2;
        this.rotatedPreviewImage = rotatedImageView;
        this.seekBarPlayback = appCompatSeekBar;
        this.verticalGuidePlayback1 = guideline2;
        this.verticalGuidePlayback2 = guideline3;
        this.zoomBar = hidingSeekBar2;
        this.zoomBarContainer = seekBarRotator;
    }

    /**
     * Example: suppose the layout lacks rotated_preview_image. The lookups through
     * preview_placeholder succeed, id becomes rotated_preview_image, and that lookup returns null.
     * The five remaining lookups are skipped and the method throws with that name. findViewById
     * searches the root and its descendants, so a view nested at any depth counts.
     */
    public static ActivityMainContentBinding bind(View view) {
        int id = R.id.back_button;
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.back_button);
        if (imageButton != null) {
            id = R.id.bottom_container;
            // No cast is applied here, so unlike the other lookups this one can fail only by being
            // absent, never by having the wrong type.
            View bottomContainer = view.findViewById(R.id.bottom_container);
            if (bottomContainer != null) {
                id = R.id.bottom_guide;
                Guideline guideline = (Guideline) view.findViewById(R.id.bottom_guide);
                if (guideline != null) {
                    id = R.id.exposure_bar;
                    // A view that exists under exposure_bar but is not a HidingSeekBar raises
                    // ClassCastException here, not the missing-view exception below.
                    HidingSeekBar hidingSeekBar = (HidingSeekBar) view.findViewById(R.id.exposure_bar);
                    if (hidingSeekBar != null) {
                        id = R.id.hamburger_button;
                        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.hamburger_button);
                        if (imageButton2 != null) {
                            id = R.id.how_to_button;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.how_to_button);
                            if (appCompatImageView != null) {
                                id = R.id.light_bulb_button;
                                ImageButton imageButton3 = (ImageButton) view.findViewById(R.id.light_bulb_button);
                                if (imageButton3 != null) {
                                    id = R.id.menu_button;
                                    ImageView imageView = (ImageView) view.findViewById(R.id.menu_button);
                                    if (imageView != null) {
                                        id = R.id.mode_picker;
                                        HorizontalModePicker horizontalModePicker = (HorizontalModePicker) view.findViewById(R.id.mode_picker);
                                        if (horizontalModePicker != null) {
                                            id = R.id.preview;
                                            // The layout must declare zenvetec.mirror.Preview or a
                                            // subclass under this id.
                                            Preview preview = (Preview) view.findViewById(R.id.preview);
                                            if (preview != null) {
                                                id = R.id.preview_placeholder;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.preview_placeholder);
                                                if (appCompatImageView2 != null) {
                                                    id = R.id.rotated_preview_image;
                                                    RotatedImageView rotatedImageView = (RotatedImageView) view.findViewById(R.id.rotated_preview_image);
                                                    if (rotatedImageView != null) {
                                                        id = R.id.seek_bar_playback;
                                                        // The playback seek bar is a stock AppCompatSeekBar,
                                                        // unlike the two HidingSeekBar fields found before
                                                        // and after it.
                                                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) view.findViewById(R.id.seek_bar_playback);
                                                        if (appCompatSeekBar != null) {
                                                            id = R.id.vertical_guide_playback_1;
                                                            Guideline guideline2 = (Guideline) view.findViewById(R.id.vertical_guide_playback_1);
                                                            if (guideline2 != null) {
                                                                id = R.id.vertical_guide_playback_2;
                                                                Guideline guideline3 = (Guideline) view.findViewById(R.id.vertical_guide_playback_2);
                                                                if (guideline3 != null) {
                                                                    id = R.id.zoom_bar;
                                                                    HidingSeekBar hidingSeekBar2 = (HidingSeekBar) view.findViewById(R.id.zoom_bar);
                                                                    if (hidingSeekBar2 != null) {
                                                                        id = R.id.zoom_bar_container;
                                                                        SeekBarRotator seekBarRotator = (SeekBarRotator) view.findViewById(R.id.zoom_bar_container);
                                                                        if (seekBarRotator != null) {
                                                                            // Reached only after all seventeen lookups
                                                                            // succeeded. The root is cast to ConstraintLayout
                                                                            // last, so a wrong root type fails only once every
                                                                            // child has been found.
                                                                            return new ActivityMainContentBinding((ConstraintLayout) view, imageButton, bottomContainer, guideline, hidingSeekBar, imageButton2, appCompatImageView, imageButton3, imageView, horizontalModePicker, preview, appCompatImageView2, rotatedImageView, appCompatSeekBar, guideline2, guideline3, hidingSeekBar2, seekBarRotator);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through here. getResourceName renders id as
        // package:type/entry, so the message points at the layout entry to add rather than a raw
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
