/*
 * Vertical plan button that inflates its own layout, hands its period, content and progress views
 * to the PlanButton base, and shows a price with an optional struck-through original price taken
 * from a PlanUiModel.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonVerticalBinding
import fonts.FontStyle
import zenvetec.mirror.free.R
import plans.PlanButton
import plans.PlanUiModel
import typefaces.Typefaces
import viewbinding.ViewBindings

public class PlanButtonVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlanButton(context, attrs, defStyleAttr) {

    private val bindingDelegate = ViewBindings.viewBinding(this) { ViewPlanButtonVerticalBinding.bind(this) }
    private val binding: ViewPlanButtonVerticalBinding by bindingDelegate

    override val period: TextView by lazy { binding.period }
    override val primaryView: View by lazy { binding.content }
    override val progress: View by lazy { binding.progress }

    init {
        // Must run before super.setupViews() and any binding access, which look up these inflated
        // children.
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_plan_button_vertical, this, true))
        super.setupViews()

        with(binding.period) {
            typeface = Typefaces.create(
                context,
                typeface,
                FontStyle.SEMIBOLD,
            )
        }
        with(binding.price) {
            typeface = Typefaces.create(
                context,
                typeface,
                FontStyle.BOLD,
            )
        }
        with(binding.originalPrice) {
            typeface = Typefaces.create(
                context,
                typeface,
                FontStyle.MEDIUM,
            )
        }

        // Starts from price's paint flags rather than originalPrice's own, then adds
        // strike-through, so any flag set on price carries over.
        binding.originalPrice.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun setData(uiModel: PlanUiModel) {
        super.setData(uiModel)

        binding.price.isVisible = !uiModel.isFree
        // The original price shows only for paid plans that have one; a blank but non-null value
        // is shown as an empty view.
        binding.originalPrice.isVisible = !uiModel.isFree && uiModel.originalPrice != null

        // Text is assigned whether or not a view is visible; a null original price clears that
        // label.
        binding.price.text = uiModel.price
        binding.originalPrice.text = uiModel.originalPrice
    }
}
