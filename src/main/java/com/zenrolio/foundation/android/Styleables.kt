package com.zenrolio.foundation.android

import zenvetec.mirror.free.R

/**
 * Attribute sets of the foundation's views, read with obtainStyledAttributes.
 */
object Styleables {
    /**
     * RedistButton's attributes (res/values/redist_button.xml); the button reads each at its index.
     */
    @JvmField
    val RedistButton: IntArray = R.styleable.RedistButton
}
