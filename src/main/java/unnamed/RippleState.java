/*
 * Mutable drawing state for one particle. The main constructor stores positions, color, shape and
 * flags, converts the size to pixels using the system display density, and creates a Paint in the
 * given color. The second constructor replaces the arguments whose mask bits are set with default
 * values and then delegates, in the style of Kotlin default parameters.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;

public final class RippleState {
    public final int color;
    public final ParticleShape alphaBucketMap;
    public long timeSinceBucket;
    public final boolean rotated;
    public final Vec2 startCenter;
    public final Vec2 position;
    public final Vec2 centerY;
    public final boolean shift;
    public final float pivotY;
    public final boolean moved;
    public final float rotation;
    public final float density;
    public final float scaleX;
    public float slideY;
    public final Paint paint;
    public final float radius;
    public float currentRadius;
    public float alpha;
    public int shiftUp;

    public RippleState(Vec2 startCenter, int color, ParticleSize targetCenter, ParticleShape size, long timeSinceBucket, boolean scaleX, Vec2 position, Vec2 centerY, boolean position2, boolean shiftRight, float centerX, float shiftUp, boolean rotSize) {
        size.getClass();
        startCenter.getClass();
        position.getClass();
        this.startCenter = startCenter;
        this.color = color;
        this.alphaBucketMap = size;
        this.timeSinceBucket = timeSinceBucket;
        this.rotated = scaleX;
        this.position = position;
        this.centerY = centerY;
        this.shift = shiftRight;
        this.pivotY = centerX;
        this.moved = rotSize;
        // Density comes from Resources.getSystem(), so it reflects the device display, not any
        // context-specific configuration.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.density = density;
        this.scaleX = targetCenter.scale;
        // radius is the size times density: size 4 at density 2.5 gives 10 px, and currentRadius
        // starts at the same value.
        this.radius = targetCenter.size * Resources.getSystem().getDisplayMetrics().density;
        this.paint = new Paint();
        this.currentRadius = this.radius;
        this.rotation = 60.0f;
        this.shiftUp = 255;
        // slideY is set only when position2 is true: (nextFloat() × 3f + f) × shiftUp, where f =
        // 0.29 × density. For example, density 2 gives f = 0.58 and a factor of 1.74 on
        // nextFloat(). Otherwise slideY stays 0.
        float f = density * 0.29f;
        float f2 = 3.0f * f;
        if (position2) {
            RandomSource.DEFAULT.getClass();
            this.slideY = (RandomSource.platform.impl().nextFloat() * f2 + f) * shiftUp;
        }
        this.paint.setColor(color);
    }

    public RippleState(Vec2 startCenter, int color, ParticleSize targetCenter, ParticleShape size, long timeSinceBucket, boolean scaleX, Vec2 position, Vec2 centerY, boolean position2, boolean shiftRight, float centerX, float shiftUp, boolean rotSize, int mask, DefaultsMarker defaultsMarker) {
        // Bit 16 sets timeSinceBucket to -1 and bit 32 sets scaleX to true. Bits 64 and 128 give
        // zero vectors for position and centerY. Bits 256, 512 and 4096 set position2, shiftRight
        // and rotSize to true. Bit 1024 sets centerX to -1 and bit 2048 sets shiftUp to 1. For
        // example, mask 0x900 (2048 | 256) forces position2 true and shiftUp 1. Bits below 16
        // change nothing.
        this(startCenter, color, targetCenter, size, (mask & 16) != 0 ? -1L : timeSinceBucket, (mask & 32) != 0 ? true : scaleX, (mask & 64) != 0 ? new Vec2(0.0E+00f, 0.0E+00f) : position, (mask & 0x00000080) != 0 ? new Vec2(0.0E+00f, 0.0E+00f, 3, null) : centerY, (mask & 0x00000100) != 0 ? true : position2, (mask & 0x00000200) != 0 ? true : shiftRight, (mask & 0x00000400) != 0 ? -1.0F : centerX, (mask & 0x00000800) != 0 ? 1.0F : shiftUp, (mask & 0x00001000) != 0 ? true : rotSize);
    }
}
