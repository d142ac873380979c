/*
 * Shared star tint lists, set by ExitActivity before ExitClickListener reads them.
 */
package zenvetec.mirror.view.activity.appexit

import android.content.res.ColorStateList

object AppExitColors {
    lateinit var positiveBackground: ColorStateList
    lateinit var negativeBackground: ColorStateList
}
