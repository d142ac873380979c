/*
 * Draws a two-colour toggle track whose split point follows progress, from 0 to 1. updatePaths
 * turns the bounds and progress into an on path left of the split, an off path right of it, a thin
 * thumb bar at the split and an outline rect. draw then fills whichever parts are visible and
 * strokes the outline. Bounds changes and resetProgress both rebuild the paths, so progress must
 * be set before updatePaths runs for draw to match it. The constructor also sets up a spring
 * animation on this drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import kotlin.ranges.RangesKt;

public final class ToggleDrawable extends Drawable {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint thumbPaint;
    public final Path onPath;
    public final Path offPath;
    public final RectF thumbBounds;
    public final RectF trackBounds;
    public final float[] onRadii;
    public final float[] offRadii;
    public final float[] fullRadii;
    /**
     * The outline thickness, and also the gap between the outline and the filled paths; it comes
     * from 0.8 converted through Dimensions.applyDimension with unit 1.
     */
    public final float strokeWidth;
    public final float borderWidth;
    public final float cornerRadius;
    /**
     * Width of the thumb bar, which is also the gap left between the on and off paths.
     */
    public final float spacing;
    public final int colorOn;
    public final int colorOff;
    /**
     * The split position as a fraction of track width: 0 shows only the off colour and 1 only the
     * on colour. It starts at 1.
     */
    public float progress;
    public static final int DEFAULT_VALUE = 0;

    /**
     * strokeColor colours both the outline and the thumb, while the fill colour is switched per
     * path in draw.
     */
    public ToggleDrawable(int colorOn, int colorOff, int strokeColor) {
        super();
        this.colorOn = colorOn;
        this.colorOff = colorOff;
        this.progress = 1.0F;

        this.onPath = new Path();
        this.offPath = new Path();
        this.thumbBounds = new RectF();
        this.trackBounds = new RectF();
        this.borderWidth = Dimensions.applyDimension(1, 2.5F);
        this.strokeWidth = Dimensions.applyDimension(1, 0.8F);
        // For example, if the two conversions return 7.5 and 2.4 pixels, the corner radius is 9.9.
        float cornerRadius = this.borderWidth + this.strokeWidth;
        this.cornerRadius = cornerRadius;
        this.spacing = Dimensions.applyDimension(1, 1.0F);

        Paint fill = new Paint();
        fill.setAntiAlias(true);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;

        Paint stroke = new Paint();
        stroke.setAntiAlias(true);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(this.strokeWidth);
        stroke.setColor(strokeColor);
        this.strokePaint = stroke;

        Paint thumb = new Paint();
        thumb.setAntiAlias(true);
        thumb.setStyle(Paint.Style.FILL);
        thumb.setColor(strokeColor);
        this.thumbPaint = thumb;

        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // onRadii rounds only the left corners and offRadii only the right ones, and the two
        // halves meet with square edges at the split.
        this.onRadii = new float[]{this.cornerRadius, this.cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, this.cornerRadius, this.cornerRadius}; // for the left side active element
        this.fullRadii = new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius}; // for the full track
        this.offRadii = new float[]{0.0F, 0.0F, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, 0.0F, 0.0F}; // for the right side element

        // Spring animation over a property backed by this drawable
        FunctionDispatcher progressListener = new FunctionDispatcher(this, 25);
        SwitchCallable springEndListener = new SwitchCallable(this, 16);
        PropertyAccessor property = new PropertyAccessor(springEndListener, progressListener);
        SpringAnimation spring;
        if (Float.isNaN(Float.NaN)) {
            spring = new SpringAnimation(this, property);
        } else {
            spring = new SpringAnimation(this, property, Float.NaN);
        }
        // getSpring can return null before a force is attached, so one is created and set before
        // tuning.
        SpringForce forceState = spring.getSpring();
        if (forceState == null) {
            forceState = new SpringForce();
            spring.setSpring(forceState);
        }
        // Stiffness 200 with medium-bouncy damping gives a soft spring that overshoots slightly,
        // and changes below 0.0001 count as not visible.
        forceState.setStiffness(200.0F);
        forceState.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        spring.setMinimumVisibleChange(0.0001F);
    }

    /**
     * Sets progress to 1, the fully-on state, rebuilds the paths for the current bounds and
     * requests a redraw.
     */
    public final void resetProgress() {
        this.progress = RangesKt.coerceAtMost(1.0F, 1.0F);
        Rect bounds = getBounds();
        bounds.getClass();
        updatePaths(bounds);
        this.invalidateSelf();
    }

    public final void updatePaths(Rect bounds) {
        float w = (float) bounds.width();
        // Track thickness is the border plus one stroke on each side, e.g. 7.5 + 2 × 2.4 = 12.3.
        float totalStrokeWidth = this.borderWidth + 2 * this.strokeWidth;
        float h = (float) bounds.height();
        // Centres the track vertically: with a height of 40 and a thickness of 12.3, the inset is
        // 13.85 above and below, so the track spans the full width and is 12.3 high.
        float inset = (h - totalStrokeWidth) * 0.5F;
        RectF trackRect = new RectF(bounds.left, bounds.top + inset, bounds.left + w, bounds.bottom - inset);
        this.trackBounds.set(trackRect);
        // Pulls the outline in by half a stroke, because a stroke is centred on its path;
        // otherwise half the line would fall outside trackRect.
        this.trackBounds.inset(this.strokeWidth * 0.5F, this.strokeWidth * 0.5F);

        // The filled paths sit one full stroke width inside trackRect, so they begin where the
        // outline ends.
        float left = trackRect.left + this.strokeWidth;
        float top = trackRect.top + this.strokeWidth;
        float right = trackRect.right - this.strokeWidth;
        float bottom = trackRect.bottom - this.strokeWidth;
        // The split x is measured across the whole trackRect width, e.g. left 0, width 100 and
        // progress 0.3 give 30.
        float thumbLeft = trackRect.left + trackRect.width() * this.progress;
        float halfSpacing = this.spacing * 0.5F;

        // rewind clears the previous geometry, so each call starts from empty paths.
        this.onPath.rewind();
        this.offPath.rewind();
        
        // Progress within 0.001 of either end counts as fully off or fully on, so a single fully
        // rounded rect covers the track instead of a sliver segment.
        boolean hasOn = this.progress >= 0.001f;
        boolean hasOff = this.progress <= 0.999f;

        if (!hasOn) {
            this.offPath.addRoundRect(left, top, right, bottom, this.fullRadii, Path.Direction.CW);
        } else if (!hasOff) {
            this.onPath.addRoundRect(left, top, right, bottom, this.fullRadii, Path.Direction.CW);
        } else {
            // On side
            this.onPath.addRoundRect(left, top, thumbLeft - halfSpacing, bottom, this.onRadii, Path.Direction.CW);
            // Off side
            this.offPath.addRoundRect(thumbLeft + halfSpacing, top, right, bottom, this.offRadii, Path.Direction.CW);
        }

        // Update thumb bounds
        float tLeft = trackRect.left + trackRect.width() * this.progress;
        float tTop = trackRect.top;
        // The thumb is a bar spacing wide, centred on the split and as tall as trackRect, so it
        // fills exactly the gap between the on path's right edge and the off path's left edge.
        this.thumbBounds.set(tLeft - halfSpacing, tTop, tLeft + halfSpacing, trackRect.bottom);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();

        // Parts are painted in order, on fill, thumb, off fill and outline last, so the outline
        // stays on top.
        if (this.progress >= 0.001f) {
            // One fill paint is shared, so its colour is set just before each path is drawn.
            this.fillPaint.setColor(this.colorOn);
            canvas.drawPath(this.onPath, this.fillPaint);
        }

        // The thumb appears only while both halves exist, which matches the split branch of
        // updatePaths.
        if (this.progress >= 0.001f && this.progress <= 0.999f) {
            canvas.drawRect(this.thumbBounds, this.thumbPaint);
        }

        if (this.progress <= 0.999f) {
            this.fillPaint.setColor(this.colorOff);
            canvas.drawPath(this.offPath, this.fillPaint);
        }

        float cr = this.cornerRadius;
        // Uses the same corner radius as the paths, so the outline follows their rounded ends.
        canvas.drawRoundRect(this.trackBounds, cr, cr, this.strokePaint);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        bounds.getClass();
        super.onBoundsChange(bounds);
        // The paths depend on the bounds and draw uses only the cached paths, so they are rebuilt
        // on every bounds change.
        this.updatePaths(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // The same alpha goes to all three paints, so every part fades together.
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
        this.thumbPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // The filter goes to all three paints, so the fills, thumb and outline are tinted alike.
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
        this.thumbPaint.setColorFilter(colorFilter);
    }
}
