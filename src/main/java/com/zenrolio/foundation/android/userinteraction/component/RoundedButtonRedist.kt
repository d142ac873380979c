/*
 * Wraps a Material button so that clicks go through one handler fixed at construction, while
 * setOnClickListener only stores the caller's listener in a public field instead of replacing that
 * handler.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import zenvetec.mirror.free.R
import v4.ButtonClickListener

class RoundedButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var clickListener: OnClickListener? = null

    /**
     * Starts at zero and is a plain public field that Java code can read and write without
     * accessors.
     */
    @JvmField
    var lastClickTime = DEFAULT_VALUE.toLong()

    init {
        super.setOnClickListener(ButtonClickListener(this, 1))
    }

    // Stores the listener; the internal click listener set in init forwards to it
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
