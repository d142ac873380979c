/*
 * A promo label on a Material shape background whose fill comes from a theme attribute for each
 * promotion style. applyText either turns on uniform auto-size between the minimum and maximum
 * sizes, or turns it off and sets the maximum size. After layout, a Discount label whose text
 * still overflows at the minimum size is replaced by a short "-N%" text. During measure, a
 * BestOffer label that overflows loses its start drawable.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

import com.google.android.material.shape.MaterialShapeDrawable

import common.Formatting

import kotlin.math.roundToInt

import zenvetec.mirror.free.R

import promo.PromoLabel
import promo.PromotionStyle

import themes.ThemeColors

import widgetcompat.AutoSizeCompat

class PromoLabelVertical @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int =
    android.R.attr.textViewStyle) : PromoLabel(context, attributeSet, defStyleAttr) {
  
  /**
   * The drawable is created on first use in setBackgroundInternal and installed as the view's
   * background at that moment. Later style changes only refill the same drawable.
   */
  private val backgroundDrawable: MaterialShapeDrawable by lazy { MaterialShapeDrawable().also { background = it } }
  
  init {
    setupView()
    // Elevation is 3dp, converted with the system display metrics.
    elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics)
    compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics).roundToInt()
  }
  
  public override fun getPromotionText(style: PromotionStyle): String = when (style) {
    is PromotionStyle.Popular -> context.getString(R.string.subscription_popular_adv)
    is PromotionStyle.Discount -> context.getString(R.string.subscription_discount, style.percent)
    is PromotionStyle.BestOffer -> context.getString(R.string.subscription_best_offer_improved)
  }
  
  public override fun applyText(text: String, autoSize: Boolean) {
    if (autoSize) {
      if (Build.VERSION.SDK_INT >= 27) {
        // A step of 1px lets auto-size choose any whole-pixel size between the minimum and
        // maximum.
        AutoSizeCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX)
      } else {
        setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX)
      }
    } else {
      if (Build.VERSION.SDK_INT >= 27) {
        // Type 0 turns auto-size off, so the fixed size set next is kept.
        AutoSizeCompat.setAutoSizeTextTypeWithDefaults(this, 0)
      } else {
        setAutoSizeTextTypeWithDefaults(0)
      }
      setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize.toFloat())
    }
    
    setText(text)
  }
  
  public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (this.promotionStyle is PromotionStyle.Discount) {
      val measureText = paint.measureText(text, 0, text.length)
      val maxWidth = measuredWidth - (paddingLeft + paddingRight)
      // Switch to the short "-N%" label when the full text doesn't fit even at the minimum size
      if (measureText > maxWidth && textSize <= minTextSize) {
        val promotionText = (promotionStyle as PromotionStyle.Discount).percent
        val discount = "-${Formatting.numberFormat().format(promotionText)}%"
        applyText(discount, false)
      }
    }
  }
  
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (promotionStyle is PromotionStyle.BestOffer) {
      val measureText = paint.measureText(text, 0, text.length)
      // The available width excludes horizontal padding, and the text is measured with the view's
      // current paint and size.
      val maxWidth = measuredWidth - (paddingLeft + paddingRight)
      // Drop the start drawable when the text doesn't fit
      if (measureText > maxWidth) {
        // The start slot is set to null, and the other three slots are filled from
        // compoundDrawables at positions 1 to 3.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
      }
    }
  }
  
  override fun setBackgroundInternal(style: PromotionStyle) {
    val attrResId = when (style) {
      is PromotionStyle.Popular -> R.attr.subscriptionPromoPopularTint
      is PromotionStyle.Discount -> R.attr.subscriptionPromoDiscountTint
      is PromotionStyle.BestOffer -> R.attr.subscriptionPromoBestOfferTint
    }
    
    // The fill color is resolved from the current theme on every style change.
    backgroundDrawable.setFillColor(ThemeColors.resolveColorAttr(context, attrResId))
  }
}
