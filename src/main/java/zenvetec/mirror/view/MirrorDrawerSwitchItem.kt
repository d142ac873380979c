/*
 * A drawer switch row that restyles the inherited text view. It sets a 4dp gap before the compound
 * drawable and tints that drawable from the theme's imageTint attribute. It also applies 16dp left
 * padding, 12dp top and bottom padding, and 8dp right padding.
 */
package zenvetec.mirror.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import extensions.resolveColorStateList
import zenvetec.mirror.R
import ui.BaseSwitchItem
import kotlin.math.roundToInt

class MirrorDrawerSwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSwitchItem(context, attrs, defStyleAttr) {
    init {
        with(textView) {
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(R.dimen.padding_4dp)
            // TextViewCompat applies the tint list to compound drawables on older API levels as
            // well.
            val imageTint = resolveColorStateList(context, R.attr.imageTint)
            TextViewCompat.setCompoundDrawableTintList(this, imageTint)
        }

        val leftPadding = context.resources.getDimensionPixelSize(R.dimen.padding_16dp)
        val topAndBottomPadding = context.resources.getDimensionPixelSize(R.dimen.padding_12dp)
        // Unlike the other paddings, the right padding is a fixed 8dp converted with the system
        // metrics rather than a dimension resource.
        val rightPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
        ).roundToInt()
        textView.setPadding(
            leftPadding,
            topAndBottomPadding,
            rightPadding,
            context.resources.getDimensionPixelSize(R.dimen.padding_12dp)
        )
    }
}
