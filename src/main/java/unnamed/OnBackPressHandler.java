package unnamed;

import android.view.View;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.zenvetec.feature.info.InfoFragment;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Back-press callback whose behavior depends on kind; the type that target must have is fixed by
 * kind.
 */
public final class OnBackPressHandler extends BackPressCallback {
    public final int kind;
    public final Object target;

    public OnBackPressHandler(Object obj, int kind) {
        super(true);
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Used for the main activity only, and starts disabled, unlike the other constructor.
     */
    public OnBackPressHandler(MainActivity mainActivity) {
        super(false);
        this.kind = 2;
        this.target = mainActivity;
    }

    @Override // unnamed.BackPressCallback
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((GalleryFragment) this.target).getViewModel().onBackPressed();
                return;
            case 1:
                // Disabled first, so that further back presses stop reaching this callback once
                // the info screen closes.
                setEnabled(false);
                InfoFragment infoFragment = (InfoFragment) this.target;
                FragmentResultHelper.setResult(infoFragment, "KEY_REQUEST_INFO_SCREEN");
                FragmentHelper.close(infoFragment);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                CrossPromotionDrawerLayout drawerLayout = mainActivity.getDrawerLayout();
                // 8388611 is Gravity.START, so this looks up the start-side drawer.
                View drawer = drawerLayout.findDrawerWithGravity(8388611);
                // An open start drawer takes priority: back only closes it and changes no state.
                if (drawer != null ? drawerLayout.isDrawerOpen(drawer) : false) {
                    CrossPromotionDrawerLayout drawerLayout2 = mainActivity.getDrawerLayout();
                    View drawer2 = drawerLayout2.findDrawerWithGravity(8388611);
                    if (drawer2 != null) {
                        drawerLayout2.closeDrawer(drawer2);
                    } else {
                        Failures.fail(CrossPromotionDrawerLayout.gravityToString(8388611), "No drawer view found with gravity ");
                        return;
                    }
                } else {
                    MirrorStateManager mirrorStateManager = mainActivity.stateManager;
                    if (mirrorStateManager == null) {
                        Checks.throwUninitializedProperty("stateManager");
                        throw null;
                    }
                    // Outside both main states, back advances the state machine with a Back event;
                    // only the main states lead toward exiting.
                    if (!Checks.areEqual(mirrorStateManager.getCurrentState(), mirrorStateManager.mainState) && !Checks.areEqual(mirrorStateManager.getCurrentState(), mirrorStateManager.alternateMainState)) {
                        MirrorStateManager stateManager = mainActivity.stateManager;
                        if (stateManager == null) {
                            Checks.throwUninitializedProperty("stateManager");
                            throw null;
                        }
                        stateManager.setState(stateManager.getCurrentState().next(new MirrorEvent.Back()));
                    } else if (mainActivity.getExitController().enabled && !mainActivity.getExitController().completed) {
                        if (!mainActivity.getExitController().shouldShowPrompt()) {
                            // afterAd runs after the interstitial, or directly when no ad is
                            // available or no configuration is loaded.
                            ActivityTask afterAd = new ActivityTask(mainActivity, 5);
                            mainActivity.adManager.getValue();
                            if (InterstitialAds.isAvailable()) {
                                InterstitialAdController controller = InterstitialAdController.instance;
                                AdMobRemoteConfigInterstitialAdConfiguration configuration = controller.configuration;
                                if (configuration == null) {
                                    afterAd.invoke();
                                } else {
                                    InterstitialShowListener listener = new InterstitialShowListener(configuration, afterAd);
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
                // Reached by every kind-2 path except the missing-drawer return.
                mainActivity.updateBackCallback();
                return;
            // Any other kind requires an Invokable target, which is passed this callback.
            default:
                ((Invokable) this.target).invoke(this);
                return;
        }
    }
}
