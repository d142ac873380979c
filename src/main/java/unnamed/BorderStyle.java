/*
 * Mutable value object whose fields are changed in place, so every holder of a shared instance
 * sees each change.
 */
package unnamed;

/**
 * One look of the preview border: how far the frame is inset from each edge, its corner radius
 * and its colour (ARGB). All zero by default, which is no border at all.
 */
public final class BorderStyle {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float radius;
    public int color;
}
