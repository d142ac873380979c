/*
 * Waits for one global layout pass of the view, then asks the layout's parent to lay out again.
 */
package zenvetec.mirror.utils.permission

import android.view.View
import android.view.ViewTreeObserver
import com.zenrolio.mirror.commons.ui.widgets.DialogButtonsPanelLayout

class DialogButtonsPanelLayoutListener(val view: View, val layout: DialogButtonsPanelLayout) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first keeps later layout passes from repeating the request.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (view as DialogButtonsPanelLayout).apply {
            layout.parent.requestLayout()
        }
    }
}
