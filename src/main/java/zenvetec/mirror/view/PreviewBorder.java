/*
 * Paints a frame around the preview and animates it between border styles. onDraw fills the view
 * with framePaint everywhere outside framePath. Each constructor builds the paint and geometry,
 * starts at the idle style, and then calls initStyles. initStyles fills the light-frame and freeze
 * styles from resources and builds a shared alpha animator. animateToStyle runs a color animation
 * together with that alpha animator.
 */
package zenvetec.mirror.view;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import zenvetec.mirror.free.R;

import unnamed.BorderStyle;
import unnamed.ColorTransition;
import unnamed.ColorUpdateListener;
import unnamed.PreviewBorderAnimator;

public class PreviewBorder extends View {

    public static final int DEFAULT_VALUE;
    public ValueAnimator alphaAnimator;
    public final Paint framePaint;
    public final Path framePath;
    public final RectF frameRect;
    /**
     * initStyles does not set it, and animateToStyle never uses its color; it takes the other
     * end's color instead.
     */
    public final BorderStyle idleStyle = new BorderStyle();
    public final BorderStyle freezeStyle = new BorderStyle();
    public final BorderStyle lightFrameStyle = new BorderStyle();
    /**
     * Starts at idleStyle and is replaced on each animateToStyle call, so it becomes the starting
     * end of the next transition.
     */
    public BorderStyle currentStyle;
    public ValueAnimator colorAnimator;
    public ColorTransition colorTransition;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Region.Op.DIFFERENCE removes the inside of framePath from the clip, so the full-view
        // rectangle below is painted only outside that path.
        canvas.clipPath(this.framePath, Region.Op.DIFFERENCE);
        canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.framePaint);
    }

    public final void initStyles() {
        Resources resources = this.getResources();
        float lightFrameLeftInset = resources.getDimension(R.dimen.light_frame_left_margin);
        float lightFrameRightInset = resources.getDimension(R.dimen.light_frame_right_margin);
        float lightFrameTopInset = resources.getDimension(R.dimen.light_frame_top_margin);
        float lightFrameBottomInset = resources.getDimension(R.dimen.light_frame_bottom_margin);
        float lightFrameEdgeRadius = resources.getDimension(R.dimen.light_frame_edge_radius);
        // The light frame has a separate inset on each side plus a corner radius. Its color is -1,
        // which as an ARGB int is opaque white.
        final BorderStyle borderStyle = this.lightFrameStyle;
        borderStyle.left = lightFrameLeftInset;
        borderStyle.right = lightFrameRightInset;
        borderStyle.top = lightFrameTopInset;
        borderStyle.bottom = lightFrameBottomInset;
        borderStyle.radius = lightFrameEdgeRadius;
        borderStyle.color = -1;
        final float freezeBorderWidth = resources.getDimension(R.dimen.freeze_border_width);
        final BorderStyle borderStyle2 = this.freezeStyle;
        borderStyle2.left = freezeBorderWidth;
        borderStyle2.right = freezeBorderWidth;
        borderStyle2.top = freezeBorderWidth;
        borderStyle2.bottom = freezeBorderWidth;
        borderStyle2.color = resources.getColor(R.color.freeze_border);
        // ARGB 0 is fully transparent, so at the start the frame draws nothing visible.
        this.framePaint.setColor(0);
        // Runs from 0 to 1 in 125 ms with deceleration, the same duration and interpolator as the
        // color animator.
        ValueAnimator animValueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animValueAnimator.setDuration(125L);
        animValueAnimator.setInterpolator(new DecelerateInterpolator());
        animValueAnimator.addUpdateListener(new PreviewBorderAnimator(this, 0));
        this.alphaAnimator = animValueAnimator;
    }

    public final void animateToStyle(BorderStyle style) {
        ColorTransition transition = new ColorTransition(this.currentStyle, style);
        this.colorTransition = transition;
        // The idle style has no color of its own, so the other end's color is used for it.
        int fromColor = (ColorTransition.getFrom(transition) == this.idleStyle ? ColorTransition.getTo(this.colorTransition) : ColorTransition.getFrom(this.colorTransition)).color;
        // Because idle borrows the other end's color, a change between idle and freeze keeps the
        // freeze color the whole time. For example, idle to freeze animates from the freeze color
        // to the freeze color, so only the alpha animation changes how it looks. Between the light
        // frame and freeze, the colors really blend.
        int toColor = (ColorTransition.getTo(this.colorTransition) == this.idleStyle ? ColorTransition.getFrom(this.colorTransition) : ColorTransition.getTo(this.colorTransition)).color;
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        colorAnimator.setDuration(125L);
        colorAnimator.setInterpolator(new DecelerateInterpolator());
        colorAnimator.addUpdateListener(new ColorUpdateListener(this, 3));
        this.colorAnimator = colorAnimator;
        AnimatorSet animatorSet = new AnimatorSet();
        // The two run at once, and the alpha animator is the same instance on every call.
        animatorSet.playTogether(colorAnimator, this.alphaAnimator);
        animatorSet.start();
        // currentStyle changes as soon as the animation starts, so a call made mid-animation uses
        // the new target as its starting end.
        this.currentStyle = style;
    }

    public PreviewBorder(Context context) {
        super(context);
        // initStyles calls framePaint.setColor, so the paint must exist before that call. The
        // style fields are already set, because field initializers run right after the super call.
        this.frameRect = new RectF();
        this.framePath = new Path();
        this.framePaint = new Paint();
        this.currentStyle = this.idleStyle;
        this.initStyles();
    }

    public PreviewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.frameRect = new RectF();
        this.framePath = new Path();
        this.framePaint = new Paint();
        this.currentStyle = this.idleStyle;
        this.initStyles();
    }

    public PreviewBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.frameRect = new RectF();
        this.framePath = new Path();
        this.framePaint = new Paint();
        this.currentStyle = this.idleStyle;
        this.initStyles();
    }

    public PreviewBorder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.frameRect = new RectF();
        this.framePath = new Path();
        this.framePaint = new Paint();
        this.currentStyle = this.idleStyle;
        this.initStyles();
    }
}
