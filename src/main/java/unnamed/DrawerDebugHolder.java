/*
 * Holds one drawer debug item in a final field.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

public final class DrawerDebugHolder {
    public final DrawerDebugItem item;

    public DrawerDebugHolder(DrawerDebugItem item) {
        this.item = item;
    }
}
