/*
 * A button that forwards a click to the caller's listener only when more than 1250 ms have passed
 * since the previous click.
 */
package com.zenrolio.foundation.android.components

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import zenvetec.mirror.free.R

class ButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    private var onClickListener: OnClickListener? = null
    /**
     * Starts at 0, and elapsedRealtime counts from boot, so the first click normally passes.
     */
    private var lastClickTime: Long = 0

    /**
     * Stores the listener instead of registering it, so the platform keeps calling the internal
     * listener installed in init.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    private class InHouseClickListener(private val owner: ButtonRedist) :
        OnClickListener {
        override fun onClick(v: View) {
            if ((owner.onClickListener != null)) {
                val currentTime =
                    SystemClock.elapsedRealtime()
                if ((currentTime - owner.lastClickTime) > 1250) {
                    owner.onClickListener?.onClick(v)
                }

                // Updated even for dropped clicks, so taps at t, t+1000 and t+2000 forward only
                // the first.
                owner.lastClickTime = currentTime
            }
        }
    }

    init {
        super.setOnClickListener(InHouseClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
