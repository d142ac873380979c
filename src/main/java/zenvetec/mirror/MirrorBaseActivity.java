/*
 * Adds a light toggle and its screen-state wiring to the camera activity. A light-button click, or
 * the focus gesture that clicks it, flips lightOn in toggleLight, and updateLightState turns that
 * flag into a screen state plus a shown or hidden light border. setupButtonStates registers, per
 * ScreenState, the actions that enable, disable, hide, transition or re-icon the buttons. The
 * light state is applied again after the base class shows the normal state or resumes the preview.
 */
package zenvetec.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crosspromo.apps.drawer.menu.PromotedApp;
import zenvetec.mirror.free.R;
import zenvetec.mirror.utils.Analytics;
import zenvetec.mirror.utils.CameraSupport;
import zenvetec.mirror.utils.animation.ImageResourceSwitch;
import zenvetec.mirror.utils.animation.ViewDisableAction;
import zenvetec.mirror.utils.animation.ViewEnableAction;
import zenvetec.mirror.utils.animation.ViewHighlightAction;
import zenvetec.mirror.utils.animation.ViewTransition;
import zenvetec.mirror.utils.animation.ViewVisibility;

public abstract class MirrorBaseActivity extends BaseCameraActivity {

    @BindView(R.id.app_name) protected ImageView appName;
    @BindView(R.id.hamburger_button) protected View hamburgerButton;
    @BindView(R.id.light_button) protected ImageButton lightButton;

    protected boolean lightOn;
    /**
     * When set, the next toggleFreeze that leaves the preview unfrozen clears it and toggles the
     * light once.
     */
    protected boolean resumeLight;

    @Override
    protected boolean supportsZoomBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.light_button)
    public void onLightClick(View v) {
        toggleLight(false);
    }

    /**
     * Subclasses can return true so the light button's icon and visibility actions are registered
     * even when the camera has no flash.
     */
    protected boolean isLightAvailable() {
        return false;
    }

    /**
     * Flips the flag before applying it, so updateLightState sees the new value; the analytics
     * event is sent only when the light turns on. With removeViews true, turning the light off
     * skips the state refresh.
     */
    protected void toggleLight(boolean removeViews) {
        lightOn = !lightOn;
        updateLightState(removeViews);
        if (lightOn) {
            Analytics.logEvent(Analytics.lightEvent(lightOn));
        }
    }

    @Override
    protected void setupDrawerLayout() {
        super.setupDrawerLayout();
        drawerLayout.setApps(
                PromotedApp.FLASHLIGHT,
                PromotedApp.MIRROR,
                PromotedApp.MAGNIFIER,
                PromotedApp.TIMER,
                PromotedApp.CURRENCY_CONVERTER,
                PromotedApp.FRACTION,
                PromotedApp.CALC_PLUS);
    }

    @Override
    protected void onFocusGesture() {
        // Clicks the button instead of calling toggleLight, so the gesture runs the same click
        // listener as a tap.
        lightButton.performClick();
    }

    @Override
    protected void showNormalState() {
        super.showNormalState();
        // The base call may change the state, so the light state is applied again on top of it.
        updateLightState(false);
    }

    @Override
    protected void resumePreview() {
        super.resumePreview();
        updateLightState(false);
    }

    @Override
    protected void toggleFreeze() {
        super.toggleFreeze();
        // Turn the light back on once the preview is no longer frozen
        if (!preview.isFrozen() && resumeLight) {
            // Cleared before toggling so a later unfreeze does not toggle the light a second time.
            resumeLight = false;
            toggleLight(true);
        }
    }

    /**
     * Light on: switches to LIGHT_ON only when the default state is NORMAL, so a subclass with
     * another default keeps its state, and shows the border either way. Light off: returns to the
     * default state, hides the border and refreshes the state unless removeViews is true.
     */
    private void updateLightState(boolean removeViews) {
        if (lightOn) {
            if (getDefaultState() == ScreenState.NORMAL) {
                screenStates.setState(ScreenState.LIGHT_ON);
            }
            previewBorder.showLightBorder();
        } else {
            screenStates.setState(getDefaultState());
            previewBorder.hideLightBorder();
            if (!removeViews) {
                screenStates.refreshState();
            }
        }
    }

    protected ScreenState getDefaultState() {
        return ScreenState.NORMAL;
    }

    @Override
    protected void setupButtonStates() {
        super.setupButtonStates();

        View[] buttons = new View[]{lightButton, exposureControl, zoomControl};

        screenStates.addAction(ScreenState.NORMAL, new ViewEnableAction(buttons));
        screenStates.addAction(ScreenState.DISABLED, new ViewDisableAction(buttons));
        screenStates.addAction(ScreenState.NORMAL, new ViewHighlightAction(buttons));

        screenStates.addAction(ScreenState.FROZEN, new ViewVisibility(View.INVISIBLE, buttons));
        screenStates.addAction(ScreenState.LIGHT_ON, new ViewTransition(1.0f, 0.75f, 200L,
                exposureControl, zoomControl, hamburgerButton));

        //SHOW
        screenStates.addAction(ScreenState.NORMAL, new ViewVisibility(View.VISIBLE, true,
                hamburgerButton));

        // Icon swaps and visibility actions for the light button are registered only when a flash
        // exists or a subclass reports its own light; otherwise only the shared actions on the
        // buttons array apply to it.
        if (CameraSupport.isFlashAvailable(this) || isLightAvailable()) {
            screenStates.addAction(ScreenState.NORMAL, new ImageResourceSwitch(R.drawable.ic_flash_off,
                    lightButton));

            screenStates.addAction(ScreenState.LIGHT_ON, new ImageResourceSwitch(R.drawable.ic_flash_on,
                    lightButton));

            screenStates.addAction(ScreenState.NORMAL, new ViewVisibility(View.VISIBLE,
                    lightButton));
            screenStates.addAction(ScreenState.FROZEN, new ViewVisibility(View.INVISIBLE,
                    lightButton));
        }

        screenStates.addAction(ScreenState.NORMAL, new ViewVisibility(View.VISIBLE, true, appName));
        screenStates.addAction(ScreenState.FROZEN, new ViewVisibility(View.INVISIBLE, true, appName));
    }

    @Override
    protected void onExposureProgress(SeekBar exposureView, int value, boolean fromUser) {
        // Only user drags reach the preview; progress set from code is not sent back to it.
        if (fromUser) {
            preview.setExposure(value, true);
        }
    }

    @Override
    protected void onZoomProgress(SeekBar zoomView, int value, boolean fromUser) {
        if (fromUser) {
            preview.setZoom(value, true);
        }
    }

}
