/*
 * Circular shutter control built from two stacked image views, a background circle inset by
 * margins and an icon, plus a progress sweep cut from a stroke bitmap. While running is true, each
 * dispatchDraw adds a triangle from the previous edge point through the centre to the point for
 * the current progress, so the accumulated path clips the bitmap into a growing sector that starts
 * at the top. paddingAnimator runs from zero to the recording_button_padding dimension over 250
 * ms, setIconResource starts a lazily built alpha animation on the icon, and reset clears the
 * sweep, padding and drawing state.
 */
package zenvetec.mirror.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

import unnamed.PreviewBorderAnimator;
import unnamed.RepeatAnimationFactory;

public final class ShutterButton extends FrameLayout {

    public static final int INITIAL_STATE = 0;
    public final AppCompatImageView backgroundView;
    public final AppCompatImageView iconView;
    public int maxCount = 100;
    /**
     * Fraction of a full turn for the sweep; the reset value -1 lands on the top point, the same
     * as 0.
     */
    public float progress = -1f;
    public boolean running;
    public boolean drawing;
    public float lastX;
    public float lastY;
    /**
     * Gains one triangle per frame while running and is cleared only by reset.
     */
    public final Path path;
    public final Paint paint;
    public final Rect bounds;
    public final Bitmap strokeBitmap;

    public final ValueAnimator paddingAnimator;
    /**
     * True while paddingAnimator was last played forwards, so the next change plays it in reverse.
     */
    public boolean expanded;
    public final Lazy repeatAnimationLazy;

    public int backgroundResId = R.drawable.main_button_circle_background;
    public int iconResId = R.drawable.ic_freeze_drawable;

    /**
     * The mask arguments mirror Kotlin default parameters: 6 defaults both attrs and defStyle, 4
     * defaults only defStyle.
     */
    public ShutterButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
    
    public ShutterButton(Context context, AttributeSet attrs, int defStyle) {
        // Field initializers run right after super, so backgroundResId and iconResId hold their
        // defaults by the time the drawables load below.
        super(context, attrs, defStyle);

        AppCompatImageView b = new AppCompatImageView(context);
        ViewGroup.MarginLayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int m = (int) context.getResources().getDimension(R.dimen.main_recording_button_margin);
        params.setMargins(m, m, m, m);
        b.setLayoutParams(params);
        Drawable background = ContextCompat.getDrawable(context, backgroundResId);
        // A missing drawable throws IllegalStateException; the throw null after it is never
        // reached.
        if (background == null) {
            Intrinsics.throwIllegalState("Required value was null.");
            throw null;
        }
        b.setBackground(background);
        this.backgroundView = b;

        AppCompatImageView i = new AppCompatImageView(context);
        Drawable icon = ContextCompat.getDrawable(context, iconResId);
        if (icon == null) {
            Intrinsics.throwIllegalState("Required value was null.");
            throw null;
        }
        i.setImageDrawable(icon);
        i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        i.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.iconView = i;
        int padding = (int) context.getResources().getDimension(R.dimen.recording_button_padding);

        path = new Path();
        paint = new Paint(1);
        bounds = new Rect();
        Drawable strokeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_recording_stroke);
        if (strokeDrawable == null) {
            Intrinsics.throwIllegalState("Required value was null.");
            throw null;
        }
        // The stroke drawable is rasterised once at its intrinsic size and is scaled into the view
        // bounds when drawn.
        Bitmap result = Bitmap.createBitmap(strokeDrawable.getIntrinsicWidth(), strokeDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas out = new Canvas(result);
        strokeDrawable.setBounds(INITIAL_STATE, INITIAL_STATE, out.getWidth(), out.getHeight());
        strokeDrawable.draw(out);
        this.strokeBitmap = result;

        setWillNotDraw(false);

        addView(backgroundView); 

        addView(iconView);

        paddingAnimator = ValueAnimator.ofInt(INITIAL_STATE, padding);
        paddingAnimator.addUpdateListener(new PreviewBorderAnimator(this, 1)); 
        paddingAnimator.setDuration(250L);

        repeatAnimationLazy = LazyKt.lazy(new RepeatAnimationFactory(this, context));
    }

