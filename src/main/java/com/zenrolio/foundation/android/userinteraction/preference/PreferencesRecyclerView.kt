package com.zenrolio.foundation.android.userinteraction.preference

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import zenvetec.mirror.free.R

/**
 * When no style is passed, the default style comes from the recyclerViewStyle theme attribute.
 */
internal class PreferencesRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.recyclerViewStyle) :
    RecyclerView(context, attributeSet, defStyleAttr) {

    init {
        isHorizontalScrollBarEnabled = false
    }

    // A null adapter is applied after a 300 ms delay instead of immediately.
    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter != null) {
            super.setAdapter(adapter)
        } else {
            // Until the posted call runs, the previous adapter stays attached and keeps drawing
            // its rows. An adapter set in the meantime is kept.
            val previous = this.adapter
            postDelayed({ if (this.adapter === previous) super.setAdapter(adapter) }, 300)
        }
    }
}
