/*
 * A compound button that inflates its own layout into itself, then styles itself with equal
 * padding on all sides, a minimum height and a ripple background. Callers set the icon and the
 * text, and choose whether the PRO label replaces the icon. On each size change the text's maximum
 * width is worked out again from the new view width.
 */
package com.zenrolio.mirror.commons.ui.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenrolio.mirror.commons.ui.databinding.ProMaterialButtonBinding
import kotlin.math.roundToInt
import zenvetec.mirror.free.R

class ProMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to children that init has already inflated, so it must not be read before inflation
     * runs.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProMaterialButtonBinding.bind(this) }

    // 16dp with the system display metrics
    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        Resources.getSystem().displayMetrics,
    ).roundToInt()

    init {
        // With attachToRoot set to true, the layout's children are added directly to this view.
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.pro_material_button, this, true))
        clipToPadding = false
        setPadding(padding, padding, padding, padding)
        minHeight = context.resources.getDimensionPixelSize(R.dimen.redist_rounded_button_min_height)
        background = checkNotNull(context.getDrawable(R.drawable.bg_ripple_material_button))
    }

    /**
     * At density 2 and a width of 400px, padding is 32px on each side and the label margin is
     * 16px, so a 60px label leaves 400 - 64 - 60 - 16 = 260px for the text.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val labelMarginStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics,
        ).roundToInt()
        // Leave room for the padding and the PRO label next to the text.
        binding.textView.maxWidth = w - padding * 2 - binding.proLabel.measuredWidth - labelMarginStart
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.imageView.setImageDrawable(checkNotNull(context.getDrawable(iconRes)))
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    /**
     * The icon and the PRO label are never shown together, and a gone icon takes no layout space.
     */
    fun setPremiumLabelVisibility(isPremium: Boolean) {
        binding.proLabel.isVisible = isPremium
        binding.imageView.isGone = isPremium
    }
}
