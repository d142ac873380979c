/*
 * Shows a themed dialog or bottom sheet as its own activity, built from an InteractionDialogConfig
 * passed in the launch intent. The companion's show starts it for a result. onCreate reads the
 * config, applies night mode, theme and edge-to-edge bars before the layout is inflated, then
 * sizes the container and fills it with inflated content. Back, the close button, the secondary
 * view and both buttons all go through dismissWithAnimation, whose spring animation calls finish
 * when it stops. finish returns resultIntent with RESULT_OK and posts DialogClosed, while a button
 * press is reported separately on AnalyticsHub.results.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import behavior.EdgeToEdgeBehavior
import com.zenrolio.foundation.android.components.RedistButton
import extras.IntentExtras
import interactiondialog.ContentLayoutListener
import interactiondialog.DialogClosed
import interactiondialog.DialogOpened
import interactiondialog.InteractionDialogType
import java.io.Serializable
import kotlin.math.roundToInt
import springs.createSpringAnimation
import unnamed.AnalyticsHub
import unnamed.InsetsListener
import zenvetec.mirror.free.R

public class InteractionDialog : AppCompatActivity(R.layout.interaction_dialog) {
    public companion object {
        /**
         * Starts the dialog for a result with request code 25698 and turns off the system opening
         * transition. The config travels as an extra under the same key that the config property
         * reads.
         */
        public fun show(
            activity: Activity,
            config: InteractionDialogConfig,
        ) {
            val intent = Intent(activity, InteractionDialog::class.java)
            intent.putExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG", config)
            // Marks the start as the app's own for StartActivityGuard.
            intent.putExtra("allow_start_activity", true)
            activity.startActivityForResult(intent, 25698, null)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Lazy with no locking, so read it only on the main thread, after super.onCreate has set the
     * layout. It hosts the inflated content and gets its background and layout params in onCreate.
     */
    internal val container: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<FrameLayout>(this, R.id.frame)
    }
    private val primaryView: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.hide_button_container)
    }
    private val secondaryView: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.buttonHide)
    }

    // Reads the config extra with the getter that fits its value type
    @Suppress("DEPRECATION")
    internal val config: InteractionDialogConfig by lazy {
        val key = "com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG"
        // A missing extra fails with IllegalStateException. The first read happens in onCreate
        // before super.onCreate, because the night mode and theme depend on it.
        check(intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        val extras = intent
        val type = InteractionDialogConfig::class.java
        // The type never changes, so only the first branch whose class InteractionDialogConfig can
        // be assigned to ever runs.
        val value: Any? =
            when {
                Boolean::class.java.isAssignableFrom(type) -> extras.getBooleanExtra(key, false)
                Byte::class.java.isAssignableFrom(type) -> extras.getByteExtra(key, 0)
                Short::class.java.isAssignableFrom(type) -> extras.getShortExtra(key, 0)
                Char::class.java.isAssignableFrom(type) -> extras.getCharExtra(key, ' ')
                Int::class.java.isAssignableFrom(type) -> extras.getIntExtra(key, 0)
                Long::class.java.isAssignableFrom(type) -> extras.getLongExtra(key, 0L)
                Float::class.java.isAssignableFrom(type) -> extras.getFloatExtra(key, 0.0f)
                Double::class.java.isAssignableFrom(type) -> extras.getDoubleExtra(key, 0.0)
                String::class.java.isAssignableFrom(type) -> extras.getStringExtra(key)
                CharSequence::class.java.isAssignableFrom(type) -> extras.getCharSequenceExtra(key)
                Parcelable::class.java.isAssignableFrom(type) ->
                    IntentExtras.getParcelableExtra(extras, key, Parcelable::class.java)
                Serializable::class.java.isAssignableFrom(type) ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializableExtra(key, Serializable::class.java)
                    } else {
                        extras.getSerializableExtra(key) as? Serializable
                    }
                Bundle::class.java.isAssignableFrom(type) -> extras.getBundleExtra(key)
                BooleanArray::class.java.isAssignableFrom(type) -> extras.getBooleanArrayExtra(key)
                ByteArray::class.java.isAssignableFrom(type) -> extras.getByteArrayExtra(key)
                CharArray::class.java.isAssignableFrom(type) -> extras.getCharArrayExtra(key)
                DoubleArray::class.java.isAssignableFrom(type) -> extras.getDoubleArrayExtra(key)
                FloatArray::class.java.isAssignableFrom(type) -> extras.getFloatArrayExtra(key)
                IntArray::class.java.isAssignableFrom(type) -> extras.getIntArrayExtra(key)
                LongArray::class.java.isAssignableFrom(type) -> extras.getLongArrayExtra(key)
                ShortArray::class.java.isAssignableFrom(type) -> extras.getShortArrayExtra(key)
                else -> throw UnsupportedOperationException("Illegal value type $type for key \"$key\"")
            }
        // A null or differently typed value makes this cast throw, so the property is never null
        // once read.
        value as InteractionDialogConfig
    }
    /**
     * Built with the activity when the field initializes; setup runs later in onCreate with the
     * bar visibility flags from the config.
     */
    private val edgeToEdge: EdgeToEdgeBehavior = EdgeToEdgeBehavior(this)
    /**
     * Nothing in this class assigns it. finish returns RESULT_OK with no data unless a caller sets
     * it first.
     */
    public var resultIntent: Intent? = null

    /**
     * Every finish reports RESULT_OK, even after the negative button or back, and posts
     * DialogClosed before the activity closes.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, resultIntent)
        AnalyticsHub.events.post(DialogClosed)
        super.finish()
    }

    /**
     * Back goes through the animated dismissal instead of closing at once.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        dismissWithAnimation()
    }

    /**
     * Plays the exit animation on the layout root and finishes when the animation stops. A sheet
     * springs TRANSLATION_Y to the container height, for example 900 px, sliding down by its own
     * height; other types fade alpha to 0. The end listener ignores its arguments, so finish runs
     * whether the animation ends or is cancelled.
     */
    internal fun dismissWithAnimation() {
        backCallback.remove()

        // The first child of the content frame is the root inflated from
        // R.layout.interaction_dialog, the same view that onCreate hands to ContentLayoutListener.
        val target = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        val animation =
            if (config.type == InteractionDialogType.SHEET) {
                val finalPosition = container.height.toFloat()
                target.createSpringAnimation(DynamicAnimation.TRANSLATION_Y).apply { spring.finalPosition = finalPosition }
            } else {
                target.createSpringAnimation(DynamicAnimation.ALPHA).apply { spring.finalPosition = 0.0f }
            }
        animation.addEndListener { _, _, _, _ -> finish() }
        animation.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sensor portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Night mode and theme are set before super.onCreate, which inflates the constructor's
        // layout, so the views are created with them.
        delegate.localNightMode = if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO

        setTheme(config.themeResId)

        val systemBarStyleDark = SystemBarStyle.dark(Color.TRANSPARENT)
        // In the light style, the black scrim shows only on system versions that cannot draw dark
        // bar icons.
        val systemBarStyleLight = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK)

        val systemBarStyle = if (config.isDarkTheme) systemBarStyleDark else systemBarStyleLight
        enableEdgeToEdge(systemBarStyle, systemBarStyle)

        super.onCreate(savedInstanceState)

        // Only a fresh start posts DialogOpened. Recreation after a configuration change passes a
        // non-null bundle and skips it.
        if (savedInstanceState == null) {
            AnalyticsHub.events.post(DialogOpened)
        }

        // The window is transparent so that only the container's drawable shows behind the
        // content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        edgeToEdge.setup(config.statusBarVisible, config.navigationBarVisible)

        if (config.type == InteractionDialogType.SHEET) {
            val view: View = container
            // Kind 3 adds the bar sizes to the padding the view had before any insets were applied
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(3))
            // Insets are requested now if the view is attached, otherwise once on attach. The
            // listener removes itself, so it fires a single time.
            if (ViewCompat.isAttachedToWindow(view)) {
                ViewCompat.requestApplyInsets(view)
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        ViewCompat.requestApplyInsets(v)
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }

        // Sheets get their own background drawable. A drawable that resolves to null fails with
        // IllegalStateException through checkNotNull.
        container.background =
            checkNotNull(
                ContextCompat.getDrawable(
                    this,
                    if (config.type == InteractionDialogType.SHEET) R.drawable.sheet_window_background else R.drawable.window_background,
                ),
            )

        container.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity =
                if (config.type == InteractionDialogType.SHEET) {
                    Gravity.BOTTOM
                } else {
                    Gravity.CENTER
                }
            // Non-sheet dialogs keep 24 dp on each side, converted with the system display
            // metrics: at density 2.75 that is 66 px.
            val sideMargin =
                if (config.type == InteractionDialogType.SHEET) {
                    0
                } else {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).roundToInt()
                }
            // Above 600 dp the fixed dimen width is used and horizontal centering is added, so a
            // sheet becomes BOTTOM or CENTER_HORIZONTAL, and the side margins stay unset. At 600
            // dp or less the width is kept and the margins apply.
            if (resources.configuration.screenWidthDp > 600) {
                width = resources.getDimensionPixelSize(R.dimen.interaction_dialog_width)
                gravity = gravity or Gravity.CENTER_HORIZONTAL
            } else {
                marginStart = sideMargin
                marginEnd = sideMargin
            }
        }

        val contentRoot = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        contentRoot
            .viewTreeObserver
            .addOnGlobalLayoutListener(ContentLayoutListener(contentRoot, this))

        // When showCloseButton is false the exit button gets no click listener, and its visibility
        // is not changed here.
        if (config.showCloseButton) {
            ActivityCompat.requireViewById<View>(this, R.id.exit_button).setOnClickListener {
                dismissWithAnimation()
            }
        }

        // Visibility follows the config. A click dismisses without posting any result.
        secondaryView.isVisible = config.isSecondaryVisible
        if (secondaryView.isVisible) {
            secondaryView.setOnClickListener { dismissWithAnimation() }
        }

        // Both buttons dismiss; the pressed one is posted on AnalyticsHub.results for the caller to
        // act on. Neither one sets resultIntent.
        val buttonClickListener = View.OnClickListener { button ->
            val pressed = if (button.id == R.id.button_confirm) config.positiveButton else config.negativeButton
            // Any button other than button_confirm maps to negativeButton. If the mapped config is
            // null, nothing is posted but the dialog still closes.
            pressed?.let { AnalyticsHub.results.post(it) }
            dismissWithAnimation()
        }

        with(config) {
            // This is checked only here, after the window and container are set up. A config with
            // neither button makes onCreate throw IllegalArgumentException.
            if (positiveButton == null && negativeButton == null) {
                throw IllegalArgumentException("At least one button must be provided")
            }
            // Inflated with no parent, so the root's XML layout params are dropped and addView
            // gives it the container's defaults.
            val view = LayoutInflater.from(this@InteractionDialog).inflate(R.layout.interaction_dialog_content, null)
            ViewCompat.requireViewById<ImageView>(view, R.id.iconView).apply {
                // The icon shows only for a non-null image, loaded from its resId.
                isVisible = image != null
                image?.resId?.let(::setImageResource)
            }
            ViewCompat.requireViewById<TextView>(view, R.id.titleView).text = title
            ViewCompat.requireViewById<TextView>(view, R.id.messageView).apply {
                // A null message hides its view, while the title is always assigned, even when
                // null.
                isVisible = message != null
                text = message
            }

            ViewCompat.requireViewById<RedistButton>(view, R.id.button_confirm).apply {
                // Each button shows only when its config exists, with text taken from its string
                // resource.
                isVisible = positiveButton != null
                positiveButton?.textResId?.let { text = getString(it) }
            }

            ViewCompat.requireViewById<RedistButton>(view, R.id.button_cancel).apply {
                isVisible = negativeButton != null
                negativeButton?.textResId?.let { text = getString(it) }
            }

            // Both buttons share one listener, which tells them apart by view id.
            ViewCompat.requireViewById<View>(view, R.id.button_confirm)
                .setOnClickListener(buttonClickListener)

            ViewCompat.requireViewById<View>(view, R.id.button_cancel)
                .setOnClickListener(buttonClickListener)

            container.addView(view)
        }
    }

    /**
     * Created on first use and enabled from the start. It routes back presses to
     * dismissWithAnimation, which removes it.
     */
    private val backCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissWithAnimation()
            }
        }
    }
}
