/*
 * Binds the simplified main-content layout. bind looks up seventeen required child views by id
 * inside the given root, one after another, and stops at the first one that is absent. If all are
 * found, bind passes them to the constructor together with the root cast to ConstraintLayout, and
 * the constructor only stores them. A local id tracks the current lookup, so the
 * NullPointerException thrown on failure names the view that was missing. Callers then use the
 * public fields; no other state is kept.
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
import zenvetec.mirror.view.SeekBarRotator;
import zenvetec.mirror.view.custom.HidingSimplifiedSeekBar;
import zenvetec.mirror.view.custom.HorizontalModePicker;
import zenvetec.mirror.view.custom.RotatedImageView;

/**
 * Holds one reference per required view. When an instance is built by bind, every field is
 * non-null, because bind throws before construction if any lookup fails.
 */
public final class ActivityMainContentSimplifiedBinding implements a {
    /**
     * This is the view passed to bind, cast rather than searched for, so it is the same object and
     * not one of its children.
     */
    public final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final View bottomContainer;
    public final Guideline bottomGuide;
    public final HidingSimplifiedSeekBar exposureBar;
    public final ImageButton hamburgerButton;
    public final AppCompatImageView howToButton;
    public final ImageButton lightBulbButton;
    public final ImageView menuButton;
    public final HorizontalModePicker modePicker;
    public final Preview preview;
    public final AppCompatImageView previewPlaceholder;
    public final RotatedImageView rotatedPreviewImage;
    public final AppCompatSeekBar seekBarPlayback;
    public final Guideline verticalGuidePlayback1;
    public final Guideline verticalGuidePlayback2;
    public final HidingSimplifiedSeekBar zoomBar;
    public final SeekBarRotator zoomBarContainer;

    /**
     * Stores each argument as given and checks none of them for null. The non-null guarantee comes
     * only from going through bind.
     */
    public ActivityMainContentSimplifiedBinding(ConstraintLayout rootView, ImageButton backButton, View bottomContainer, Guideline bottomGuide, HidingSimplifiedSeekBar exposureBar, ImageButton hamburgerButton, AppCompatImageView howToButton, ImageButton lightBulbButton, ImageView menuButton, HorizontalModePicker modePicker, Preview preview, AppCompatImageView previewPlaceholder, RotatedImageView rotatedPreviewImage, AppCompatSeekBar seekBarPlayback, Guideline verticalGuidePlayback1, Guideline verticalGuidePlayback2, HidingSimplifiedSeekBar zoomBar, SeekBarRotator zoomBarContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomContainer = bottomContainer;
        this.bottomGuide = bottomGuide;
        this.exposureBar = exposureBar;
        this.hamburgerButton = hamburgerButton;
        this.howToButton = howToButton;
        this.lightBulbButton = lightBulbButton;
        this.menuButton = menuButton;
        this.modePicker = modePicker;
        this.preview = preview;
        this.previewPlaceholder = previewPlaceholder;
        this.rotatedPreviewImage = rotatedPreviewImage;
        this.seekBarPlayback = seekBarPlayback;
        this.verticalGuidePlayback1 = verticalGuidePlayback1;
        this.verticalGuidePlayback2 = verticalGuidePlayback2;
        this.zoomBar = zoomBar;
        this.zoomBarContainer = zoomBarContainer;
    }

    /**
     * The lookups are nested, so each one runs only after the previous one has succeeded.
     * findViewById searches the given view and its descendants. The method either returns a filled
     * binding or throws; it never returns null.
     */
    public static ActivityMainContentSimplifiedBinding bind(View view) {
        // id is reassigned just before each lookup. When control falls out of the nested ifs, it
        // therefore still holds the id of the first view that was not found.
        int id = R.id.back_button;
        ImageButton ib = view.findViewById(R.id.back_button);
        if (ib != null) {
            id = R.id.bottom_container;
            // The local variable is named View, the same as the type. Java allows this, and the
            // variable becomes the bottomContainer argument.
            View View = view.findViewById(R.id.bottom_container);
            if (View != null) {
                id = R.id.bottom_guide;
                Guideline g = view.findViewById(R.id.bottom_guide);
                if (g != null) {
                    id = R.id.exposure_bar;
                    HidingSimplifiedSeekBar hidingSeekBar = view.findViewById(R.id.exposure_bar);
                    if (hidingSeekBar != null) {
                        id = R.id.hamburger_button;
                        ImageButton ibh = view.findViewById(R.id.hamburger_button);
                        if (ibh != null) {
                            id = R.id.how_to_button;
                            AppCompatImageView iv = view.findViewById(R.id.how_to_button);
                            if (iv != null) {
                                id = R.id.light_bulb_button;
                                ImageButton ibl = view.findViewById(R.id.light_bulb_button);
                                if (ibl != null) {
                                    id = R.id.menu_button;
                                    ImageView iv2 = view.findViewById(R.id.menu_button);
                                    if (iv2 != null) {
                                        id = R.id.mode_picker;
                                        HorizontalModePicker modePicker = view.findViewById(R.id.mode_picker);
                                        if (modePicker != null) {
                                            id = R.id.preview;
                                            Preview preview = view.findViewById(R.id.preview);
                                            if (preview != null) {
                                                id = R.id.preview_placeholder;
                                                AppCompatImageView apiv = view.findViewById(R.id.preview_placeholder);
                                                if (apiv != null) {
                                                    id = R.id.rotated_preview_image;
                                                    RotatedImageView rotatedImageView = view.findViewById(R.id.rotated_preview_image);
                                                    if (rotatedImageView != null) {
                                                        id = R.id.seek_bar_playback;
                                                        AppCompatSeekBar appCompatSeekBar = view.findViewById(R.id.seek_bar_playback);
                                                        if (appCompatSeekBar != null) {
                                                            id = R.id.vertical_guide_playback_1;
                                                            Guideline guideline1 = view.findViewById(R.id.vertical_guide_playback_1);
                                                            if (guideline1 != null) {
                                                                id = R.id.vertical_guide_playback_2;
                                                                Guideline guideline2 = view.findViewById(R.id.vertical_guide_playback_2);
                                                                if (guideline2 != null) {
                                                                    id = R.id.zoom_bar;
                                                                    HidingSimplifiedSeekBar zoomBar = view.findViewById(R.id.zoom_bar);
                                                                    if (zoomBar != null) {
                                                                        id = R.id.zoom_bar_container;
                                                                        SeekBarRotator zoomBarContainer = view.findViewById(R.id.zoom_bar_container);
                                                                        if (zoomBarContainer != null) {
                                                                            // All seventeen lookups have succeeded at this
                                                                            // point. The root is cast to ConstraintLayout, so a
                                                                            // root of any other class fails here with
                                                                            // ClassCastException instead of the missing-view
                                                                            // exception.
                                                                            return new ActivityMainContentSimplifiedBinding((ConstraintLayout) view,
                                                                                    ib,
                                                                                    View,
                                                                                    g,
                                                                                    hidingSeekBar,
                                                                                    ibh, iv,
                                                                                    ibl,
                                                                                    iv2,
                                                                                    modePicker, preview,
                                                                                    apiv, rotatedImageView, appCompatSeekBar, guideline1, guideline2, zoomBar, zoomBarContainer);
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
        // Reached only when some lookup returned null. For example, if back_button and
        // bottom_container are found but bottom_guide is not, id was last set to
        // R.id.bottom_guide. getResourceName turns that int into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
