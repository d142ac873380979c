/*
 * Horizontal plan button that inflates its own layout, exposes its period, content and progress
 * views to the PlanButton base, and fills price labels from a PlanUiModel. setData picks which
 * price lines show, builds a styled price string and sets a taller minimum height when an original
 * price is present. A separate promotion style controls the promo label, whose text-resize
 * threshold is refreshed on every layout pass.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import colors.Colors
import com.applovin.impl.mediation.ads.Dimensions
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonHorizontalBinding
import fonts.FontStyle
import zenvetec.mirror.free.R
import plans.PlanButton
import plans.PlanUiModel
import plans.PromotionStyle
import themes.ThemeAttributes
import typefaces.Typefaces
import viewbinding.ViewBindings

public class PlanButtonHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlanButton(context, attrs, defStyleAttr) {

    private val bindingDelegate = ViewBindings.viewBinding(this) { ViewPlanButtonHorizontalBinding.bind(this) }
    /**
     * Binds against this view's children, which exist only after the inflate call in init.
     */
    private val binding: ViewPlanButtonHorizontalBinding by bindingDelegate

    override val period: TextView by lazy { binding.period }
    override val primaryView: View by lazy { binding.content }
    override val progress: View by lazy { binding.progress }
    private val promotionLabel: PromoLabelHorizontal by lazy { binding.promoLabel }

    private val regularMinHeight: Int = Dimensions.applyDimension(1, 52)
    private val promoMinHeight: Int = Dimensions.applyDimension(1, 68)

    init {
        // Inflation must come before super.setupViews() and any binding access, since binding
        // looks up these inflated children.
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_plan_button_horizontal, this, true))
        super.setupViews()

        with(binding.period) {
            // Keeps the layout's existing typeface as the base and asks for the medium weight;
            // installmentPrice below gets bold.
            typeface = Typefaces.create(
                context,
                typeface,
                FontStyle.MEDIUM,
            )
        }
        with(binding.installmentPrice) {
            typeface = Typefaces.create(
                context,
                typeface,
                FontStyle.BOLD,
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The threshold is 30% of the button width, e.g. width 1000 gives 300; it is reset on each
        // layout pass, so it follows size changes.
        binding.promoLabel.textResizeThresholdWidth = (width*0.3).toInt()
    }

    override fun setData(uiModel: PlanUiModel) {
        super.setData(uiModel)

        val isFree = uiModel.isFree
        val installmentPaymentInterval = uiModel.installmentPaymentInterval
        val installmentPrice = uiModel.installmentPrice
        val price = uiModel.price

        // Cases are checked in order, so isFree hides all three price lines even when
        // hideInstallment is also set.
        when {
            isFree -> {
                binding.price.visibility = View.GONE
                binding.installmentPrice.visibility = View.GONE
                binding.installmentPaymentInterval.visibility = View.GONE

            }
            uiModel.hideInstallment -> {
                binding.price.visibility = View.VISIBLE
                binding.installmentPrice.visibility = View.GONE
                binding.installmentPaymentInterval.visibility = View.GONE
            }
            else -> {
                // The full price is hidden when it equals the installment price: both "$4.99"
                // leaves only the installment line, while "$59.99" against "$4.99" shows both.
                binding.price.visibility =
                    if (price == installmentPrice) View.GONE else View.VISIBLE
                binding.installmentPrice.visibility = View.VISIBLE
                binding.installmentPaymentInterval.visibility =
                    if (!installmentPaymentInterval.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }

        // Built for every model, including free ones whose price line is hidden: an optional
        // struck-through original price in the theme's strike-through color plus a space, then the
        // price and any non-blank suffix in the primary text color at alpha 166 of 255.
        binding.price.text = buildSpannedString {
            uiModel.originalPrice?.let {
                if (it.isNotBlank()) {
                    inSpans(
                        StrikethroughSpan(),
                        ForegroundColorSpan(ThemeAttributes.resolveColor(context, R.attr.subscriptionPromoDiscountStrikeThroughColor))
                    ) {
                        append(it)
                    }
                    append(" ")
                }
            }
            val originalPriceSpan = ForegroundColorSpan(
                Colors.withAlpha(
                    ThemeAttributes.resolveColor(context, R.attr.subscriptionTextColorPrimary), 166
                )
            )
            inSpans(originalPriceSpan) {
                append(price)
                uiModel.priceSuffix?.takeIf { it.isNotBlank() }?.let {
                    append(" ")
                    append(it)
                }
            }
        }
        binding.installmentPrice.text = installmentPrice
        binding.installmentPaymentInterval.text = installmentPaymentInterval

        // Checks only for null, so a blank original price, which adds nothing to the text above,
        // still selects the 68 promo height over 52.
        minHeight = if (uiModel.originalPrice != null) promoMinHeight else regularMinHeight
    }

    fun setPromotionData(promotion: PromotionStyle?) {
        // Null hides the label and leaves its previous style in place.
        promotionLabel.visibility = if (promotion != null) View.VISIBLE else View.GONE
        promotion?.let {
            promotionLabel.setStyle(it)
        }
    }
}
