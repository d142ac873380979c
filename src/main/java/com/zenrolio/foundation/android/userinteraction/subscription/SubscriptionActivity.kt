/*
 * Hosts a subscription screen configured by an intent extra. It applies night mode and theme
 * before the base creation, starts billing, and on first creation adds one fragment chosen by the
 * config type. A fragment result under "RC_PURCHASE" decides between finishing and showing a
 * dialog, and back presses go to the previous SubscriptionFragment. finish hands the purchased
 * flag back to the caller and posts a closed event, while createOffering turns a product and its
 * matching price entry into display strings.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import billing.Billing
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ActivitySubscriptionBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.getMonthCount
import dialogs.showMaybeHappyDialog
import eventlogging.logEvent
import events.EventHub
import fragments.SubscriptionOptionsFragment
import fragments.SubscriptionPromoFragment
import fragments.SubscriptionTrialFragment
import fragments.SubscriptionWinBackFragment
import zenvetec.mirror.free.R
import navigation.registerOnBackPressedFragmentCallbacks
import pricing.PriceEntry
import subscriptionflow.SubscriptionClosedEvent
import subscriptionflow.SubscriptionTypeEvent
import ui.TextPattern

internal class SubscriptionActivity : BaseActivity(R.layout.activity_subscription) {

    private val binding: ActivitySubscriptionBinding by viewBinding(ActivitySubscriptionBinding::bind)

    val items = mutableListOf<ProductOffering>()
    val entries = mutableListOf<Product>()
    var state = 0
    /**
     * Returned to the caller under EXTRA_PURCHASED when finish runs.
     */
    var purchased = false
    val config : SubscriptionConfig by lazyExtra()
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * The closed event is posted and the result is set before super.finish, because a result set
     * after finishing is not delivered to the caller.
     */
    override fun finish() {
        EventHub.notify(SubscriptionClosedEvent)
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(EXTRA_PURCHASED, purchased)
        )
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are applied before super.onCreate so the views created afterwards
        // use them.
        delegate.setLocalNightMode(
            if (config.isDarkTheme)
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        )
        setTheme(config.theme)

        super.onCreate(savedInstanceState)
        Billing.get().init(this, PurchaseListener(this))
        supportFragmentManager.setFragmentResultListener("RC_PURCHASE", this) { _, result ->
            val reason = result.getInt(RESULT_REASON)
            // Any reason other than BillingRequest.RESULT_OK goes to showOffers; RESULT_OK
            // finishes the activity, which returns the purchased flag.
            if (reason != BillingRequest.RESULT_OK) {
                showOffers()
            } else {
                finish()
            }
        }
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding again would stack a duplicate and send the type event twice.
        if (savedInstanceState == null) {
            EventHub.notify(SubscriptionTypeEvent(config.type))

            supportFragmentManager.commit {
                // The local copy matters: inside apply an unqualified config would resolve to the
                // fragment's own property, so without it each branch would assign the fragment's
                // config to itself.
                val config = config
                val fragment = when (config.type) {
                    SubscriptionType.OPTIONS -> SubscriptionOptionsFragment().apply {
                        this.config = config
                    }
                    SubscriptionType.TRIAL -> SubscriptionTrialFragment().apply {
                        this.config = config
                    }
                    // ONBOARDING reuses the trial fragment with the same config.
                    SubscriptionType.ONBOARDING -> SubscriptionTrialFragment().apply {
                        this.config = config
                    }
                    SubscriptionType.PROMO -> SubscriptionPromoFragment().apply {
                        this.config = config
                    }
                    SubscriptionType.WIN_BACK -> SubscriptionWinBackFragment().apply {
                        this.config = config
                    }
                }
                add(R.id.fragment_container, fragment)
            }
        }

        val placement = config.placement
        val subscriptionType = config.subscriptionType
        // Logged on every onCreate, recreation included, with promoLabel fixed to "no".
        logEvent(
            AnalyticsEvent(
                "SubscriptionOpen",
                AnalyticsParam("placement", placement),
                AnalyticsParam("type", subscriptionType),
                AnalyticsParam("promoLabel", "no")
            )
        )
        // The lambda yields the previous SubscriptionFragment's handleBackPress result, or false
        // when no such fragment exists.
        onBackPressedDispatcher.registerOnBackPressedFragmentCallbacks(this) {
            getPreviousFragment<SubscriptionFragment>()
                ?.handleBackPress()
                ?: false
        }
    }

    fun showOffers() {
        // Returns without a dialog once the activity is finishing.
        if (isFinishing) return
        showMaybeHappyDialog(
            theme = config.noInternetDialogTheme,
            isDarkTheme = config.isDarkTheme,
            vibrate = config.isVibrationEnabled,
            playSound = config.isSoundEnabled,
            action = {

            }
        )
    }

    fun createOffering(
        product: Product,
        priceEntries: List<PriceEntry>
    ): ProductOffering {
        // first throws NoSuchElementException when no entry has the product's sku, so priceEntries
        // must cover every product passed in.
        val priceEntry = priceEntries.first { it.sku == product.sku }
        val price = priceEntry.price
        val priceDetailsString: String
        val periodString: String
        // The period text replaces the placeholder in the template, then the count is formatted in
        when (product) {
            is Product.Purchase -> {
                priceDetailsString = TextPattern("\u221E ?").replace("\u221E\n", getString(R.string.subscription_forever))
                periodString = getString(R.string.subscription_forever)
            }
            is Product.Subscription.Weekly -> {
                // Weekly products always describe one week: the count 1 picks the singular plural
                // form and is formatted into both strings.
                val month = 1
                priceDetailsString = TextPattern("%d ?").replace(
                    "%d\n",
                    resources.getQuantityText(
                        R.plurals.subscription_weeks,
                        month
                    )
                ).format(month)
                periodString = resources.getQuantityString(
                    R.plurals.subscription_weeks,
                    month,
                    month
                )
            }
            is Product.Subscription.Monthly,
            is Product.Subscription.Trimonthly,
            is Product.Subscription.Semiannual -> {
                // A branch with several is-conditions gives no smart cast, hence the explicit
                // cast; if getMonthCount returns 3, the plural form for 3 is chosen and 3 is
                // formatted into both strings.
                val months = getMonthCount(product as Product.Subscription)
                priceDetailsString = TextPattern("%d ?").replace(
                    "%d\n",
                    resources.getQuantityText(
                        R.plurals.subscription_months,
                        months
                    )
                ).format(months)
                periodString = resources.getQuantityString(
                    R.plurals.subscription_months,
                    months,
                    months
                )
            }
            is Product.Subscription.Annual -> {
                // Annual always uses a count of 1, passed as the format argument to both strings.
                priceDetailsString = TextPattern("%1\\\$d ?").replace(
                    "%1\\\$d\n",
                    getString(R.string.subscription_year)
                ).format(1)
                periodString = getString(R.string.subscription_year, 1)
            }
        }
        // trialIndex comes from the trial field of the same entry that matched the sku above.
        val trialIndex = priceEntries.first { it.sku == product.sku }.trial
        return ProductOffering(
            product = product,
            trialIndex = trialIndex,
            priceString = price,
            periodString = periodString,
            priceDetailsString = priceDetailsString,
        )
    }

    private companion object {
        const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED"
    }

}
