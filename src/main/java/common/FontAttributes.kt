/*
 * Stateless holder of one static read; getFont never recycles the TypedArray, so recycling stays
 * with the caller that obtained it.
 */
package common

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.RequiresApi

object FontAttributes {
    /**
     * The font of the android:fontFamily attribute of a RedistButton attribute set (index 6),
     * loaded by the platform (API 26+). Null when the attribute is not set or names a family
     * rather than a font resource.
     */
    @JvmStatic
    @RequiresApi(26)
    fun getFont(attributes: TypedArray): Typeface? = attributes.getFont(6)
}
