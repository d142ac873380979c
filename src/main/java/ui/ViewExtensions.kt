/*
 * Two helpers sharing no state. The colour resolver tests the resolved value's type before its
 * resource ID, and the spring builder only sets the force, leaving the start to the caller.
 */
package ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * The colour of a theme attribute, as a state list: a colour state list resource as it is, a plain
 * colour as a single-colour list. Null when the theme does not set the attribute.
 */
fun Context.resolveColor(attr: Int): ColorStateList? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) {
        return null
    }
    // Colour-int types are wrapped first, even when they came from a colour resource, so only
    // other values, such as a state list file, reach the resource branch.
    return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        ColorStateList.valueOf(value.data)
    } else if (value.resourceId != 0) {
        AppCompatResources.getColorStateList(this, value.resourceId)
    } else {
        null
    }
}

/**
 * A new spring (medium stiffness, no bounce) that moves the view's property; its end is given by
 * animateToFinalPosition.
 */
fun springAnimation(view: View, property: DynamicAnimation.ViewProperty): SpringAnimation =
    SpringAnimation(view, property).setSpring(
        SpringForce()
            .setStiffness(SpringForce.STIFFNESS_MEDIUM)
            .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
    )
