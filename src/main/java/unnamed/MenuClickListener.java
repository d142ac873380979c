/*
 * Click listener shared by several main-screen controls; the type given at construction selects
 * the action. Most types pass a camera event to the activity's state manager: light, save, share,
 * back, dots menu or how-to. The manager's current state returns the next state, which is then
 * made current. Type 1 first checks camera permission and starts the state manager only when the
 * permission is granted. Type 2 freezes the activity and then clears its resumed flag.
 */
package unnamed;

import android.view.View;

import zenvetec.mirror.view.activity.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MirrorStateManager mStateManager = mainActivity.stateManager;
                // A state manager that isn't set yet raises an uninitialized-property error
                // instead of ignoring the click.
                if (mStateManager == null) {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
                // onEvent returns the follow-up state, and only storing it through setCurrentState
                // applies the click.
                mStateManager.setCurrentState(mStateManager.getCurrentState().onEvent(new CameraEvent.LightClick()));
                return;
            case 1:
                int i2 = MainActivity.DEFAULT_INT;
                BaseApplication application = Permissions.application;
                // Without the CAMERA permission the launcher requests it and this click ends
                // without starting anything.
                if (!Permissions.isGranted("android.permission.CAMERA")) {
                    mainActivity.permissionLauncher.launch("android.permission.CAMERA");
                    return;
                }
                MirrorStateManager mStateManager2 = mainActivity.stateManager;
                if (mStateManager2 != null) {
                    // With the permission granted, the manager is started through its static
                    // dispatch helper.
                    MirrorStateManager.dispatchStart(mStateManager2);
                    return;
                } else {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
            case 2:
                int i3 = MainActivity.DEFAULT_INT;
                // onFrozen runs before hasResumed is cleared, so it still sees the earlier value
                // of that flag.
                mainActivity.onFrozen();
                mainActivity.hasResumed = false;
                return;
            case 3:
                MirrorStateManager mStateManager3 = mainActivity.stateManager;
                if (mStateManager3 == null) {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
                // Save follows the same read, transition and store pattern as the other event
                // types.
                mStateManager3.setCurrentState(mStateManager3.getCurrentState().onEvent(new CameraEvent.SaveClick()));
                return;
            case 4:
                MirrorStateManager mStateManager4 = mainActivity.stateManager;
                if (mStateManager4 == null) {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
                mStateManager4.setCurrentState(mStateManager4.getCurrentState().onEvent(new CameraEvent.ShareClick()));
                return;
            case 5:
                int i6 = MainActivity.DEFAULT_INT;
                Analytics analytics = Analytics.INSTANCE;
                analytics.getClass();
                // Only the back action logs an analytics event, with no parameters, and it does so
                // before the state transition.
                Analytics.logEvent("Back3dFArrowClick", new AnalyticsParam[0]);
                MirrorStateManager mStateManager5 = mainActivity.stateManager;
                if (mStateManager5 == null) {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
                mStateManager5.setCurrentState(mStateManager5.getCurrentState().onEvent(new CameraEvent.BackClick()));
                return;
            case 6:
                MirrorStateManager mStateManager6 = mainActivity.stateManager;
                if (mStateManager6 == null) {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
                mStateManager6.setCurrentState(mStateManager6.getCurrentState().onEvent(new CameraEvent.DotsMenuClick()));
                return;
            // Any other type, including values outside 0 to 6, sends the how-to event.
            default:
                MirrorStateManager mStateManager7 = mainActivity.stateManager;
                if (mStateManager7 == null) {
                    CoroutineUtils2.throwUninitializedProperty("stateManager");
                    throw null;
                }
                mStateManager7.setCurrentState(mStateManager7.getCurrentState().onEvent(new CameraEvent.HowToClick()));
                return;
        }
    }
}
