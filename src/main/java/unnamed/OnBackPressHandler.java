/*
 * A back-press callback whose behaviour depends on kind. Kind 0 updates a GalleryFragment's
 * selection, and kind 1 posts a fragment result and then lets the back press go through. Kind 2
 * runs MainActivity's back path: it closes an open drawer, passes the event to camera states,
 * shows the exit prompt or an interstitial ad, or else finishes. Any other kind passes this
 * callback to a Function1 target. The general constructor starts enabled, and the MainActivity
 * constructor starts disabled.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.view.activity.MainActivity;

public final class OnBackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public OnBackPressHandler(Object obj, int kind) {
        super(true);
        this.kind = kind;
        this.target = obj;
    }

    public OnBackPressHandler(MainActivity mainActivity) {
        super(false);
        this.kind = 2;
        this.target = mainActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.kind) {
            // The target must be a GalleryFragment here, or the cast fails with
            // ClassCastException.
            case 0:
                ((GalleryFragment) this.target).getViewModel().updateSelectionState();
                return;
            case 1:
                setEnabled(false);
                // The info screen's fragment (com.zenrolio.zenvetec.feature.info.InfoFragment).
                Fragment infoFragment = (Fragment) this.target;
                // The result, an empty Bundle, is set before the back press is dispatched again,
                // so listeners get it before the screen closes.
                infoFragment.getParentFragmentManager().setFragmentResult("KEY_REQUEST_INFO_SCREEN", new Bundle());
                // With this callback off, the repeated back press closes the screen as usual.
                infoFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                CrossPromotionDrawerLayout drawerLayout = mainActivity.getDrawerLayout();
                View drawer = drawerLayout.findDrawerWithGravity(8388611);
                // A missing drawer counts as closed.
                if (drawer != null ? drawerLayout.isDrawerOpen(drawer) : false) {
                    CrossPromotionDrawerLayout drawerLayout2 = mainActivity.getDrawerLayout();
                    // The drawer is looked up again. If it is missing this time, an
                    // IllegalArgumentException naming the gravity is thrown.
                    View drawer2 = drawerLayout2.findDrawerWithGravity(8388611);
                    if (drawer2 != null) {
                        drawerLayout2.closeDrawer(drawer2);
                    } else {
                        throw new IllegalArgumentException("No drawer view found with gravity " + CrossPromotionDrawerLayout.gravityToString(8388611));
                    }
                } else {
                    MirrorStateManager mirrorStateManager = mainActivity.stateManager;
                    // A stateManager that was never set fails with
                    // UninitializedPropertyAccessException instead of a NullPointerException.
                    if (mirrorStateManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                        throw null;
                    }
                    // Outside mirrorState and mirror3dState, the back press becomes a
                    // CameraEvent.BackPressed for the current state, and the state that onEvent
                    // returns becomes current.
                    if (!Intrinsics.areEqual(mirrorStateManager.getCurrentState(), mirrorStateManager.mirrorState) && !Intrinsics.areEqual(mirrorStateManager.getCurrentState(), mirrorStateManager.mirror3dState)) {
                        MirrorStateManager stateManager = mainActivity.stateManager;
                        if (stateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                            throw null;
                        }
                        stateManager.setCurrentState(stateManager.getCurrentState().onEvent(new CameraEvent.BackPressed()));
                    } else if (mainActivity.getExitController().enabled && !mainActivity.getExitController().completed) {
                        if (!mainActivity.getExitController().shouldShowPrompt()) {
                            // afterAd must run on every ad path, including dismissal and errors,
                            // so this back press always ends in the same step.
                            final ActivityTask afterAd = new ActivityTask(mainActivity, 5);
                            mainActivity.adManager.getValue();
                            // With no interstitial available or no configuration loaded, afterAd
                            // runs at once instead of waiting for an ad.
                            if (InterstitialAds.isAvailable()) {
                                InterstitialAdController controller = InterstitialAdController.instance;
                                AdMobRemoteConfigInterstitialAdConfiguration configuration = controller.configuration;
                                if (configuration == null) {
                                    afterAd.invoke();
                                } else {
                                    // The screen closes once the ad is dismissed or fails.
                                    OnAdShowListener closeAfterAd = new OnAdShowListener() {
                                        @Override
                                        public void onDisplay(AdInfo adInfo) {
                                        }

                                        @Override
                                        public void onDismiss(AdInfo adInfo) {
                                            afterAd.invoke();
                                        }

                                        @Override
                                        public void onError(String error, AdInfo adInfo) {
                                            afterAd.invoke();
                                        }
                                    };
                                    // The "exit" placement string and the activity travel with the
                                    // listener, which forwards to closeAfterAd.
                                    InterstitialShowListener listener = new InterstitialShowListener(controller.host, closeAfterAd, configuration, mainActivity, "exit");
                                    controller.adLoader.show(configuration, listener);
                                }
                            } else {
                                afterAd.invoke();
                            }
                        } else {
                            mainActivity.showExitPrompt();
                        }
                    } else {
                        mainActivity.finish();
                    }
                }
                // Reached by every kind-2 path except the missing-drawer throw.
                mainActivity.updateBackPressedCallback();
                return;
            // Any other kind requires a Function1 target, which is passed this callback.
            default:
                ((Function1<Object, ?>) this.target).invoke(this);
                return;
        }
    }
}
