/*
 * Returns the absolute gap between two floats times a scale; for example, 10, 4 and 0.5 give 3.
 */
package zenvetec.mirror.view;

public final class FloatMath {

    public static float scaledDistance(float from, float to, float scale) {
        return Math.abs(from - to) * scale;
    }

}
