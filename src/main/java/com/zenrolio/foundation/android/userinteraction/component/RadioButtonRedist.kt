/*
 * Material radio button that replaces its button tint as soon as it is constructed. A checked
 * button takes a colour resolved from a theme attribute, and an unchecked but enabled button takes
 * a colour resource.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import colors.ColorResources
import com.google.android.material.radiobutton.MaterialRadioButton
import theme.resolveColor
import widget.CompoundButtons

class RadioButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2130903953
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    init {
        // Checked state uses a theme colour attribute, the enabled state a colour resource
        val colorStateListSecondary = context.resolveColor(2130903283)
        val colorStateListOnSurface = ColorResources.getColor(context, 2131034858)
        // ColorStateList tests the state sets in order and takes the first match, so a checked
        // button gets the first colour even though it is also enabled.
        CompoundButtons.setButtonTintList(
            this, ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(colorStateListSecondary, colorStateListOnSurface)
            )
        )
    }
}
