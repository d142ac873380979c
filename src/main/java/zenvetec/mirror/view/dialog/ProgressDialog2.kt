/*
 * Wraps a progress dialog inflated from progress_dialog_layout with a fixed width and a
 * transparent window, and back or an outside tap may cancel it.
 */
package zenvetec.mirror.view.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import zenvetec.mirror.free.R

class ProgressDialog2(val activity: Activity, val onCancel: () -> Unit) {
    /**
     * Built on first access; cancelling calls onCancel.
     */
    private val dialog by lazy {
        val view = LayoutInflater.from(activity).inflate(R.layout.progress_dialog_layout, null)

        val dialog = MaterialAlertDialogBuilder(activity)
                .setOnCancelListener { onCancel() }
                .setView(view)
                .setCancelable(true)
                .create()

        // getDimension returns pixels as a float, and toInt drops the fraction, so 280.7 becomes
        // 280. The background is cleared so that only the layout is drawn.
        dialog.window?.run {
            // Assigning attributes back calls setAttributes, which applies the new width to the
            // window.
            attributes = attributes.apply {
                width = activity.resources.getDimension(R.dimen.progress_alert_dialog_width).toInt()
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return@lazy dialog
    }
}
