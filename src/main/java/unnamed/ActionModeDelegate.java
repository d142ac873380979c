/*
 * A plain holder: the popup and its bar are fixed at construction, while the fade, the installed
 * flag and the content parent are public mutable fields set from outside.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The action-mode bar of a window shown as a popup at the top (appcompat's AppCompatDelegateImpl
 * keeps these fields private). DispatchRunnable2 kind 1 shows the popup and fades the bar in.
 */
public class ActionModeDelegate {
    public final PopupWindow actionModePopup;
    public final View actionModeView;
    /**
     * The running fade of actionModeView; null when none runs.
     */
    public ViewPropertyAnimatorCompat fadeAnimation;
    public boolean subDecorInstalled;
    /**
     * The window's content parent, once installed.
     */
    public View subDecor;

    public ActionModeDelegate(PopupWindow actionModePopup, View actionModeView) {
        this.actionModePopup = actionModePopup;
        this.actionModeView = actionModeView;
    }
}
