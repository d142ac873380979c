/*
 * Turns a click on a drawer entry into starting a screen, chosen by kind, from the context given
 * at construction.
 */
package com.zenrolio.foundation.android.userinteraction.drawer

import android.content.Context
import android.content.Intent
import android.view.View
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity

/**
 * Click of a drawer entry that opens a screen of its own: kind 0 the purchase screen (remove ads),
 * kind 1 the debug menu.
 */
class DrawerClickListener(private val context: Context, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than 0 opens the debug menu.
        when (kind) {
            // A null config makes the contract take the app's purchase flow config.
            0 -> context.startActivity(PurchaseActivity.Contract().createIntent(context, null))
            else -> context.startActivity(Intent().setClassName(context, DEBUG_MENU_ACTIVITY))
        }
    }

    /**
     * The debug menu is named by a string, so starting it needs no compile-time reference to its
     * class.
     */
    companion object {
        /** The debug menu screen, com.zenrolio.foundation.android.debug.DebugMenuActivity. */
        const val DEBUG_MENU_ACTIVITY = "com.zenrolio.foundation.android.debug.DebugMenuActivity"
    }
}
