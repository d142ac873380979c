/*
 * Records one keyframe of a widget's motion: bounds, progress, visibility, alpha, path rotation
 * and custom attributes, with an optional anchor for relative motion. setupFromConstraint copies
 * values from a constraint and setBounds fills the rectangle. setupRelative then rewrites x and y
 * as a radius and an angle around another state, and getCenter turns interpolated values back into
 * a center point, undoing that polar form when an anchor is set. Instances sort by progress alone.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionWidgetState implements Comparable {
    public static final String[] KEY_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public EasingCurve motionEasing;
    public float time;
    public float progress;
    public float x;
    public float y;
    public float width;
    public float height;
    public int visibility;
    public float alpha;
    public int startVisibility;
    public int endVisibility;
    public float pathRotate;
    public RelativeMotion relativeTo;
    public LinkedHashMap customAttributes;
    public int easingType;
    public double[] interpolateValues;
    public double[] interpolateVelocity;

    public MotionWidgetState() {
        this.visibility = 0;
        // NaN means unset: floatsDiffer treats two NaNs as equal, and setupRelative derives its
        // own angle while pathRotate is NaN.
        this.alpha = Float.NaN;
        this.startVisibility = -1;
        this.endVisibility = -1;
        this.pathRotate = Float.NaN;
        this.relativeTo = null;
        this.customAttributes = new LinkedHashMap();
        this.easingType = 0;
        this.interpolateValues = new double[18];
        this.interpolateVelocity = new double[18];
    }

    /**
     * Two NaNs count as equal and a NaN against a number differs; otherwise values differ only
     * past 1e-6, so 0f and 5e-7f are the same.
     */
    public static boolean floatsDiffer(float f, float f2) {
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            return Float.isNaN(f) != Float.isNaN(f2);
        }
        return Math.abs(f - f2) > 1.0E-6f;
    }

    /**
     * Type codes 1 to 4 pick x, y, width and height from values, and other codes are ignored. The
     * zero factors make left equal x, so out[0] is x + width·progressX; for x=10, width=20 and
     * progressX=0.5 that gives 20.
     */
    public static void computeCenter(float progressX, float progressY, float[] out, int[] types, double[] values, double[] slopes) {
        float x = 0.0f, width = 0.0f, y = 0.0f, height = 0.0f;
        for (int index = 0; index < types.length; index++) {
            float value = (float) values[index];
            double slope = slopes[index];
            switch (types[index]) {
                case 1:
                    x = value;
                    break;
                case 2:
                    y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
            }
        }
        float left = x - 0.0f * width / 2.0f;
        float top = y - 0.0f * height / 2.0f;
        out[0] = (width * 1.0f + left) * progressX + (1.0f - progressX) * left + 0.0f;
        out[1] = (height * 1.0f + top) * progressY + (1.0f - progressY) * top + 0.0f;
    }

    public final void setupFromConstraint(androidx.constraintlayout.widget.f.a constraint) {
        // The easing is resolved from the constraint's name string before the rest of the motion
        // fields are copied.
        this.motionEasing = EasingCurve.forName(constraint.d.d);
        androidx.constraintlayout.widget.f.c motion = constraint.d;
        this.startVisibility = motion.e;
        this.endVisibility = motion.b;
        this.alpha = motion.h;
        this.visibility = motion.f_2;
        float propertyValue = constraint.c.e;
        this.pathRotate = constraint.e.C;
        // Entries that are null or whose type ordinal is 4, 5 or 7 are left out of
        // customAttributes; all others are stored under their key.
        for (String key : (Set<String>) constraint.g.keySet()) {
            CustomAttribute attribute = (CustomAttribute) constraint.g.get(key);
            if (attribute != null) {
                // some attribute types are not interpolated
                int ordinal = attribute.type.ordinal();
                if (ordinal != 4 && ordinal != 5 && ordinal != 7) {
                    this.customAttributes.put(key, attribute);
                }
            }
        }
    }

    /**
     * Starts from the stored bounds and lets each type code 1 to 4 override one of them from
     * values. The center goes to out[offset] and out[offset+1]; timeValue is only passed on to the
     * relative anchor.
     */
    public final void getCenter(double timeValue, int[] types, double[] values, float[] out, int offset) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        for (int index = 0; index < types.length; index++) {
            float value = (float) values[index];
            int type = types[index];
            if (type == 1) {
                x = value;
            } else if (type == 2) {
                y = value;
            } else if (type == 3) {
                width = value;
            } else if (type == 4) {
                height = value;
            }
        }
        RelativeMotion relativeTo = this.relativeTo;
        if (relativeTo != null) {
            // x and y hold radius and angle around the related widget
            float[] position = new float[2];
            relativeTo.getCenter(timeValue, position, new float[2]);
            float originX = position[0];
            float originY = position[1];
            double radius = x;
            double angle = y;
            // The angle is measured from straight up. With origin (100,100), radius 50, angle 0,
            // width 20 and height 10, x becomes 90 and y becomes 45, so the center written below
            // is (100,50).
            x = (float) (Math.sin(angle) * radius + originX - width / 2.0f);
            y = (float) (originY - Math.cos(angle) * radius - height / 2.0f);
        }
        out[offset] = width / 2.0f + x + 0.0f;
        out[offset + 1] = height / 2.0f + y + 0.0f;
    }

    @Override
    public final int compareTo(Object obj) {
        MotionWidgetState motionWidgetState = (MotionWidgetState) obj;
        return Float.compare(this.progress, motionWidgetState.progress);
    }

    public final void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Overwrites x with the distance between the two centers and y with an angle, so it must
     * follow setBounds and precede getCenter. If this center lies 50 above the other's (dx 0, dy
     * -50), the radius is 50 and the angle is atan2(-50,0)+π/2 = 0, which matches getCenter's
     * upward zero. A set pathRotate replaces the derived angle with its value in radians.
     */
    public final void setupRelative(RelativeMotion rel, MotionWidgetState other) {
        float x = this.x;
        double dx = this.width / 2.0f + x - other.x - other.width / 2.0f;
        float y = this.y;
        double dy = this.height / 2.0f + y - other.y - other.height / 2.0f;
        this.relativeTo = rel;
        this.x = (float) Math.hypot(dy, dx);
        if (Float.isNaN(this.pathRotate)) {
            this.y = (float) (Math.atan2(dy, dx) + 1.5707963267948966d);
            return;
        }
        this.y = (float) Math.toRadians(this.pathRotate);
    }

    /**
     * Leaves every field at its Java default: no map or arrays, and zero rather than NaN for alpha
     * and pathRotate, unlike the no-argument constructor.
     */
    public MotionWidgetState(int unused) {
    }
}
