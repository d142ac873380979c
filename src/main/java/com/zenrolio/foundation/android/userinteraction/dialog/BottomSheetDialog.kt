/*
 * Shows a bottom-sheet screen as its own activity, with every setting read from a
 * BottomSheetDialogConfig passed as an intent extra. onCreate applies orientation, night mode and
 * theme before super.onCreate, then binds the config to the views and wires each way of dismissing
 * the sheet. All dismiss paths go through animateOut, which slides the sheet down and calls finish
 * only when the spring settles. finish returns the chosen BottomSheetResult to the caller and
 * publishes BottomSheetClosed, pairing with the BottomSheetShown event published on first
 * creation.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import animation.ViewSpringAnimation
import bottomsheet.BottomSheetClosed
import bottomsheet.BottomSheetLayoutListener
import bottomsheet.BottomSheetResult
import bottomsheet.BottomSheetShown
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityBottomSheetBinding
import events.UserInteractionEvents
import extensions.createSpringAnimation
import extensions.withCompletionListener
import zenvetec.mirror.free.R
import ui.WindowConfigurator

internal class BottomSheetDialog : BaseActivity(R.layout.activity_bottom_sheet) {
    private val binding by viewBinding<ActivityBottomSheetBinding>()
    private val config by extra<BottomSheetDialogConfig>(KEY_CONFIG)
    private val windowInsets = WindowConfigurator()
    /**
     * Stays NONE when the sheet is dismissed by back, the toolbar or an outside touch; only the
     * button handler sets PRIMARY or SECONDARY.
     */
    private var result = BottomSheetResult.NONE
    /**
     * Lazy, so the konfetti object is built on first access, which in this class is animateOut.
     */
    private val konfetti by lazy {
        binding.konfetti.build()
    }

    override fun onCreate(bundle: Bundle?) {
        // The portrait lock is skipped on API 26 only; every other API level gets sensor portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Night mode and theme are set before super.onCreate so they are already in place when the
        // base class runs its creation steps.
        delegate.setLocalNightMode(
            if (config.nightMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        setTheme(config.theme)
        super.onCreate(bundle)

        // The bundle is null only on first creation, so recreating the activity after a
        // configuration change does not publish BottomSheetShown a second time.
        if (bundle == null) {
            UserInteractionEvents.events.publish(BottomSheetShown)
        }

        // Color 0 is fully transparent ARGB, so the window draws no background of its own behind
        // the sheet.
        window.setBackgroundDrawable(ColorDrawable(0))
        windowInsets.configure(config.edgeToEdge, config.fullWidth)

        with(binding) {
            // Tapping outside the sheet dismisses it only when showCloseButton is set; otherwise
            // the outside area has no click listener.
            if (config.showCloseButton) {
                touchOutside.setOnClickListener { animateOut() }
            }

            toolbar.setNavigationOnClickListener { animateOut() }

            image.isVisible = config.image != null
            config.image?.let { image.setImageResource(it.resId) }

            title.text = config.title

            message.isVisible = config.message != null
            message.text = config.message

            primaryButton.isVisible = config.primaryButton != null
            config.primaryButton?.let { primaryButton.text = getString(it.textResId) }

            secondaryButton.isVisible = config.secondaryButton != null
            config.secondaryButton?.let { secondaryButton.text = getString(it.textResId) }

            // A single handler serves both buttons: any view other than primaryButton counts as
            // SECONDARY.
            val buttonHandler = View.OnClickListener { view ->
                result = if (view == primaryButton) BottomSheetResult.PRIMARY else BottomSheetResult.SECONDARY
                animateOut()
            }

            primaryButton.setOnClickListener(buttonHandler)
            secondaryButton.setOnClickListener(buttonHandler)

            root.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetLayoutListener(root, this@BottomSheetDialog, binding)
            )
        }
    }

    override fun onBackPressed() {
        animateOut()
    }

    /**
     * Stops the konfetti, then springs the root's translationY to the background's height (for
     * example 600 px moves the sheet 600 px down), finishing the activity once the animation
     * completes.
     */
    private fun animateOut() {
        konfetti.konfettiView.stop(konfetti)
        val distance = binding.background.height.toFloat()
        val animation = binding.root.createSpringAnimation(ViewSpringAnimation.TRANSLATION_Y)
        animation.withCompletionListener { finish() }
        animation.animateToPosition(distance)
    }

    /**
     * Always reports RESULT_OK; the outcome is carried by the KEY_RESULT extra, which is NONE
     * unless a button was pressed.
     */
    override fun finish() {
        val intent = Intent().apply {
            putExtra(KEY_RESULT, result)
        }

        setResult(Activity.RESULT_OK, intent)
        UserInteractionEvents.events.publish(BottomSheetClosed)
        super.finish()
    }

    /**
     * KEY_CONFIG names the intent extra the config is read from; KEY_RESULT names the extra in the
     * returned intent.
     */
    companion object {
        const val KEY_CONFIG = "com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG"
        const val KEY_RESULT = "com.zenrolio.foundation.android.userinteraction.BOTTOM_SHEET_RESULT"
    }
}
