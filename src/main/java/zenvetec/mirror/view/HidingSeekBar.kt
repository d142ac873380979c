package zenvetec.mirror.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import zenvetec.mirror.free.R

/**
 * SeekBar с полосой, выходящей за границы thumb.
 * Во время перетаскивания thumb растягивает полосу на всю область прокрутки.
 */
class HidingSeekBar : AppCompatSeekBar {

    /**
     * Holds the caller's listener, so the internal listener installed in the constructor stays in
     * place and forwards every callback to it.
     */
    private var seekBarChangeListener: OnSeekBarChangeListener? = null
    /**
     * Runs on a touch-down that lands more than edgeInset beyond either side of the thumb; that
     * touch is then not handled as a seek.
     */
    var onThumbMissClick: Runnable? = null

    /**
     * Left and right limits of the full scroll area, set in layoutProgressDrawable. They extend
     * edgeInset past the thumb centre at each end of travel, so they can lie outside the view.
     */
    private var scrollStart = 0
    private var scrollEnd = 0
    /**
     * True from the start of a drag until it ends; while true, setProgress leaves the stretched
     * bar bounds alone.
     */
    private var collapsed: Boolean = false

    /** Отключает обработку касаний */
    var interactionDisabled: Boolean = false

    /**
     * Reused on every draw to hold the thumb rectangle after it is moved into view coordinates.
     */
    private val thumbBounds = Rect()
    private var progressHeight: Int = 0
    /**
     * Half the width of the bar around the thumb; the bar spans the thumb centre ± this value.
     */
    private var edgeInset: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        progressHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
        ).toInt()

        edgeInset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            resources.displayMetrics
        ).toInt()

        // The bar drawn by this class; drawProgressOutsideThumb draws it after the normal SeekBar
        // drawing.
        thumbProgressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_progress_new)!!

        // Calls super directly because the overridden setter only stores the listener. Installing
        // this wrapper here lets a drag start and end animate the bar before the caller is told.
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                shrinkProgressDrawable()
                seekBarChangeListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                restoreProgressDrawable()
                seekBarChangeListener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    /** Полоса возвращается к границам вокруг thumb */
    private fun restoreProgressDrawable() {
        // Repeated stop events are ignored.
        if (!collapsed) return

        collapsed = false

        val thumbBound = thumb.bounds

        // Thumb bounds are relative to the padded area, so paddingLeft moves them into view
        // coordinates. For example, with thumb 100..140, inset 64 px and padding 16, the bar spans
        // 72..200.
        val centreX = (thumbBound.left + thumbBound.right) / 2
        val leftEdge = centreX - edgeInset
        val start = leftEdge + paddingLeft
        val rightEdge = centreX + edgeInset
        val end = rightEdge + paddingLeft

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                // The limits are read again on each frame, so a layout pass during the 100 ms
                // animation changes the target.
                val realScrollStart = scrollStart
                val realScrollEnd = scrollEnd
                // As the animated value goes from 0 to 1, the bar's ends move from
                // scrollStart/scrollEnd back to the span around the thumb. This is the reverse of
                // shrinkProgressDrawable.
                val localStart =
                    (realScrollStart + (start - realScrollStart) * (it.animatedValue as Float)).toInt()

                val localEnd =
                    (end + (realScrollEnd - end) * (1f - (it.animatedValue as Float))).toInt()

                val bounds = thumbProgressDrawable.bounds
                thumbProgressDrawable.setBounds(
                    localStart,
                    bounds.top,
                    localEnd,
                    bounds.bottom
                )
                invalidate()
            }

            duration = 100
            start()
        }
    }

    /** Полоса растягивается на всю область прокрутки */
    private fun shrinkProgressDrawable() {
        if (collapsed) return

        collapsed = true

        val thumbBound = thumb.bounds

        val centreX = (thumbBound.left + thumbBound.right) / 2
        val leftEdge = centreX - edgeInset
        val start = leftEdge + paddingLeft
        val rightEdge = centreX + edgeInset
        val end = rightEdge + paddingLeft

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val realScrollStart = scrollStart
                val realScrollEnd = scrollEnd
                // As the animated value goes from 0 to 1, each end of the bar moves from the span
                // around the thumb out to scrollStart/scrollEnd.
                val localStart =
                    (realScrollStart + (start - realScrollStart) * (1f - (it.animatedValue as Float))).toInt()

                val localEnd =
                    (end + (realScrollEnd - end) * (it.animatedValue as Float)).toInt()

                val bounds = thumbProgressDrawable.bounds
                thumbProgressDrawable.setBounds(
                    localStart,
                    bounds.top,
                    localEnd,
                    bounds.bottom
                )
                invalidate()
            }

            duration = 100
            start()
        }
    }

    private lateinit var thumbProgressDrawable: Drawable

    /** Отрисовывает полосу вне thumb. */
    private fun drawProgressOutsideThumb(canvas: Canvas) {
        val saveCount = canvas.save()
        try {
            thumb.copyBounds(thumbBounds)
            // Applies the same translation the SeekBar uses to draw its thumb, so the clipped hole
            // sits exactly over the thumb.
            thumbBounds.offset(paddingLeft - thumbOffset, paddingTop)
            // DIFFERENCE leaves the thumb rectangle out of the clip, so the bar shows only on
            // either side of it.
            canvas.clipRect(thumbBounds, Region.Op.DIFFERENCE)
            thumbProgressDrawable.draw(canvas)
        } finally {
            // Restoring in finally keeps this clip from affecting later drawing, even if draw
            // throws.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun layoutProgressDrawable() {
        // Layout or setProgress can run before a thumb exists.
        if (thumb == null) return

        // Centres the 2 dp bar vertically; for example, with height 48 and a bar height of 4, top
        // is 22.
        val top = (height - progressHeight) / 2
        val bottom = top + progressHeight
        val thumbBound = thumb.bounds

        val centreX = (thumbBound.left + thumbBound.right) / 2
        val leftEdge = centreX - edgeInset
        val start = leftEdge + paddingLeft
        val rightEdge = centreX + edgeInset
        val end = rightEdge + paddingLeft
        thumbProgressDrawable.setBounds(start, top, end, bottom)

        // For example, with thumb width 40, inset 64 and paddingLeft 16, scrollStart is 20 − 64 +
        // 16 = −28.
        scrollStart = thumbBound.width() / 2 - edgeInset + paddingLeft
        scrollEnd = width - thumbBound.width() / 2 + edgeInset - paddingRight
    }

    val scrollDistance: Int
        get() = width - edgeInset * 2

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressOutsideThumb(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutProgressDrawable()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (interactionDisabled) {
            return false
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            /* Промах мимо ползунка */
            val isEventOutsideThumbBounds = (event.x < thumb.bounds.left - edgeInset)
                    || (event.x > thumb.bounds.right + edgeInset)
            // Returning false without calling super means the bar does not jump to the tapped
            // point.
            if (isEventOutsideThumbBounds) {
                onThumbMissClick?.run()
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        seekBarChangeListener = l
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)

        // When not dragging, the bar follows the thumb. During a drag, it stays stretched until
        // onStopTrackingTouch.
        if (!collapsed) {
            layoutProgressDrawable()
        }
    }
}
