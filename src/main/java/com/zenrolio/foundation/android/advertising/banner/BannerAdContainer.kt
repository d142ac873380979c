/*
 * FrameLayout that holds a banner ad beside an optional divider, status view and in-house view,
 * and always measures itself to the banner height plus the divider. Construction adds the divider,
 * status view and in-house view, and it posts addBannerAdView after 3 s when the delay flag is on.
 * Attaching registers lifecycleObserver, which pauses and resumes the banner. showAd keeps the
 * in-house view up for at least inHouseTimeout, reposting itself until then, and afterwards
 * reveals the banner and logs events. The companion fields are shared by every instance.
 */
package com.zenrolio.foundation.android.advertising.banner

import adsconfig.AdsConfig
import analytics.AnalyticsEvent
import analytics.EventParam
import analytics.LoadTimeRange
import analytics.TimeRangeFormatter
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.F_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import appinstance.AppInstance
import bannerad.BannerAdView
import bannerad.BannerConfiguration
import bannerad.BannerEventData
import bannerad.ContainerConfiguration
import bannerad.Position
import bannerad.StatusState
import bannerad.StatusView
import bannerlistener.AdListener
import eventlogging.EventLogger
import featureflags.FeatureFlags
import inhouseconfig.DefaultInHouseConfiguration
import inhouseconfig.InHouseConfiguration
import inhouseview.InHouseAdView
import lifecycleext.doOnEventOnce
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/**
 * Wraps banner ad and in house banner ad views.
 */
