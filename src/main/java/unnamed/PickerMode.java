/*
 * Each mode keeps the string resource id of its title in titleResId.
 */
package unnamed;

import zenvetec.mirror.free.R;

/**
 * The modes of the main screen's mode picker, in picker order.
 */
public enum PickerMode {
    NORMAL(R.string.mode_mirror),
    MIRROR_3D(R.string.mode_3d);

    public final int titleResId;

    PickerMode(int titleResId) {
        this.titleResId = titleResId;
    }
}
