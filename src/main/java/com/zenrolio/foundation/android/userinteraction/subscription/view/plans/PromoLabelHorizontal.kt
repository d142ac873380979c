/*
 * A promo label that picks one of two fixed text sizes and draws a diagonal gradient background
 * with the corners on one diagonal rounded. The constructor reads three color sets from the
 * PromoLabel styleable attributes, one per promotion style, and then calls setupView. When a style
 * is applied, setBackgroundInternal picks the matching colors and getPromotionText supplies the
 * string. applyText then sizes and sets that string. Changing textResizeThresholdWidth runs the
 * size choice again on the current text.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.LayoutDirection
import android.util.TypedValue

import com.applovin.impl.mediation.ads.d_2

import contentcompat.ColorCompat

import java.util.Locale

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import zenvetec.mirror.free.R

import promo.PromoLabel
import promo.PromotionStyle

import textcompat.LayoutDirectionCompat

class PromoLabelHorizontal @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : PromoLabel(context, attributeSet, defStyleAttr) {
  
  private var popularColors: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
  
  private var discountColors: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
  
  private var bestOfferColors: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
  
  /**
   * fitTextSize passes both text sizes to setTextSize as pixel values.
   */
  public override val maxTextSize: Int = d_2.d(TypedValue.COMPLEX_UNIT_SP, 14f)
  
  public override val minTextSize: Int = d_2.d(TypedValue.COMPLEX_UNIT_SP, 12f)
  
  public override val horizontalPadding: Int = d_2.d(TypedValue.COMPLEX_UNIT_DIP, 10f)
  
  public override val compoundDrawableBounds: Rect = Rect(0, 0, d_2.d(TypedValue.COMPLEX_UNIT_DIP, 10f), d_2.d(TypedValue.COMPLEX_UNIT_DIP, 15f))
  
  // Text narrower than this width is shown at the maximum text size
  var textResizeThresholdWidth: Int by Delegates.observable(0) { _, _, _ -> fitTextSize(text) }
  
  init {
    // The indices passed to readColors are positions in R.styleable.PromoLabel. Each call throws
    // if its attribute is missing or is neither a color nor a color array.
    context.obtainStyledAttributes(attributeSet, R.styleable.PromoLabel, 0, 0).apply {
      popularColors = readColors(2)
      discountColors = readColors(1)
      bestOfferColors = readColors(0)
      recycle()
    }
    
    setupView()
    // The gap between the compound drawable and the text is 4dp, converted with the system display
    // metrics and rounded to whole pixels.
    compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).roundToInt()
  }
  
  private fun getBackgroundCornerRadiusArray(): FloatArray {
    // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
    // bottom-left. With an 8dp radius, left-to-right locales get rounded top-right and bottom-left
    // corners, and right-to-left locales get rounded top-left and bottom-right corners. The
    // direction comes from the default locale, not from the view's own layout direction.
    val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
    return when (LayoutDirectionCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
      LayoutDirection.RTL -> floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius, 0f, 0f)
      else -> floatArrayOf(0f, 0f, cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius)
    }
  }
  
  public override fun getPromotionText(style: PromotionStyle): String = when (style) {
    is PromotionStyle.Popular -> context.getString(R.string.subscription_popular_adv)
    is PromotionStyle.Discount -> context.getString(R.string.subscription_discount_long, style.percent)
    is PromotionStyle.BestOffer -> context.getString(R.string.subscription_best_offer_improved)
  }
  
  public override fun applyText(text: String, autoSize: Boolean) {
    // The autoSize flag is not used here; the size always comes from fitTextSize, which measures
    // the passed string rather than the view's current text.
    fitTextSize(text)
    setText(text)
  }
  
  // Reads either a single color (used for both gradient ends) or an array of colors
  private fun TypedArray.readColors(index: Int): IntArray {
    val resId = getResourceId(index, -1)
    // A missing attribute throws IllegalStateException with this message.
    check(resId != -1) { "Specify \"app:promoColors\"" }
    // A single color gives two equal entries, so one red becomes [red, red] and the gradient is
    // flat. A reference is read as an int array of whatever length it holds, and any other type
    // throws.
    return when (getType(index)) {
      TypedValue.TYPE_INT_COLOR_ARGB8, TypedValue.TYPE_INT_COLOR_RGB8 -> ColorCompat.getColor(context, resId).let { intArrayOf(it, it) }
      TypedValue.TYPE_REFERENCE -> resources.getIntArray(resId)
      else -> error("Unable to resolve promo color")
    }
  }
  
  private fun fitTextSize(text: CharSequence) {
    // The width is measured on a copy of the paint set to the maximum size, so the view's own
    // paint keeps its size.
    val textWidth = TextPaint(paint).apply { textSize = maxTextSize.toFloat() }.measureText(text, 0, text.length)
    // With a threshold of 200px, text measuring 150 at the maximum size keeps the maximum size,
    // while text measuring 220 drops to the minimum. The default threshold of 0 never exceeds a
    // width, so the minimum size is used until a threshold is set.
    when {
      this.textResizeThresholdWidth > textWidth -> setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize.toFloat())
      else -> setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize.toFloat())
    }
  }
  
  override fun setBackgroundInternal(style: PromotionStyle) {
    val colors = when (style) {
      is PromotionStyle.Popular -> popularColors
      is PromotionStyle.Discount -> discountColors
      is PromotionStyle.BestOffer -> bestOfferColors
    }
    
    // BL_TR runs the colors from the bottom-left corner toward the top-right corner.
    val shape = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
    shape.cornerRadii = getBackgroundCornerRadiusArray()
    background = shape
  }
}
