/*
 * Runs one of five actions chosen by `kind`, casting `target` to the type that action needs. Kind
 * 0 passes `p1` as a Throwable to a handler, kinds 1 to 3 apply the `WindowInsetsCompat` in `p2`
 * to the layout of `GalleryActivity`, `InfoActivity` or `MainActivity`, and any other kind
 * releases a Semaphore. Every branch returns Unit, so callers get no result back.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.sync.Semaphore
import zenvetec.mirror.view.activity.GalleryActivity
import zenvetec.mirror.view.activity.InfoActivity
import zenvetec.mirror.view.activity.MainActivity

/**
 * The `kind` value and the runtime type of `target` must agree, because each branch casts without
 * checking and a mismatch throws ClassCastException.
 */
class ActivityInsetsApplier(
    val target: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * `p1` is read only by kind 0, `p2` only by kinds 1 to 3, and `p3` is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as (Throwable) -> Any?
                handler.invoke(p1 as Throwable)
                Unit
            }

            1 -> {
                val activity = target as GalleryActivity
                val insets = p2 as WindowInsetsCompat
                val content = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
                // The first child of the content frame is the layout set as the activity's content
                // view, so this needs that view to be set already.
                val child = (content as ViewGroup).getChildAt(0)
                // 519 is the inset type mask of the system bars
                val bottom = insets.getInsets(519).bottom
                // Only the bottom padding changes; left, top and right keep their current values.
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottom)
                Unit
            }

            2 -> {
                val activity = target as InfoActivity
                val insets = p2 as WindowInsetsCompat
                val content = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
                val child = (content as ViewGroup).getChildAt(0)
                val bottom = insets.getInsets(519).bottom
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottom)
                Unit
            }

            3 -> {
                val activity = target as MainActivity
                val insets = p2 as WindowInsetsCompat
                val impl = insets
                val guideline = activity.topGuideline.value as View
                val guideParams = guideline.layoutParams as ConstraintLayout.LayoutParams
                // The top uses the insets ignoring visibility, so the guideline keeps its position
                // when the bars are hidden, while the bar height below follows the visible insets.
                guideParams.guideBegin = impl.getInsetsIgnoringVisibility(519).top
                guideline.layoutParams = guideParams
                val navigationBar = activity.navigationBarView.value as View
                val navigationParams = navigationBar.layoutParams as ViewGroup.LayoutParams
                navigationParams.height = impl.getInsets(519).bottom
                navigationBar.layoutParams = navigationParams
                Unit
            }

            else -> {
                // Every kind other than 0 to 3 reaches this branch.
                val pool = target as Semaphore
                pool.release()
                Unit
            }
        }
    }
}
