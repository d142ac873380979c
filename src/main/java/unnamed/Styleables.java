/*
 * Exposes two generated attribute arrays under fixed names; the class has no instances.
 */
package unnamed;

import zenvetec.mirror.free.R;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class Styleables {
    public static final int[] ACTION_BAR = R.styleable.ActionBar;
    public static final int[] ROUNDED_IMAGE_VIEW = R.styleable.RoundedImageView;

    private Styleables() {
    }
}
