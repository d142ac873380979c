/*
 * Uses the EdgeEffect pull-distance API on API 31 and up, where the platform provides it, and
 * falls back to the older pull behaviour below that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    @Deprecated
    public EdgeEffectCompat(Context context) {
        new EdgeEffect(context);
    }

    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.getDistance();
        }
        // Older platforms do not track a pull distance, so zero is reported.
        return 0.0F;
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.onPullDistance(deltaDistance, displacement);
        }
        // Without onPullDistance, the whole delta is applied with onPull and reported as consumed.
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }
}
