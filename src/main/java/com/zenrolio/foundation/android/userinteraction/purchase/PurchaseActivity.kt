/*
 * Shows a purchase screen that is configured by a PurchaseFlowConfig carried in the launching
 * Intent and that reports its outcome through setResult. Contract builds that Intent from an
 * explicit config or from the application's PurchaseConfigProvider, and turns the result into a
 * Boolean. onCreate applies night mode and theme from the config before super.onCreate, then wires
 * the buttons, sizes the image from the screen metrics, fills the feature list and registers a
 * ProfileState listener. That listener fills in the price, shows a store error dialog, or sets
 * purchased and finishes.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import unnamed.Density
import unnamed.Dimension
import unnamed.ScreenMetrics2
import unnamed.ScreenScalingFactors
import unnamed.SizeCategory
import viewbinding.viewBinding
import unnamed.AnalyticsParam
import unnamed.AnalyticsEvent
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.utils.ConfigurationMissingException
import unnamed.LogSink
import unnamed.WindowHelper
import unnamed.ProfileState
import unnamed.AnalyticsHub
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityPurchaseBinding
import unnamed.ProfileListener
import unnamed.ProductInfo
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import zenvetec.mirror.free.R
import java.util.Calendar
import kotlin.math.roundToInt

class PurchaseActivity : BaseActivity(R.layout.activity_purchase) {

    /**
     * Launch input may be null, in which case the config comes from the application object
     * instead.
     */
    class Contract : ActivityResultContract<PurchaseFlowConfig?, Boolean>() {

        override fun createIntent(context: Context, input: PurchaseFlowConfig?): Intent {
            // Any failure here, including an application that does not implement
            // PurchaseConfigProvider, throws ConfigurationMissingException instead of a raw
            // ClassCastException.
            val config = input ?: runCatching {
                (context.applicationContext as PurchaseConfigProvider).config
            }.getOrElse {
                throw ConfigurationMissingException("The application does not implement " + PurchaseConfigProvider::class.java.name)
            }
            return Intent(context, PurchaseActivity::class.java).apply {
                // Written under the same key that the config property reads back, so the config
                // must survive Parcelable round-tripping.
                putExtra(KEY_CONFIG, config)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // A null intent or a missing extra gives false, as does any result code other than
            // RESULT_OK.
            return resultCode == Activity.RESULT_OK && intent != null && intent.getBooleanExtra(EXTRA_PURCHASED, false)
        }
    }

    // The binding root is the first child of the content view
    private val binding: ActivityPurchaseBinding by viewBinding(ActivityPurchaseBinding::class.java)

    /**
     * First read happens in onCreate before super.onCreate. An Intent without the extra, or one
     * holding a Parcelable of another type, ends in IllegalStateException. Before API 33 the as?
     * cast turns a wrong type into null.
     */
    val config: PurchaseFlowConfig by lazy {
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_CONFIG, PurchaseFlowConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_CONFIG) as? PurchaseFlowConfig
        }
        parcelable
            ?: throw IllegalStateException("The intent does not contain a parcelable value with the key: $KEY_CONFIG.")
    }

    /**
     * Attached in onCreate with the config's vibration and sound flags; the error dialog uses its
     * own instance with both turned off.
     */
    val feedbackController = WindowHelper()
    /**
     * Set only in onPurchaseCompleted and read by finish, so it stays false on every other exit.
     */
    private var purchased = false
    /**
     * Captured once, in epoch milliseconds, when the activity instance is constructed.
     */
    val startTimeMillis = Calendar.getInstance().timeInMillis

    /**
     * Every exit path reports RESULT_OK, so the purchased extra alone tells success from closing.
     * The placement is echoed back with it.
     */
    override fun finish() {
        val intent = Intent().apply {
            putExtra(EXTRA_PURCHASED, purchased)
            putExtra(EXTRA_PLACEMENT, config.placement)
        }
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * Night mode and theme are set before super.onCreate so that the delegate and the inflated
     * views use them from the start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.localNightMode = if (config.isDarkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        setTheme(config.theme)

        super.onCreate(savedInstanceState)

        feedbackController.attach(this, config.isVibrationEnabled, config.isSoundEnabled)

        // Uses the system density, so at density 2.75 this is 16 × 2.75 = 44 px.
        val dp16 = (16 * Resources.getSystem().displayMetrics.density).roundToInt()

        binding.closeButton.run {
            // Registered on every global layout pass of the close button, with 16 dp passed for
            // each of the four sides.
            viewTreeObserver.addOnGlobalLayoutListener(
                ExpandTouchAreaListener(
                    observedView = this,
                    targetView = this,
                    extraTop = dp16,
                    extraBottom = dp16,
                    extraLeft = dp16,
                    extraRight = dp16
                )
            )
        }

        // Both buttons share one listener type; only the integer differs, 0 for close and 1 for
        // purchase.
        binding.closeButton.setOnClickListener(PurchaseButtonListener(this, 0))

        binding.purchaseButton.setOnClickListener(PurchaseButtonListener(this, 1))

        // Size category and density fall back to UNDEFINED when no enum entry matches exactly. The
        // aspect ratio is the long side over the short side, so 2400×1080 gives 2.22 and
        // orientation does not matter.
        val screenInfo = ScreenMetrics2(
            Dimension.Pixels(
                resources.displayMetrics.widthPixels
            ),
            Dimension.Pixels(
                resources.displayMetrics.heightPixels
            ),
            SizeCategory.values().firstOrNull { it.value == resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK }
                ?: SizeCategory.UNDEFINED,
            Density.values().firstOrNull { it.value == resources.displayMetrics.densityDpi }
                ?: Density.UNDEFINED,
            ScreenScalingFactors(
                resources.displayMetrics.density,
                resources.displayMetrics.scaledDensity
            ),
            resources.configuration.smallestScreenWidthDp,
            kotlin.math.max(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                .toFloat() / kotlin.math.min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels),
            null
        )

        // Density is matched on densityDpi, so this compares a dpi value.
        if (screenInfo.density.value >= 600) {
            // A density entry of 600 dpi or more, for example 640, gives the image a third of the
            // width.
            binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintPercentWidth = 0.33f
            }
        } else {
            binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // 2400×1080 (2.22) and 2160×1080 (2.0) give 0.30, a 1.85 screen gives 0.25, and
                // 1920×1080 (1.78) gives 0.20.
                matchConstraintPercentWidth = when {
                    screenInfo.aspectRatio >= 2f -> 0.30f
                    screenInfo.aspectRatio >= 1.8f -> 0.25f
                    else -> 0.20f
                }
            }
        }

        // listOfNotNull drops the middle entry when takeIf returns null, so the list holds two or
        // three features in this fixed order.
        val features = listOfNotNull(
            PurchaseFeature(
                getString(R.string.purchase_no_ads),
                getString(R.string.purchase_no_ads_summary)
            ),
            PurchaseFeature(
                config.featureTitle,
                config.featureSummary
            ).takeIf {
                // Kept when either text is non-blank, so a feature with only a title or only a
                // summary still shows.
                !(config.featureTitle.isBlank() && config.featureSummary.isBlank())
            },
            PurchaseFeature(
                getString(R.string.purchase_support_us),
                config.supportSummary.ifBlank { getString(R.string.purchase_support_us_summary, getString(config.appName)) }
            )
        )

        binding.features.adapter = FeatureAdapter(features)


        // The activity is passed as the owner of this anonymous listener; the callbacks below read
        // config and binding directly.
        ProfileState.instance.addListener(this, object : ProfileListener {

            override fun onProductsLoaded(products: List<*>) {
                // Matches the config's sku among the ProductInfo entries; with no match the price
                // text is set empty.
                binding.price.text = products.filterIsInstance<ProductInfo>().firstOrNull { it.id == config.product.sku }?.price ?: ""

                // Logged on each products callback, not once per screen.
                LogSink.INSTANCE.logEvent(AnalyticsEvent("PurchaseReadyToPurchase", AnalyticsParam("placement", config.placement, null)))
            }

            override fun onPurchaseError(message: String, reasonCode: Int, userCancelled: Boolean) {
                // Only connection (1) and query (2) failures show the dialog; other errors are
                // ignored here.
                if (reasonCode != 1 && reasonCode != 2) {
                    return
                }

                LogSink.INSTANCE.logEvent(AnalyticsEvent("PurchaseOpenError", AnalyticsParam("placement", config.placement, null)))

                val dialogStyle = TypedValue().also {
                    theme.resolveAttribute(R.attr.purchaseDialogNoInternetDialogStyle, it, true)
                }.resourceId
                val dismissListener = PurchaseDismissListener(this@PurchaseActivity)
                // The themed wrapper makes the inflated layout and the two attribute lookups below
                // resolve against the dialog style.
                val context = ContextThemeWrapper(this@PurchaseActivity, dialogStyle)

                // Inflated with no parent because the dialog hosts it; requireViewById throws if
                // the layout lacks the id.
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_no_internet, null)
                ViewCompat.requireViewById<TextView>(view, R.id.text)
                    .setText(R.string.localization_upgrade_error_cannot_connect_to_store)

                // Corner size and fill colour are read from the themed context, so the dialog
                // style controls both.
                val background = MaterialShapeDrawable(
                    ShapeAppearanceModel()
                        .withCornerSize(
                            AbsoluteCornerSize(
                                TypedValue().also {
                                    context.theme.resolveAttribute(R.attr.noInternetDialogCornerSize, it, true)
                                }.getDimension(context.resources.displayMetrics)
                            )
                        )
                )
                    .apply {
                        fillColor = ColorStateList.valueOf(
                            TypedValue().also {
                                context.theme.resolveAttribute(R.attr.colorSurface, it, true)
                            }.data
                        )
                    }

                // This local instance shadows the activity's property and has vibration and sound
                // turned off.
                val feedbackController = WindowHelper()
                feedbackController.attach(this@PurchaseActivity, false, false)

                val dialog = MaterialAlertDialogBuilder(context)
                    .setView(view)
                    .setOnDismissListener(dismissListener)
                    .setBackground(background)
                    .show()
                // Looked up after show(). Closing notifies the helper and then dismisses the
                // dialog, which runs dismissListener.
                ViewCompat.requireViewById<View>(view, R.id.close_button)
                    .setOnClickListener {
                        feedbackController.notifyChoice()
                        dialog.dismiss()
                    }
            }

            override fun onPurchaseCompleted(product: Product) {

                LogSink.INSTANCE.logEvent(
                    AnalyticsEvent(
                        "PurchaseComplete",
                        AnalyticsParam("product", product.sku, null),
                        AnalyticsParam("placement", config.placement, null),
                    )
                )

                // post lets this non-suspending callback publish without a coroutine.
                AnalyticsHub.events.post(
                    PurchaseCompleted(
                        config.placement,
                    )
                )

                // Must be set before finish, which reads it into the result extra.
                purchased = true
                finish()
            }
        })

        // Logged after the listener is registered, on every creation including recreation.
        LogSink.INSTANCE.logEvent(AnalyticsEvent("PurchaseOpen", AnalyticsParam("placement", config.placement, null)))
    }

    companion object {

        /**
         * finish writes both extras, but Contract.parseResult reads only the purchased flag.
         */
        internal const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED"

        internal const val EXTRA_PLACEMENT = "com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT"

        /**
         * Shared by createIntent and the config property; both sides must use the same key.
         */
        private const val KEY_CONFIG = "KEY_CONFIG"
    }
}
