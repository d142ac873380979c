/*
 * Draws a thin stroke across the bottom edge of the toolbar, over its normal content, with a paint
 * whose color is read once at construction.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import zenvetec.mirror.free.R

/**
 * [MaterialToolbar] that draws a thin stroke along its bottom edge.
 */
class RedistToolbar @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {
	/**
	 * Half a density-independent pixel taken from the system display density; at density 2.0 this
	 * gives 1px.
	 */
	private val strokeWidth = 0.5f * Resources.getSystem().displayMetrics.density
	private val strokeColor by lazy { ContextCompat.getColor(context, R.color.redist_stroke) }
	/**
	 * Reading strokeColor here resolves the lazy value during construction, so the color is fixed
	 * from then on.
	 */
	private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = strokeColor }

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// The rectangle spans the full width from height minus strokeWidth to height, so it stays
		// inside the view bounds.
		canvas.drawRect(
			0f, height - strokeWidth, width.toFloat(), height.toFloat(), strokePaint
		)
	}
}
