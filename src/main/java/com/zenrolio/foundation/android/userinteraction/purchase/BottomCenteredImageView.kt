/*
 * Sets an image matrix that scales the drawable uniformly to fit the padded content area, centers
 * it horizontally and places it flush with the bottom. The matrix is built once. It is built right
 * away if the view is already laid out with no layout pending. Otherwise it is built on the first
 * layout change, and the listener then removes itself. Both branches run the same computation on
 * the view's width, height and padding at that moment.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import kotlin.math.min

internal class BottomCenteredImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attributeSet,
    defStyleAttr
) {

    init {
        // The image matrix only takes effect under ScaleType.MATRIX.
        scaleType = ScaleType.MATRIX

        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            imageMatrix = drawable?.let { drawable ->
                val availableWidthPixels = width - paddingLeft - paddingRight
                val availableHeightPixles = height - paddingTop - paddingBottom

                val scaleX = availableWidthPixels / drawable.intrinsicWidth.toFloat()
                val scaleY = availableHeightPixles / drawable.intrinsicHeight.toFloat()
                // The smaller ratio keeps the aspect ratio and fits both sides; a 200x100 area
                // with a 50x50 drawable gives scales 4 and 2, so 2 is used and the image becomes
                // 100x100.
                val baseScale = min(scaleX, scaleY)

                val targetWidth = (drawable.intrinsicWidth * baseScale).toFloat()
                val targetHeight = (drawable.intrinsicHeight * baseScale).toFloat()

                // All leftover height goes above the image, which pins it to the bottom, and
                // leftover width is split in half; in the example translateY is 0 and translateX
                // is 50.
                val translateY = (availableHeightPixles - targetHeight).coerceAtLeast(0f)
                val translateX = (availableWidthPixels - targetWidth).coerceAtLeast(0f) / 2f

                val translateMatrix = Matrix()
                translateMatrix.setTranslate(translateX, translateY)

                val scaleMatrix = Matrix()
                scaleMatrix.setScale(baseScale, baseScale)

                // Pre-concatenating applies the scale first and the translation second, so the
                // offsets stay in unscaled view pixels.
                Matrix(translateMatrix).apply {
                    preConcat(scaleMatrix)
                }
            }
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Later size changes leave the matrix as it was first computed.
                    v.removeOnLayoutChangeListener(this)

                    imageMatrix = drawable?.let { drawable ->
                        val availableWidthPixels = width - paddingLeft - paddingRight
                        val availableHeightPixles = height - paddingTop - paddingBottom

                        val scaleX = availableWidthPixels / drawable.intrinsicWidth.toFloat()
                        val scaleY = availableHeightPixles / drawable.intrinsicHeight.toFloat()
                        val baseScale = min(scaleX, scaleY)

                        val targetWidth = (drawable.intrinsicWidth * baseScale).toFloat()
                        val targetHeight = (drawable.intrinsicHeight * baseScale).toFloat()

                        val translateY = (availableHeightPixles - targetHeight).coerceAtLeast(0f)
                        val translateX = (availableWidthPixels - targetWidth).coerceAtLeast(0f) / 2f

                        val translateMatrix = Matrix()
                        translateMatrix.setTranslate(translateX, translateY)

                        val scaleMatrix = Matrix()
                        scaleMatrix.setScale(baseScale, baseScale)

                        Matrix(translateMatrix).apply {
                            preConcat(scaleMatrix)
                        }
                    }
                }
            })
        }
    }
}