    public ShutterButton(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
    
    /**
     * Reads the animator's current Integer value and applies it to all four sides, so the
     * MATCH_PARENT children shrink inward as the value grows.
     */
    public static final void applyAnimatedPadding(ShutterButton button, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int padding = (Integer) animatedValue;
        button.setPadding(padding);
    }    

    private final AlphaAnimation getRepeatAnimation() {
        return (AlphaAnimation) repeatAnimationLazy.getValue();
    }

    private final void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public static void setIconResource(ShutterButton button, int resId) {
        // The same id returns early so a running animation is not restarted; otherwise only the
        // stored id changes and the animation starts, with the icon drawable left as it is.
        if (button.iconResId == resId) return; 
        button.iconResId = resId;
        button.iconView.startAnimation(button.getRepeatAnimation()); 
    }

    public final void reset() {
        // With running false, dispatchDraw takes the plain branch, and the cleared path with lastX
        // and lastY at 0 makes the next sweep start fresh.
        this.running = false;
        this.drawing = false;
        this.setPadding(INITIAL_STATE);
        this.path.reset();
        this.lastX = (float) INITIAL_STATE;
        this.lastY = (float) INITIAL_STATE;
        this.progress = -1.0F;
        this.invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Path p = this.path;
        final int saveCount;
        if (this.running) {
            int width = this.getWidth();
            int height = this.getHeight();
            this.bounds.set(INITIAL_STATE, INITIAL_STATE, width, height);
            // Saved and restored in finally so the clip never applies to the children that
            // super.dispatchDraw draws afterwards.
            saveCount = canvas.save();

            try { 
                // Integer division: a canvas 101 px wide gives radius 50.
                float radius = (float) (canvas.getWidth() / 2);
                // The first frame of a sweep starts at the top centre, (radius, lastY), with lastY
                // still 0.
                if (!this.drawing) {
                    this.drawing = true;
                    this.lastX = radius;
                }
                p.moveTo(this.lastX, this.lastY);
                p.lineTo(radius, radius);
                // Point on the circle for the current progress, starting at the top
                double r = radius;
                // Example with radius 50: progress 0.25 gives angle 0 and point (100, 50), and 0.5
                // gives (50, 100). Screen y grows downward, so the sweep runs clockwise.
                double angle = this.progress * 2.0F * Math.PI - Math.PI / 2;
                float startX = (float) (Math.cos(angle) * r + r);
                float finishY = (float) (Math.sin(angle) * r + r);

                p.lineTo(startX, finishY);

                this.lastX = startX;
                this.lastY = finishY;

                p.close();
                // The clip is the union of all triangles so far, approximating a sector from the
                // top to the current point.
                canvas.clipPath(p);

                Bitmap stroke = this.strokeBitmap;
                if (stroke != null) {
                    canvas.drawBitmap(stroke, null, this.bounds, this.paint);
                }
            } finally {
                canvas.restoreToCount(saveCount);
            }
        } else {
            canvas.drawColor(android.graphics.Color.TRANSPARENT);
        }

        super.dispatchDraw(canvas);
    }
    public final float getLastX() {
        return this.lastX;
    }
    public final void setLastX(float lastX) {
        this.lastX = lastX;
    }
    public final float getLastY() {
        return this.lastY;
    }
    public final void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public final float getProgress() {
        return this.progress;
    }

    /**
     * Does not invalidate; a redraw must be requested separately to show the new value.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final boolean getDrawing() {
        return this.drawing;
    }

    /**
     * Clearing it makes the next running frame set lastX back to the centre, while lastY and the
     * path stay as they are.
     */
    public final void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

}
