/*
 * Binds a variant of the main-content layout that adds an ad frame and an included ads view, and
 * has no hamburger button or mode picker. bind first requires the adFrame FrameLayout and the ads
 * view, and turns the ads view into an IncludeAdsBinding. It then checks fifteen more children in
 * a fixed order and throws a NullPointerException naming the first one that is absent. On success
 * the constructor keeps the root and sixteen child views in public final fields.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
import zenvetec.mirror.view.custom.RotatedImageView;

public final class ActivityMainContentTempSimplifiedBinding implements a {
    public final ConstraintLayout rootView;
    /**
     * Looked up by its own id, adFrame, separately from the included ads view; bind requires both
     * to be present.
     */
    public final FrameLayout adFrame;
    public final ImageButton backButton;
    public final View bottomContainer;
    public final Guideline bottomGuide;
    public final HidingSimplifiedSeekBar exposureBar;
    public final AppCompatImageView howToButton;
    public final ImageButton lightBulbButton;
    public final ImageView menuButton;
    public final Preview preview;
    public final AppCompatImageView previewPlaceholder;
    public final RotatedImageView rotatedPreviewImage;
    public final AppCompatSeekBar seekBarPlayback;
    public final Guideline verticalGuidePlayback1;
    public final Guideline verticalGuidePlayback2;
    public final HidingSimplifiedSeekBar zoomBar;
    public final SeekBarRotator zoomBarContainer;

    // the bound ads include is accepted but not kept in a field
    public ActivityMainContentTempSimplifiedBinding(ConstraintLayout rootView, FrameLayout adFrame, IncludeAdsBinding includeAdsBinding, ImageButton backButton, View bottomContainer, Guideline bottomGuide, HidingSimplifiedSeekBar exposureBar, AppCompatImageView howToButton, ImageButton lightBulbButton, ImageView menuButton, Preview preview, AppCompatImageView previewPlaceholder, RotatedImageView rotatedPreviewImage, AppCompatSeekBar seekBarPlayback, Guideline verticalGuidePlayback1, Guideline verticalGuidePlayback2, HidingSimplifiedSeekBar zoomBar, SeekBarRotator zoomBarContainer) {
        // Only the root and the sixteen child views are stored, and no argument is checked for
        // null here.
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.bottomContainer = bottomContainer;
        this.bottomGuide = bottomGuide;
        this.exposureBar = exposureBar;
        this.howToButton = howToButton;
        this.lightBulbButton = lightBulbButton;
        this.menuButton = menuButton;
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
     * Uses the same first-missing-view rule as the other bindings, with one extra step: the ads
     * view is handed to IncludeAdsBinding.bind as soon as it is found, before any later child is
     * looked up.
     */
    public static ActivityMainContentTempSimplifiedBinding bind(View view) {
        int id = R.id.adFrame;
        FrameLayout frameLayout = view.findViewById(R.id.adFrame);
        if (frameLayout != null) {
            id = R.id.ads;
            // Here bind only needs this view to be present. It is used solely to build the nested
            // binding on the next step.
            View ads = view.findViewById(R.id.ads);
            if (ads != null) {
                // This step does not change id, which still holds R.id.ads until the next
                // assignment moves it to back_button.
                IncludeAdsBinding includeAdsBinding = IncludeAdsBinding.bind(ads);
                id = R.id.back_button;
                ImageButton imageButton = view.findViewById(R.id.back_button);
                if (imageButton != null) {
                    id = R.id.bottom_container;
                    // The local variable is named View, the same as the type. It becomes the
                    // bottomContainer argument.
                    View View = view.findViewById(R.id.bottom_container);
                    if (View != null) {
                        id = R.id.bottom_guide;
                        Guideline g = view.findViewById(R.id.bottom_guide);
                        if (g != null) {
                            id = R.id.exposure_bar;
                            HidingSimplifiedSeekBar hidingSeekBar = view.findViewById(R.id.exposure_bar);
                            if (hidingSeekBar != null) {
                                id = R.id.how_to_button;
                                AppCompatImageView apiv = view.findViewById(R.id.how_to_button);
                                if (apiv != null) {
                                    id = R.id.light_bulb_button;
                                    ImageButton ib = view.findViewById(R.id.light_bulb_button);
                                    if (ib != null) {
                                        id = R.id.menu_button;
                                        ImageView iv = view.findViewById(R.id.menu_button);
                                        if (iv != null) {
                                            id = R.id.preview;
                                            Preview preview = view.findViewById(R.id.preview);
                                            if (preview != null) {
                                                id = R.id.preview_placeholder;
                                                AppCompatImageView apiv2 = view.findViewById(R.id.preview_placeholder);
                                                if (apiv2 != null) {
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
                                                                            // The nested ads binding is passed in only to be
                                                                            // dropped by the constructor. A root that is not a
                                                                            // ConstraintLayout fails this cast with
                                                                            // ClassCastException.
                                                                            return new ActivityMainContentTempSimplifiedBinding((ConstraintLayout) view, frameLayout, includeAdsBinding, imageButton, View, g, hidingSeekBar, apiv, ib, iv, preview, apiv2, rotatedImageView, appCompatSeekBar, guideline1, guideline2, zoomBar, zoomBarContainer);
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
        // For example, if adFrame is found but ads is not, id still holds R.id.ads, and the
        // message names that include.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
