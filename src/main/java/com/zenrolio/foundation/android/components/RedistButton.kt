/*
 * A framed Material button that switches between text, text-with-icon and an indeterminate
 * progress spinner. The inner MaterialButton is styled once in init from the view's XML
 * attributes, and most public properties read or write straight through to it. Assigning state
 * runs StateObserver, which calls updateForState to show or hide the spinner, icon and text, and
 * to adjust clickability and end padding. The spinner becomes a child view on the first such call.
 * text and icon keep their own values so that a later state change can put them back on the
 * button.
 */
package com.zenrolio.foundation.android.components

import kotlin.properties.ObservableProperty

import kotlin.reflect.KProperty

import androidx.appcompat.content.res.AppCompatResources

import androidx.core.content.res.ResourcesCompat

import buttons.ButtonState
import buttons.GradientOrientations

import common.FontAttributes

import ui.resolveColor
import ui.springAnimation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.zenrolio.foundation.android.Styleables
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

import kotlin.math.roundToInt

import androidx.dynamicanimation.animation.DynamicAnimation

public class RedistButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * In edit mode the inner views get a themed wrapper around the context; at runtime they use
     * the context as passed.
     */
    private val button = MaterialButton(if (isInEditMode) ContextThemeWrapper(context, 2131886792) else context)
    private val progressIndicator = CircularProgressIndicator(if (isInEditMode) ContextThemeWrapper(context, 2131886792) else context)
    /**
     * These sizes are converted from dp with the system display metrics, not the view's context;
     * at density 2 they give 96 px, 16 px and 24 px.
     */
    private val minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).roundToInt()
    private val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
    private val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt()
    /**
     * Although lazy, it is first read by the icon initializer during construction; checkNotNull
     * throws IllegalStateException if the drawable cannot be resolved.
     */
    private val defaultIcon by lazy { checkNotNull(AppCompatResources.getDrawable(context, 2131165450)) }

    /**
     * Every assignment goes through StateObserver and reruns updateForState, even when the value
     * is unchanged.
     */
    public var state: ButtonState by StateObserver(ButtonState.TEXT, this)

    /**
     * While in PROGRESS the new text is only stored; updateForState puts it on the button once the
     * state changes.
     */
    public var text: CharSequence = ""
        set(value) {
            field = value
            if (state != ButtonState.PROGRESS)
                button.text = value
        }

    /**
     * font and textStyle are applied together, so setting either one reapplies the typeface with
     * the other's current value.
     */
    public var font: Typeface? = null
        set(value) {
            field = value
            button.setTypeface(value, textStyle)
        }

    public var textStyle: Int = Typeface.NORMAL
        set(value) {
            field = value
            button.setTypeface(font, value)
        }

    /**
     * The value is kept in every state, but the button shows it only in TEXT_WITH_ICON.
     */
    public var icon: Drawable? = defaultIcon
        set(value) {
            field = value
            if (state == ButtonState.TEXT_WITH_ICON)
                button.icon = value
        }

    public var backgroundTint: ColorStateList?
        get() = button.backgroundTintList
        set(value) {
            button.backgroundTintList = value
        }

    public var iconColor: ColorStateList
        get() = button.iconTint
        set(value) {
            button.iconTint = value
        }

    /**
     * Reads only the first of the indicator's colors.
     */
    public var progressIndicatorColor: Int
        get() = progressIndicator.indicatorColor.first()
        set(value) {
            progressIndicator.setIndicatorColor(value)
        }

    /**
     * With no ripple color set on the button, the theme attribute is returned (the code held its
     * number, which aapt cannot give an attribute here).
     */
    public var rippleColor: ColorStateList?
        get() = button.rippleColor ?: context.resolveColor(zenvetec.mirror.free.R.attr.colorControlHighlight)
        set(value) {
            button.rippleColor = value
        }

    public var textColor: ColorStateList
        get() = button.textColors
        set(value) {
            button.setTextColor(value)
        }

    public var textSize: Float
        get() = button.textSize
        set(value) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    init {
        addView(button)

        button.elevation = 0f
        button.stateListAnimator = null
        button.minHeight = minHeight
        button.insetBottom = 0
        button.insetTop = 0
        button.letterSpacing = 0f
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        button.cornerRadius = cornerRadius.roundToInt()
        button.setLines(1)
        button.ellipsize = TextUtils.TruncateAt.END
        // Each vertical side is padded by the current top plus bottom; for example, 6 px and 6 px
        // become 12 px on each side.
        button.setPadding(horizontalPadding, button.paddingTop + button.paddingBottom, horizontalPadding, button.paddingTop + button.paddingBottom)

        val styleAttributes = context.obtainStyledAttributes(attrs, Styleables.RedistButton, 0, 0)
        // -1 marks a color that is not set
        backgroundTint = styleAttributes.getColor(10, -1).takeIf { it != -1 }?.let { ColorStateList.valueOf(it) }
            ?: ColorStateList.valueOf(styleAttributes.getColor(7, Color.DKGRAY))
        textColor = ColorStateList.valueOf(styleAttributes.getColor(3, Color.WHITE))
        // Without its own color, the icon takes the text color.
        iconColor = styleAttributes.getColor(13, -1).takeIf { it != -1 }?.let { ColorStateList.valueOf(it) } ?: textColor
        rippleColor = styleAttributes.getColorStateList(15)
        text = styleAttributes.getString(4).orEmpty()
        button.isAllCaps = styleAttributes.getBoolean(5, false)
        textSize = styleAttributes.getDimensionPixelSize(1, -1).toFloat()
        // Fonts are looked up in this order: FontAttributes.getFont on API 26+, then a font
        // resource, then a family name passed to Typeface.create, with Typeface.DEFAULT for an
        // empty name; checkNotNull throws if a font resource cannot be loaded.
        val font = (if (Build.VERSION.SDK_INT >= 26) FontAttributes.getFont(styleAttributes) else null)
            ?: styleAttributes.getResourceId(6, -1)
                .let { fontId -> if (fontId != -1) checkNotNull(ResourcesCompat.getFont(context, fontId)) else null }
            ?: styleAttributes.getString(6).orEmpty()
                .let { fontName -> if (fontName.isEmpty()) Typeface.DEFAULT else Typeface.create(fontName, Typeface.NORMAL) }
        // textStyle is set before font so that the font assignment applies the final style;
        // this.font is needed because the local font shadows the property.
        textStyle = styleAttributes.getInt(2, Typeface.NORMAL)
        this.font = font
        icon = styleAttributes.getDrawable(12) ?: defaultIcon
        // The state is matched on its value field and falls back to TEXT for an unknown value;
        // this assignment runs updateForState, which adds the spinner child.
        state = ButtonState.entries.firstOrNull { it.value == styleAttributes.getInt(16, 0) } ?: ButtonState.TEXT
        isEnabled = styleAttributes.getBoolean(0, true)
        // This runs after the state assignment, so it overrides whatever color the spinner
        // received during setup.
        progressIndicatorColor = styleAttributes.getColor(14, textColor.defaultColor)

        val backgroundGradientArrayId = styleAttributes.getResourceId(8, -1)
        // A gradient background replaces the tinted one. Fewer than two colors fail require with
        // IllegalArgumentException, and the orientation index defaults to TL_BR's ordinal.
        if (backgroundGradientArrayId != -1) {
            val colors = styleAttributes.resources.getIntArray(backgroundGradientArrayId)
            val orientation = GradientOrientations.orientations[styleAttributes.getInteger(9, GradientDrawable.Orientation.TL_BR.ordinal)]
            require(colors.size > 1)
            // The ripple mask is a white rounded rectangle with the same radius at each corner
            // (eight values, x and y per corner), so the ripple stays inside the rounded shape.
            button.background = RippleDrawable(
                rippleColor!!,
                GradientDrawable(orientation, colors).apply { this.cornerRadius = this@RedistButton.cornerRadius },
                ShapeDrawable(RoundRectShape(FloatArray(8) { this@RedistButton.cornerRadius }, null, null)).apply {
                    setTint(Color.WHITE)
                }
            )
            // Cleared so that the tint does not paint over the gradient.
            button.backgroundTintList = null
        }

        // Recycled only after every attribute has been read, since the array must not be used
        // afterwards.
        styleAttributes.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Fades the whole frame to half opacity when disabled and back to full when enabled.
        springAnimation(this, DynamicAnimation.ALPHA)
            .animateToFinalPosition(if (enabled) 1f else 0.5f)
        // While showing progress, the button stays unclickable even when enabled.
        button.isClickable = enabled && state != ButtonState.PROGRESS
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener receives the frame, not the inner button, and fires only while the frame is
        // enabled.
        button.setOnClickListener {
            if (isEnabled)
                l?.onClick(this)
        }
        button.isClickable = isEnabled
    }

    private companion object {
        /**
         * Applies a state to the inner views: the spinner is visible only in PROGRESS, the icon is
         * shown only in TEXT_WITH_ICON, and text is cleared and clicks are blocked during
         * PROGRESS.
         */
        fun updateForState(view: RedistButton, state: ButtonState) {
            view.progressIndicator.visibility = if (state == ButtonState.PROGRESS) View.VISIBLE else View.GONE
            view.button.icon = if (state == ButtonState.TEXT_WITH_ICON) view.icon else null
            view.button.text = if (state == ButtonState.PROGRESS) null else view.text
            view.button.isClickable = state != ButtonState.PROGRESS
            val iconInset = if (state == ButtonState.TEXT_WITH_ICON)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
            else
                0
            // With an icon, the end padding grows by 8 dp; at density 2 that is 24 + 16 = 40 px,
            // otherwise 24 px.
            view.button.setPaddingRelative(view.button.paddingStart, view.button.paddingTop, view.horizontalPadding + iconInset, view.button.paddingBottom)
            // The spinner is attached, centred and configured only on the first call.
            if (view.progressIndicator.parent == null) {
                view.addView(view.progressIndicator, view.generateDefaultLayoutParams().apply { gravity = Gravity.CENTER })
                // The diameter is 48 dp minus 14 dp on each side, which is 20 dp; at density 2, 96
                // − 2 × 28 = 40 px.
                view.progressIndicator.indicatorSize = view.minHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics).roundToInt() * 2
                view.progressIndicator.isIndeterminate = true
                view.progressIndicator.trackCornerRadius = 50
                view.progressIndicator.trackThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).roundToInt()
                view.progressIndicator.setIndicatorColor(view.progressIndicatorColor)
            }
        }
    }

    private class StateObserver(
        initialState: ButtonState,
        private val redistButton: RedistButton
    ) : ObservableProperty<ButtonState>(initialState) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: ButtonState,
            newValue: ButtonState
        ) {
            // Runs after the new value is stored, so updateForState and the properties it reads
            // see the new state.
            updateForState(redistButton, newValue)
        }
    }
}
