/*
 * Handles received content by returning the same object untouched, so none of it is consumed here.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class IdentityContentReceiver implements OnReceiveContentViewBehavior {
    @Override // unnamed.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfo) {
        return contentInfo;
    }
}
