// Stands in for Fotoapparat's io.fotoapparat resource ids (library not served): the focus circle's resources, kept in the app's res.
package io.fotoapparat;

import zenvetec.mirror.free.R;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class drawable {
        public static final int focus_inner = R.drawable.focus_inner;
        public static final int focus_outer = R.drawable.focus_outer;
    }

    public static final class animator {
        public static final int focus_inner = R.animator.focus_inner;
        public static final int focus_outer = R.animator.focus_outer;
    }

    public static final class dimen {
        public static final int focus_diameter = R.dimen.focus_diameter;
    }
}
