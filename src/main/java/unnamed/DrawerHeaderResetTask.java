/*
 * A Runnable that, when run, sets the counter of the DrawerHeader given at construction back to
 * zero.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerHeader;

public final class DrawerHeaderResetTask implements Runnable {
    public final DrawerHeader header;

    public DrawerHeaderResetTask(DrawerHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.counter = 0;
    }
}
