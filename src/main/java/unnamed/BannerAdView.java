/*
 * Hosts a banner ad in a fixed-height FrameLayout, together with an optional divider line, a debug
 * status overlay, an optional close button and a cross-promo view that fills the slot until the ad
 * takes over. The constructor builds those children. showBannerAd creates the ad view hidden, and
 * loadBannerAd later removes the cross-promo once it has been up for at least loadTimeout, makes
 * the ad visible and logs analytics. Display is reported at once when the view is visible;
 * otherwise it is kept pending and sent by onVisibilityChanged. Static fields hold load timing
 * shared by every instance, and onDetachedFromWindow tears the ad and observers down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.analytics.DurationBuckets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.time.DurationUnit;

import zenvetec.mirror.free.R;

public final class BannerAdView extends FrameLayout {
	/**
	 * Shared by all instances: firstLoadLogged lets FirstBannerAdsLoadTime go out only once,
	 * measured from firstLoadStartTime and tagged with bannerAdsEnabled.
	 */
	public static boolean bannerAdsEnabled = false;
	public static boolean firstLoadLogged = false;
	public static long firstLoadStartTime = 0;
	public static long bannerCreateTime = 0;
	/**
	 * Wall-clock millis of the previous loadBannerAd call on any instance; 0 means no load yet,
	 * which makes the first reported interval 0.
	 */
	public static long lastLoadTime = 0;
	public final Activity activity;
	public final BannerAdConfig adConfig;
	public final ContentInfoWrapper adListener;
	public BannerAd bannerAdView;
	public BannerListener bannerLoadListener;
	public View cachedView;
	public ImageButton closeButton;
	public final CrossPromoPolicy crossPromoPolicy;
	/**
	 * Set whenever a cross-promo view is added; loadBannerAd measures the remaining minimum
	 * display time from it.
	 */
	public MonotonicTimeMark crossPromoShownAt;
	/**
	 * Posted 3000 ms after a cross-promo is shown, and only in debug test-cross-promo mode.
	 */
	public final SwitchRunnable crossPromoTimeoutTask;
	public CrossPromoView crossPromoView;
	public boolean darkTheme;
	public View currentAdView;
	public AdStatusView infoView;
	public final BannerLayoutConfig layoutConfig;
	public Lifecycle lifecycle;
	public final BannerLifecycleObserver lifecycleObserver;
	/**
	 * Minimum time a cross-promo stays on screen before the banner may replace it: 4 seconds.
	 */
	public final long loadTimeout;
	public String placement;
	/**
	 * Set when loadBannerAd runs while this view is not VISIBLE; onVisibilityChanged then sends
	 * the display event with pendingPlacement.
	 */
	public boolean pendingShow;
	public String pendingPlacement;
	/**
	 * Created only in the debug test path of showCrossPromo; its pending callbacks are cleared on
	 * detach.
	 */
	public Handler handler;

	static {
		new Companion(null);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker syntheticMarker) {

		}
	}

	public BannerAdView(Activity activity, Context context, BannerAdConfig adConfig,
			CrossPromoPolicy crossPromoPolicy, BannerLayoutConfig layoutConfig) {
		super(activity);
		int width = layoutConfig.dividerSize;
		this.activity = activity;
		this.adConfig = adConfig;
		this.crossPromoPolicy = crossPromoPolicy;
		this.layoutConfig = layoutConfig;
		this.loadTimeout = Durations.toDuration(4, DurationUnit.SECONDS);
		this.crossPromoTimeoutTask = new SwitchRunnable(4, this, context);
		// Masks the night bits of uiMode (UI_MODE_NIGHT_MASK, 48) and compares them with
		// UI_MODE_NIGHT_YES (32).
		this.darkTheme = (context.getResources().getConfiguration().uiMode & 48) == 32;
		setBackgroundColor(layoutConfig.backgroundColor);
		// 48 is Gravity.TOP and 80 is Gravity.BOTTOM, so the divider sits on the edge named by
		// layoutConfig.position; a dividerSize of 0 adds no divider.
		int gravity = 48;
		if (width > 0) {
			View view = new View(context);
			view.setBackgroundColor(layoutConfig.dividerColor);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, width);
			int ordinal = layoutConfig.position.ordinal();
			if (ordinal != 0) {
				if (ordinal == 1) {
					gravity = 80;
				} else {
					Errors.noWhenBranchMatched();
					throw null;
				}
			}
			layoutParams.gravity = gravity;
			addView(view, layoutParams);
		}
		if (DebugMenu.isEnabled()) {
			// Debug overlay covering the whole banner; it is brought back to the front each time
			// an ad view is added.
			this.infoView = new AdStatusView(context);
			AdStatusView info = this.infoView;
			addView(info, new FrameLayout.LayoutParams(-1, -1));
		}
		if (layoutConfig.closeButtonEnabled) {
			ImageButton imageButton = new ImageButton(context);
			imageButton.setVisibility(View.GONE);
			imageButton.setBackgroundColor(0);
			imageButton.setImageResource(R.drawable.ic_banner_close);
			// 8 dp is converted to pixels with the system display metrics and rounded, e.g. 16 px
			// at density 2.0.
			int padding = MathKt.roundToInt(TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()));
			imageButton.setPadding(padding, padding, padding, padding);
			imageButton.setOnClickListener(new SwitchClickListener(this, 0));
			FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
			// 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, so the button sits at the trailing
			// edge; it stays GONE until loadBannerAd.
			layoutParams2.gravity = 8388629;
			addView(imageButton, layoutParams2);
			this.closeButton = imageButton;
		}
		// When the policy postpones, the cross-promo is shown from observeLifecycle instead.
		if (!crossPromoPolicy.postponeCrossPromoAdShowing()) {
			showCrossPromo();
		}
		this.lifecycleObserver = new BannerLifecycleObserver(this);
		this.adListener = new ContentInfoWrapper(this, 6);
	}

	/**
	 * Sizes the ad to the given width, using the height adConfig reports for that width, anchored
	 * TOP|START (8388659). A margin equal to dividerSize on the divider's side keeps the ad off
	 * the divider.
	 */
	public final FrameLayout.LayoutParams createLayoutParams(int width) {
		Context context = getContext();
		int adHeight = this.adConfig.getAdHeight(context, width);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, adHeight);
		layoutParams.gravity = 8388659;
		BannerLayoutConfig config = this.layoutConfig;
		int ordinal = config.position.ordinal();
		if (ordinal != 0) {
			if (ordinal == 1) {
				layoutParams.bottomMargin = config.dividerSize;
			} else {
				Errors.noWhenBranchMatched();
				return null;
			}
		} else {
			layoutParams.topMargin = config.dividerSize;
		}
		return layoutParams;
	}

	/**
	 * Replaces any current cross-promo with a fresh one from the policy. A null result leaves
	 * crossPromoView null, and loadBannerAd then goes straight to the ad.
	 */
	public final void showCrossPromo() {
		CrossPromoView oldView = this.crossPromoView;
		if (oldView != null) {
			removeView(oldView.getView());
		}
		Context context = getContext();
		CrossPromoView createdView = this.crossPromoPolicy.createView(this.activity, context, this, this.darkTheme);
		if (createdView != null) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
			BannerLayoutConfig config = this.layoutConfig;
			BannerPosition position = config.position;
			int margin = config.dividerSize;
			int ordinal = position.ordinal();
			if (ordinal == 0) {
				layoutParams.topMargin = margin;
			} else if (ordinal == 1) {
				layoutParams.bottomMargin = margin;
			} else {
				Errors.noWhenBranchMatched();
				return;
			}
			View view = createdView.getView();
			// Index 0 keeps the cross-promo beneath the divider, overlay and close button, which
			// were added earlier.
			addView(view, 0, layoutParams);
			view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cross_promo_fade_in));
			AdStatusView info = this.infoView;
			if (info != null) {
				info.updateStatus(AdLoadState.SHOWING, "CrossPromo");
			}
			long now = MonotonicClock.read();
			// Starts the loadTimeout window that loadBannerAd checks.
			this.crossPromoShownAt = new MonotonicTimeMark(now);
		}
		this.crossPromoView = createdView;
		// Only in debug with the test-cross-promo flag set is crossPromoTimeoutTask scheduled, on
		// a main-looper handler kept so detach can remove it.
		if (DebugMenu.isEnabled() && ((Boolean) DebugMenu.isTestCrossPromoBanner$delegate.getValue(DebugMenu.INSTANCE, DebugMenu.$$delegatedProperties[10])).booleanValue()) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(this.crossPromoTimeoutTask, 3000L);
			this.handler = handler;
		}
	}

	public final void showBannerAd() {
		Context context = getContext();
		View view = this.closeButton;
		// The width left for the ad is the measured width minus the close button's width, clamped
		// at 0, e.g. 1080 - 120 gives 960. Before the first measure pass both measured widths are
		// 0.
		BannerAd createdAd = this.adConfig.createBannerAdView(this.activity, context, Math.max(getMeasuredWidth() - (view != null ? view.getMeasuredWidth() : 0), 0));
		this.bannerAdView = createdAd;
		if (createdAd != null) {
			createdAd.setListener(this.adListener);
			View adView = createdAd.getView();
			if (adView != null) {
				// Added INVISIBLE so it takes part in layout while the cross-promo still shows;
				// loadBannerAd makes it VISIBLE.
				adView.setVisibility(View.INVISIBLE);
				addView(adView, createLayoutParams(Math.max(getMeasuredWidth() - (view != null ? view.getMeasuredWidth() : 0), 0)));
				this.currentAdView = adView;
				AdStatusView info = this.infoView;
				if (info != null) {
					// The overlay and close button are raised again so the new ad view does not
					// cover them.
					info.bringToFront();
				}
				if (view != null) {
					view.bringToFront();
				}
			}
			createdAd.start();
			// Visibility 0 is View.VISIBLE.
			createdAd.notifyVisibilityChanged(getVisibility() == 0);
		}
	}

	/**
	 * Swaps the cross-promo for the banner ad. If the cross-promo has been visible for less than
	 * loadTimeout, the call is re-posted for the remaining time and returns without touching the
	 * ad; e.g. shown 1.5 s ago gives a 2500 ms delay.
	 */
	public final void loadBannerAd(String placement) {
		View adView;
		ViewGroup parentGroup;
		View closeView = this.closeButton;
		CrossPromoView promoView = this.crossPromoView;
		if (promoView != null) {
			MonotonicTimeMark shownAt = this.crossPromoShownAt;
			if (shownAt != null) {
				// the cross-promo stays visible for at least loadTimeout before the banner replaces it
				long elapsed = MonotonicClock.elapsedSince(shownAt.nanos);
				if (Durations.compare(elapsed, this.loadTimeout) < 0) {
					long delay = Durations.toMillis(Durations.minus(this.loadTimeout, elapsed));
					postDelayed(new DelayedBannerLoad(this, placement), delay);
					AdStatusView info = this.infoView;
					if (info != null) {
						info.updateStatus(AdLoadState.SHOWING, "CrossPromo, delayed " + placement);
					}
					return;
				}
				removeView(promoView.getView());
				this.crossPromoView = null;
			}
		}
		if (closeView != null) {
			// The close button appears only once the banner replaces the cross-promo.
			closeView.setVisibility(this.layoutConfig.closeButtonEnabled ? View.VISIBLE : View.GONE);
		}
		BannerAd ad = this.bannerAdView;
		if (ad != null) {
			adView = ad.getView();
		} else {
			adView = null;
		}
		if (adView != null) {
			// When the ad's view differs from the one held here, the old view is removed and the
			// new one is detached from any other parent first, because addView rejects a child
			// that already has a parent.
			if (!adView.equals(this.currentAdView)) {
				View previousView = this.currentAdView;
				if (previousView != null) {
					removeView(previousView);
				}
				ViewParent parent = adView.getParent();
				if (parent instanceof ViewGroup) {
					parentGroup = (ViewGroup) parent;
				} else {
					parentGroup = null;
				}
				if (parentGroup != null) {
					parentGroup.removeView(adView);
				}
				int iMax = Math.max(getMeasuredWidth() - (closeView != null ? closeView.getMeasuredWidth() : 0), 0);
				addView(adView, createLayoutParams(iMax));
				this.currentAdView = adView;
				AdStatusView info = this.infoView;
				if (info != null) {
					info.bringToFront();
				}
				if (closeView != null) {
					closeView.bringToFront();
				}
			}
			// Reveals a view that showBannerAd added INVISIBLE.
			if (adView.getVisibility() != 0) {
				adView.setVisibility(View.VISIBLE);
			}
		}
		// The interval since the previous load on any instance, 0 on the first load.
		long sinceLastLoad = lastLoadTime != 0 ? System.currentTimeMillis() - lastLoadTime : 0L;
		lastLoadTime = System.currentTimeMillis();
		String id = this.adConfig.getId();
		AnalyticsEvent loadEvent = Analytics2.buildEvent("BannerAdsLoad", new BannerLoadEventParams(placement, id, sinceLastLoad));
		LogSink.INSTANCE.log(loadEvent);
		// Display is only reported while visible; otherwise it is deferred to onVisibilityChanged.
		if (getVisibility() == 0) {
			onBannerShown(placement);
		} else {
			this.pendingShow = true;
			this.pendingPlacement = placement;
		}
	}

	/**
	 * Shows a postponed cross-promo, then registers a lifecycle callback. If the view is not
	 * attached yet, an attach-state listener is added instead and the method returns. If no
	 * lifecycle was found on attach, nothing is registered.
	 */
	public final void observeLifecycle() {
		if (this.crossPromoPolicy.postponeCrossPromoAdShowing()) {
			showCrossPromo();
		}
		if (!isAttachedToWindow()) {
			addOnAttachStateChangeListener(new SwitchAttachStateListener(this, 1));
			return;
		}
		Lifecycle lifecycle = this.lifecycle;
		if (lifecycle == null) {
			return;
		}
		lifecycle.addObserver(new SwitchLifecycleCallback(this, 0));
	}

	/**
	 * Logs BannerAdsDisplay with the refresh interval, the placement passed in and the placement
	 * field set by setPlacement. The first call across all instances also logs the time since
	 * firstLoadStartTime with a duration bucket label.
	 */
	public final void onBannerShown(String placement) {
		String id = this.adConfig.getId();
		String currentPlacement = this.placement;
		long adRefreshIntervalSeconds = this.adConfig.getAdRefreshIntervalSeconds();
		AnalyticsEvent displayEvent = Analytics2.buildEvent("BannerAdsDisplay", new BannerDisplayEventParams(adRefreshIntervalSeconds, placement, id, currentPlacement));
		LogSink logSink = LogSink.INSTANCE;
		logSink.log(displayEvent);
		if (!firstLoadLogged) {
			firstLoadLogged = true;
			long loadTime = System.currentTimeMillis() - firstLoadStartTime;
			boolean enabled = bannerAdsEnabled;
			AnalyticsParam[] params = new AnalyticsParam[3];
			String timeRange = DurationBuckets.getBucketLabel(loadTime);
			params[0] = new AnalyticsParam("timeRange", timeRange, null);
			params[1] = new AnalyticsParam("time", loadTime, null);
			params[2] = new AnalyticsParam("enabled", enabled, null);
			logSink.log(new AnalyticsEvent("FirstBannerAdsLoadTime", params));
		}
		AdStatusView info = this.infoView;
		if (info != null) {
			info.updateStatus(AdLoadState.SHOWING, placement);
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		Lifecycle lifecycle = null;
		// The lifecycle is looked up on each attach and kept for observeLifecycle and detach.
		LifecycleOwner owner = ViewUtils.findLifecycleOwner(this);
		if (owner != null) {
			lifecycle = owner.getLifecycle();
		}
		this.lifecycle = lifecycle;
		if (lifecycle != null) {
			lifecycle.addObserver(this.lifecycleObserver);
		}
	}

	/**
	 * Undoes the attach. It removes the lifecycle observer, drops the ad view, clears the ad's
	 * listener before destroying the ad, and removes every callback and message on the debug
	 * handler (a null token matches all).
	 */
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Lifecycle lifecycle = this.lifecycle;
		if (lifecycle != null) {
			lifecycle.removeObserver(this.lifecycleObserver);
		}
		this.lifecycle = null;
		this.crossPromoView = null;
		this.cachedView = null;
		View view = this.currentAdView;
		if (view != null) {
			removeView(view);
		}
		this.currentAdView = null;
		BannerAd ad = this.bannerAdView;
		if (ad != null) {
			ad.setListener(null);
		}
		BannerAd adToDestroy = this.bannerAdView;
		if (adToDestroy != null) {
			adToDestroy.destroy();
		}
		this.bannerAdView = null;
		Handler handler = this.handler;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View view = this.closeButton;
		if (view != null) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			// The close button is measured first because its width is taken off the ad's width and
			// its height counts toward the banner height.
			view.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, view.getPaddingRight() + view.getPaddingLeft(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightMeasureSpec, view.getPaddingBottom() + view.getPaddingTop(), layoutParams.height));
		}
		int adWidth = Math.max(View.MeasureSpec.getSize(widthMeasureSpec) - (view != null ? view.getMeasuredWidth() : 0), 0);
		Context context = getContext();
		// Height is forced EXACTLY (1073741824) to the larger of the ad height and the close
		// button height, plus dividerSize; e.g. ad 50 px, button 40 px and divider 2 px give 52
		// px.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.max(this.adConfig.getAdHeight(context, adWidth), view != null ? view.getMeasuredHeight() : 0) + this.layoutConfig.dividerSize, 1073741824));
	}

	@Override
	public final void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Only this view's own visibility counts, not changes coming from an ancestor.
		if (changedView.equals(this)) {
			BannerAd ad = this.bannerAdView;
			if (ad != null) {
				ad.notifyVisibilityChanged(visibility == 0);
			}
			if (visibility == 0 && this.pendingShow) {
				String pending = this.pendingPlacement;
				if (pending == null) {
					// A missing pending placement is reported as an empty string.
					pending = "";
				}
				onBannerShown(pending);
				this.pendingShow = false;
				this.pendingPlacement = null;
			}
		}
	}

	public final void setBannerLoadListener(BannerListener listener) {
		this.bannerLoadListener = listener;
	}

	public final void setCrossPromoViewDarkTheme(boolean darkTheme) {
		// Kept so cross-promo views created later use the same theme.
		this.darkTheme = darkTheme;
		CrossPromoView view = this.crossPromoView;
		if (view != null) {
			view.setDarkTheme(darkTheme);
		}
	}

	public final void setPlacement(String placement) {
		this.placement = placement;
		BannerAd ad = this.bannerAdView;
		if (ad != null) {
			ad.setPlacement(placement);
		}
	}

	public BannerAdView(Activity activity, BannerAdConfig adConfig) {
		// Mask 26 sets bits 2, 8 and 16: the activity serves as the context, and the policy and
		// layout take their defaults.
		this(activity, null, adConfig, null, null, 26, null);
	}

	public BannerAdView(Activity activity, Context context, BannerAdConfig adConfig, CrossPromoPolicy crossPromoPolicy) {
		// Mask 16: only the layout config takes its default.
		this(activity, context, adConfig, crossPromoPolicy, null, 16, null);
	}

	// each set bit of mask replaces the matching argument with its default value
	public BannerAdView(Activity activity, Context context, BannerAdConfig adConfig, CrossPromoPolicy crossPromoPolicy, BannerLayoutConfig layoutConfig, int mask, DefaultConstructorMarker marker) {
		// Bit 2 swaps in the activity as the context, bit 8 the default cross-promo policy, and
		// bit 16 a default BannerLayoutConfig.
		this(activity, (mask & 2) != 0 ? activity : context, adConfig, (mask & 8) != 0 ? CrossPromoPolicyDefaults.getDefault() : crossPromoPolicy, (mask & 16) != 0 ? new BannerLayoutConfig(0, 0, 0, null, false, 31, null) : layoutConfig);
	}

	public BannerAdView(Activity activity, Context context, BannerAdConfig adConfig) {
		// Mask 24: the policy and layout take their defaults.
		this(activity, context, adConfig, null, null, 24, null);
	}
}