@Suppress("LeakingThis")
class BannerAdContainer @JvmOverloads constructor(
    private val activity: Activity,
    context: Context = activity,
    private val bannerConfiguration: BannerConfiguration,
    private val inHouseConfiguration: InHouseConfiguration = DefaultInHouseConfiguration,
    private val containerConfiguration: ContainerConfiguration = ContainerConfiguration(),
) : FrameLayout(context) {
    /**
     * Minimum time the in-house view stays on screen, counted from inHouseTimer, before showAd
     * replaces it with the banner.
     */
    private val inHouseTimeout: Duration = 4.seconds

    /**
     * Set from the view tree in onAttachedToWindow and cleared on detach; observeLifecycle does
     * nothing while it is null.
     */
    private var lifecycle: Lifecycle? = null
    private var bannerAdView: BannerAdView? = null
    private var statusView: StatusView? = null
    /**
     * Marked only when an in-house view is created. If it is null, showAd shows the banner with no
     * wait.
     */
    private var inHouseTimer: TimeSource.Monotonic.ValueTimeMark? = null
    private var inHouseAdView: InHouseAdView? = null
    /**
     * Exists only when the banner delay flag is on; otherwise every
     * handler?.removeCallbacksAndMessages call is a no-op.
     */
    private var handler: Handler? = null

    private var isDarkTheme = isInDarkTheme()

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun c(owner: LifecycleOwner) {
            super.c(owner)
        }

        override fun j(owner: LifecycleOwner) {
        }

        override fun i(owner: LifecycleOwner) {
            super.i(owner)
        }

        // wasPaused lives in the companion, so one pause suppresses the FirstBannerAdsLoadTime
        // event for every container.
        override fun f(owner: LifecycleOwner) {
            wasPaused = true
            bannerAdView?.pause()
        }

        override fun b(owner: LifecycleOwner) {
        }

        override fun a(owner: LifecycleOwner) {
            bannerAdView?.resume()
        }

    }

    /**
     * Assigned to the banner in addBannerAdView and detached from it in onDetachedFromWindow.
     */
    private val adListener = AdListener(this)

    init {
        setBackgroundColor(containerConfiguration.backgroundColor)

        if (containerConfiguration.dividerHeight > 0) {
            containerConfiguration.apply {
                // Inside run, this is the new divider View, while addView resolves to the
                // container because View has no such method.
                View(context).run {
                    setBackgroundColor(dividerColor)
                    addView(
                        this,
                        LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            containerConfiguration.dividerHeight,
                        ).apply {
                            gravity = when (position) {
                                Position.Top -> Gravity.TOP
                                Position.Bottom -> Gravity.BOTTOM
                            }
                        },
                    )
                }
            }
        }

        // The app instance must be an AdsConfig for this cast. The status view fills the whole
        // container.
        if ((AppInstance.getInstance() as AdsConfig).isStatusViewEnabled) {
            statusView = StatusView(context).apply {
                this@BannerAdContainer.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

        // createView may return null, and then no in-house view, timer or status text is set up.
        inHouseAdView = inHouseConfiguration.createView(
            activity,
            context,
            this,
            isDarkTheme,
        )?.apply {
            // The margin sits on the divider's side, so this view never covers the divider.
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                when (containerConfiguration.position) {
                    Position.Top -> {
                        topMargin = containerConfiguration.dividerHeight
                    }

                    Position.Bottom -> {
                        bottomMargin = containerConfiguration.dividerHeight
                    }
                }
            }

            // Index 0 draws this view beneath the divider and the status view.
            addView(this.view, 0, layoutParams)

            this.view.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.admanager_show_from_bottom,
                ),
            )
            statusView?.setStatus(StatusState.SHOWING, "InHouse")

            inHouseTimer = TimeSource.Monotonic.markNow()
        }

        if (FeatureFlags.isEnabled() && FeatureFlags.bannerDelayEnabled) {
            handler = Handler(Looper.getMainLooper())
            // The posted call is dropped if this handler's queue is cleared by observeLifecycle's
            // block or by onDetachedFromWindow first.
            handler?.postDelayed({ addBannerAdView() }, 3000L)
        }
    }

    private fun isInDarkTheme(): Boolean {
        // Only the night bits of uiMode count; for example, UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both give false.
        return when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    fun addBannerAdView() {
        // Uses the current measuredWidth, which is 0 before the first measure pass.
        bannerAdView = bannerConfiguration.createBannerAdView(activity, context, measuredWidth)
        bannerAdView?.apply {
            listener = adListener

            val adView = view
            // Stays invisible until showAd runs, so the in-house view remains what the user sees.
            adView.visibility = INVISIBLE

            val adHeight = bannerConfiguration.getAdHeight(context, measuredWidth)

            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, adHeight).apply {
                // With adHeight 50 and dividerHeight 1, the container is 51 px tall. For Top the
                // ad spans 1 to 51; for Bottom it spans 0 to 50 and the divider takes the last
                // pixel.
                gravity = Gravity.TOP
                when (containerConfiguration.position) {
                    Position.Top -> {
                        topMargin = containerConfiguration.dividerHeight
                    }

                    Position.Bottom -> {
                        bottomMargin = containerConfiguration.dividerHeight
                    }
                }
            }
            addView(adView, layoutParams)
            start()
            // The banner was added last and would cover the status view, so the status view is
            // raised again.
            statusView?.bringToFront()
        }
    }

    fun observeLifecycle() {
        // Before attachment, a one-shot listener removes itself and calls this again. Attach
        // listeners run after onAttachedToWindow, so lifecycle is set by then.
        if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    observeLifecycle()
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
            return
        }

        val lifecycle = lifecycle ?: return
        // The block clears this handler's pending callbacks, including a delayed addBannerAdView
        // that has not yet run.
        lifecycle.doOnEventOnce {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The lifecycle is looked up again on each attach. When no owner is found it stays null
        // and the observer is not passed on.
        lifecycle = findViewTreeLifecycleOwner()?.lifecycle.also {
            it?.a(lifecycleObserver)
        }
    }

    fun setInHouseViewDarkTheme(isDark: Boolean) {
        isDarkTheme = isDark
        inHouseAdView?.setDarkTheme(isDark)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycle?.c(lifecycleObserver)
        lifecycle = null
        inHouseAdView = null
        // The listener is cleared before destroy, so the banner can no longer call back into this
        // container.
        bannerAdView?.listener = null
        bannerAdView?.destroy()
        bannerAdView = null
        // Only messages posted through handler are removed; showAd's View.postDelayed retries are
        // not affected.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Height is forced to EXACTLY adHeight plus dividerHeight, whatever the parent asks, while
        // the width spec passes through unchanged.
        val adHeight = bannerConfiguration.getAdHeight(context, width)

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(adHeight + containerConfiguration.dividerHeight, MeasureSpec.EXACTLY),
        )
    }

    fun showAd(provider: String) {
        val inHouseView = inHouseAdView
        val status = statusView
        if (inHouseView != null) {
            val inHouseTimer = inHouseTimer
            if (inHouseTimer != null) {
                val elapsedTime = inHouseTimer.elapsedNow()
                // If 1.5 s have passed, showAd reposts itself after 2500 ms and returns without
                // touching the banner.
                if (elapsedTime < inHouseTimeout) {
                    postDelayed(
                        {
                            showAd(provider)
                        },
                        (inHouseTimeout - elapsedTime).inWholeMilliseconds,
                    )
                    status?.setStatus(StatusState.SHOWING, "InHouse, delayed $provider")
                    return
                } else {
                    // Once the timeout has passed, the in-house view is removed and nulled, so
                    // later calls skip this whole block.
                    removeView(inHouseView.view)
                    inHouseAdView = null
                }
            }
        }

        val adView = bannerAdView?.view

        // When there is no banner, adView is null, so the comparison is true and the safe-call
        // assignment does nothing.
        if (adView?.visibility != VISIBLE) {
            adView?.visibility = VISIBLE
        }

        // lastLoadTime is shared by all containers, so this is the time since any container last
        // showed an ad. The first call logs 0; a previous show at 10000 and a current time of
        // 40000 give 30000.
        val loadTimeMs = if (lastLoadTime != 0L) {
            System.currentTimeMillis() - lastLoadTime
        } else {
            0L
        }
        // Updated after the calculation, so the next call measures from this show.
        lastLoadTime = System.currentTimeMillis()
        EventLogger.logEvent(
            EventLogger.createEvent(
                "BannerAdsLoad",
                BannerEventData(
                    provider,
                    bannerConfiguration.id,
                    loadTimeMs,
                ),
            ),
        )

        EventLogger.logEvent(
            AnalyticsEvent(
                "BannerAdsDisplay",
                EventParam(
                    bannerConfiguration.adRefreshInterval.toLong(DurationUnit.SECONDS).toString(),
                    "current",
                ),
                EventParam(provider, "provider"),
                EventParam(F_2.y(bannerConfiguration.id), "type"),
            ),
        )

        // wasPaused also serves as a first-show flag: only the first showAd in the process, with
        // no earlier pause, logs this event. If firstLoadStartTime is still 0, the time logged is
        // the full current epoch milliseconds.
        if (!wasPaused) {
            val firstLoadTime = System.currentTimeMillis() - firstLoadStartTime
            wasPaused = true
            EventLogger.logEvent(
                AnalyticsEvent(
                    "FirstBannerAdsLoadTime",
                    EventParam(TimeRangeFormatter.format(firstLoadTime, LoadTimeRange::class.java), "timeRange"),
                    EventParam(firstLoadTime, "time"),
                    EventParam(adsEnabled, "enabled"),
                ),
            )
        }

        status?.setStatus(StatusState.SHOWING, provider)
    }

    /**
     * Process-wide state shared by every BannerAdContainer.
     */
    companion object {
        /**
         * Readable from outside but set only in this class, by a pause or by the first showAd.
         */
        var wasPaused = false
            private set

        private var lastLoadTime = 0L

        var firstLoadStartTime = 0L

        /**
         * Read only when the FirstBannerAdsLoadTime event is logged.
         */
        var adsEnabled = false

        private var lastRefreshTime = 0L
    }
}
