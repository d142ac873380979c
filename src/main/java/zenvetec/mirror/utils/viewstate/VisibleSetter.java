/*
 * Makes each view VISIBLE; it is a VisibilitySetter fixed to visible.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

public class VisibleSetter extends VisibilitySetter {

    public VisibleSetter(View... views) {
        super(true, views);
    }
}
