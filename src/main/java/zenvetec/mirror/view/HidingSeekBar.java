/*
 * Seek bar that draws a line drawable over itself, centred on the thumb, with the thumb area cut
 * out. When a drag starts, the line widens over 100 ms out to leftBound and rightBound, and when
 * the drag stops it shrinks back to the thumb-centred segment. layoutOverlay places the line on
 * the thumb after each layout, and after each progress change only while no drag is running. The
 * public change listener is wrapped so that these animations run before the caller's callbacks.
 */
package zenvetec.mirror.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import zenvetec.mirror.free.R;

@SuppressLint("AppCompatCustomView")
public class HidingSeekBar extends SeekBar {

    /**
     * The caller's listener. initView registers a forwarding listener with the superclass, and
     * that listener calls this one.
     */
    private SeekBar.OnSeekBarChangeListener userListener;
    private Drawable overlay;
    /**
     * True from drag start to drag stop, which keeps the animated bounds from being reset.
     */
    private boolean hidden;
    private int lineWidth;
    private int gapRadius;
    private Rect thumbRect = new Rect();
    /**
     * Outer edges the line widens to during a drag, recomputed by each layoutOverlay call.
     */
    private int leftBound;
    private int rightBound;

    public HidingSeekBar(Context context) {
        super(context);
        initView();
    }

    public HidingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HidingSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HidingSeekBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutOverlay();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (!hidden) {
            layoutOverlay();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int ss = canvas.save();
        // draw the overlay everywhere except under the thumb
        getThumb().copyBounds(thumbRect);
        // Thumb bounds are relative to the padded track, so they are shifted into canvas
        // coordinates before clipping.
        thumbRect.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        canvas.clipRect(thumbRect, Region.Op.DIFFERENCE);
        overlay.draw(canvas);
        canvas.restoreToCount(ss);
    }

    private void initView() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The line is 2 dp thick and extends 32 dp on each side of the thumb centre, both
        // converted to pixels.
        lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        gapRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());
        overlay = getResources().getDrawable(R.drawable.seekbar_progress_new);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (userListener != null) {
                    userListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                animateCollapse();
                if (userListener != null) {
                    userListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                animateExpand();
                if (userListener != null) {
                    userListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    private void layoutOverlay() {
        // Returns early when there is no thumb yet.
        if (getThumb() == null) {
            return;
        }
        int t, l, r, b;
        // Example: with lineWidth 6 in a view 48 pixels high, top is 21 and bottom 27. A thumb
        // from 100 to 160, gapRadius 96 and left padding 20 give start 130, left 54 and right 246.
        t = (getHeight() - lineWidth) / 2;
        Rect thumb = getThumb().getBounds();
        int start = (thumb.left + thumb.right) / 2;
        l = start - gapRadius + getPaddingLeft();
        r = start + gapRadius + getPaddingLeft();
        b = t + lineWidth;
        overlay.setBounds(l, t, r, b);
        // leftBound equals l for a thumb whose left edge is 0, here 30 - 96 + 20 = -46. rightBound
        // equals r for a thumb whose right edge is the width minus both paddings.
        leftBound = (thumb.width() / 2 - gapRadius + getPaddingLeft());
        rightBound = getWidth() - (thumb.width() / 2) + gapRadius - getPaddingRight();
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.userListener = listener;
    }

    public void animateCollapse() {
        if (hidden) {
            return;
        }
        hidden = true;
        Rect thumb = getThumb().getBounds();
        int start = (thumb.left + thumb.right) / 2;
        int l = start - gapRadius + getPaddingLeft();
        int r = start + gapRadius + getPaddingLeft();
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.addUpdateListener(animation -> HidingSeekBar.this.onCollapseFrame(l, r, va, animation));
        va.setDuration(100);
        va.start();

    }

    private void onCollapseFrame(int l, int r, ValueAnimator va, ValueAnimator valueAnimator) {
        int _l = leftBound;
        int _r = rightBound;
        // Equal to l - (l - leftBound) * f and r + (rightBound - r) * f. With l 54, leftBound -46
        // and f 0.5, the left edge is 4. The bounds are read on every frame.
        int nl = (int) (_l + (l - _l) - (l - _l) * (float) va.getAnimatedValue());
        int nr = (int) (r + (_r - r) * (float) va.getAnimatedValue());
        Rect bounds = overlay.getBounds();
        overlay.setBounds(nl, bounds.top, nr, bounds.bottom);
        invalidate();
    }

    public void animateExpand() {
        if (!hidden) {
            return;
        }
        hidden = false;
        // l and r come from where the drag ended, which is the same result layoutOverlay gives for
        // that position, so the line settles where it rests.
        Rect thumb = getThumb().getBounds();
        int start = (thumb.left + thumb.right) / 2;
        int l = start - gapRadius + getPaddingLeft();
        int r = start + gapRadius + getPaddingLeft();
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.addUpdateListener(animation -> HidingSeekBar.this.onExpandFrame(l, r, va, animation));
        va.setDuration(100);
        va.start();
    }

    private void onExpandFrame(int l, int r, ValueAnimator va, ValueAnimator animation) {
        int _l = leftBound;
        int _r = rightBound;
        // The edges move from leftBound and rightBound at f 0 to l and r at f 1.
        int nl = (int) (_l + (l - _l) * (float) va.getAnimatedValue());
        int nr = (int) (r + (_r - r) - (_r - r) * (float) va.getAnimatedValue());
        Rect bounds = overlay.getBounds();
        overlay.setBounds(nl, bounds.top, nr, bounds.bottom);
        invalidate();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // only accept touches that start near the thumb
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning false for the down event means this view receives no later events of that
            // gesture, and the moves of an accepted drag are not checked. A thumb from 100 to 160
            // with gapRadius 96 accepts x from 4 to 256.
            if (event.getX() < getThumb().getBounds().left - gapRadius ||
                    event.getX() > getThumb().getBounds().right + gapRadius) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
