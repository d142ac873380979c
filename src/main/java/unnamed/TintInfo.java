package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Class that describes a single tint resource.
 */
public class TintInfo {
    /**
     * Plain holder; the two has flags are kept separately from tintList and tintMode.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTintList;
}
