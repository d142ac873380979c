/*
 * Shows a horizontal strip of mode labels, one per ViewRunnable value, that snaps the nearest
 * label to the screen centre and reports selections. Setup fills a LabelAdapter with label strings
 * and attaches a centre snap helper, a scroll listener and a touch hook. After the first layout,
 * padding is added so the first and last labels can reach the centre. While dragging,
 * centeredPosition follows the label under the centre and vibrates on each change.
 * setSelectedPosition records selectedIndex and notifies onItemSelected.
 */
package zenvetec.mirror.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.ScrollAnimator
import app.flashlight.ViewUtils
import zenvetec.mirror.R
import mode.ViewRunnable
import picker.CenterSnapHelper
import picker.LabelAdapter
import widget.CenterSmoothScroller
import widget.ScrollListener

class HorizontalModePicker @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Receives the chosen mode and a flag that is true when the selection was applied without
   * animation.
   */
  var onItemSelected: ((ViewRunnable, Boolean) -> Unit)? = null

  private val recyclerView by lazy(LazyThreadSafetyMode.NONE) {
    ViewCompat.requireViewById<RecyclerView>(this, R.id.recyclerView)
  }

  /**
   * Adapter position under the horizontal centre. It is compared against the new position to
   * decide whether a change deserves a vibration.
   */
  private var centeredPosition = 1
  private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

  /**
   * -1 means nothing has been selected yet, so the first call to setSelectedPosition is never
   * skipped as a repeat.
   */
  private var selectedIndex = -1

  private val modes = ViewRunnable.values()

  init {
    inflate(context, R.layout.view_horizontal_mode_picker, this)

    recyclerView.clipToPadding = false
    // Labels keep the order of ViewRunnable.values(), so an adapter position indexes modes
    // directly.
    val itemList = modes.map { resources.getString(it.labelResId) }
    val labelAdapter = LabelAdapter(itemList)
    labelAdapter.itemClickListener = { position, _ -> setSelectedPosition(position, true) }
    recyclerView.adapter = labelAdapter

    // Posted so it runs after the list has laid out its children; before that the view holder
    // lookups return null.
    recyclerView.post(::scheduleStartPosition)
    recyclerView.layoutManager = layoutManager
    val snapHelper = CenterSnapHelper(recyclerView)
    snapHelper.attachToRecyclerView(recyclerView)
    recyclerView.addOnScrollListener(ScrollListener(snapHelper, this))
    recyclerView.setOnTouchListener { _, event -> onRecyclerTouch(event) }
  }

  fun scrollByFraction(dxFraction: Float) {
    ScrollAnimator.scrollBy(dxFraction, recyclerView)
  }

  private fun scheduleStartPosition() {
    val firstHolder = recyclerView.findViewHolderForAdapterPosition(0)
    val lastHolder = recyclerView.findViewHolderForAdapterPosition(modes.lastIndex)
    // If either end item is not laid out, padding is left unchanged.
    if (firstHolder == null || lastHolder == null) return
    // Example: display width 1080 and first item width 200 give 540 - 100 = 440 start padding,
    // which puts that item's centre at x = 540.
    val start = getPaddingForExtreme() - firstHolder.itemView.width / 2
    val end = getPaddingForExtreme() - lastHolder.itemView.width / 2
    recyclerView.setPadding(start, recyclerView.paddingTop, end, recyclerView.paddingBottom)
    recyclerView.scrollToPosition(0)
  }

  private fun getPaddingForExtreme(): Int {
    val displayMetrics = context.resources.displayMetrics
    // Uses the display width, not this view's own width.
    return displayMetrics.widthPixels / 2
  }

  private fun onRecyclerTouch(event: MotionEvent): Boolean {
    recyclerView.onTouchEvent(event)
    updateCenteredPosition(event)
    // Returning false lets the touch continue through the RecyclerView's normal handling.
    return false
  }

  fun updateCenteredPosition(event: MotionEvent) {
    val itemCenterX = getPaddingForExtreme()
    val centerY = (recyclerView.top + recyclerView.bottom) / 2
    // Only ACTION_MOVE updates the centred item; down and up events are ignored.
    when (event.action) {
      MotionEvent.ACTION_MOVE -> {
        val view = recyclerView.findChildViewUnder(itemCenterX.toFloat(), centerY.toFloat())
        if (view != null) {
          val itemPosition = layoutManager.getPosition(view)
          if (centeredPosition != itemPosition) {
            centeredPosition = itemPosition
            ViewUtils.vibrate(context)
          }
        }
      }
    }
  }

  fun setSelectedPosition(position: Int, animate: Boolean) {
    // A repeat selection does nothing and fires no callback.
    if (selectedIndex == position) return
    if (animate) {
      val smoothScroller = CenterSmoothScroller(recyclerView.context)
      smoothScroller.targetPosition = position
      recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
      ViewUtils.vibrate(context)
    } else if (position != centeredPosition) {
        ViewUtils.vibrate(context)
      }

    // position must lie within modes, otherwise indexing throws.
    val label = modes[position]
    onItemSelected?.invoke(label, !animate)
    selectedIndex = position
    // Keeps later drag checks in step with the selection.
    centeredPosition = position
  }
}
