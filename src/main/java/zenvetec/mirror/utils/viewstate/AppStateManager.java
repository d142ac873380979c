/*
 * State group keyed by screen mode that logs each requested switch. On request it enables or
 * disables the views held by the current mode's ViewsEnabler and ViewsDisabler actions, and it
 * skips all other actions.
 */
package zenvetec.mirror.utils.viewstate;

import zenvetec.mirror.MirrorApplication;
import zenvetec.mirror.ScreenMode;

public class AppStateManager extends StateGroup<ScreenMode> {

    public AppStateManager() {
        super(ScreenMode.class);
    }

    public void enableViews() {
        MirrorApplication.getInstance().log("enableState:" + stateName(getState()));
        for (ViewsAction action : currentViews()) {
            if (action instanceof ViewsEnabler) {
                ((ViewsEnabler) action).enableAll();
            }
        }
    }

    public void disableViews() {
        MirrorApplication.getInstance().log("disableState:" + stateName(getState()));
        for (ViewsAction action : currentViews()) {
            if (action instanceof ViewsDisabler){
                ((ViewsDisabler) action).disableAll();
            }
        }
    }

    @Override
    public void setState(ScreenMode state) {
        // Logged even when the mode is unchanged and StateGroup ignores the call.
        MirrorApplication.getInstance().log("switchState:" + stateName(state));
        super.setState(state);
    }

    private String stateName(ScreenMode screenMode) {
        // The state is null until the first switch, and it logs as Unknown.
        return screenMode == null ? "Unknown" : screenMode.name();
    }
}
