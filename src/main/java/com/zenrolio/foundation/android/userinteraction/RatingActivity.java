/*
 * Shows a full-screen rating prompt that leads the user either to the store or to an email
 * feedback form, then records the user's choice. The static launch method asks a LaunchOptions
 * object whether the prompt is due, marks it as shown and passes its settings through intent
 * extras. onCreate reads those extras back, inflates the themed layout and lets the base class fit
 * the text sizes once the popup is laid out. Button clicks walk a three-state machine, log
 * analytics events and store the user's reply before the screen finishes.
 */
package com.zenrolio.foundation.android.userinteraction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.platform.AndroidPlatform;
import com.zenrolio.foundation.android.platform.launch.LaunchState;
import com.zenrolio.foundation.android.userinteraction.util.IntentUtils;
import com.zenrolio.foundation.android.util.SystemUtils;
import com.zenrolio.foundation.android.util.ViewUtils;

public class RatingActivity extends RatingBaseActivity {
	
	/**
	 * Each style pairs two animation resources: showAnimation runs when the activity opens and
	 * hideAnimation when it finishes.
	 */
	public static enum AnimationStyle {
		SLIDE(R.anim.rating_anim_show_slide_up, R.anim.rating_anim_hide_slide_down),
		FADE(R.anim.rating_anim_show_fade, R.anim.rating_anim_hide_fade);
		
		public final int showAnimation;
		public final int hideAnimation;
		
		private AnimationStyle(int showAnim, int hideAnim) {
			showAnimation = showAnim;
			hideAnimation = hideAnim;
		}
	}

	/**
	 * Initial shows the first question; a yes moves to Positive and a no moves to Negative, and a
	 * second click in either of those states ends the screen.
	 */
	private enum RatingState {
		Initial, Positive, Negative
	}

	private RatingState state = RatingState.Initial;

	private String feedbackEmail;
	private Intent storeIntent;
	private int finishAnimation;

	private RelativeLayout hollowSpaceLayout;
	
	private UsageLogger analytics;

	public static boolean launch(Activity parent, int requestCode, LaunchOptions options) {
		if (!options.isRatingDue()) {
			return false;
		}

		// Marking the screen as displayed makes shouldShow false on later checks, so with a given
		// RatingPreferences store the prompt launches only once.
		options.preferences.setScreenDisplayed();

		Intent intent = new Intent(parent, RatingActivity.class);
		intent.putExtra("feedback_email", options.feedbackEmail);
		intent.putExtra("store_intent", options.intent);
		intent.putExtra("style_id", options.styleId);
		intent.putExtra("show_titlebar", options.showTitlebar);
		intent.putExtra("finish_animation", options.animation.hideAnimation);
		IntentUtils.startIntentForResult(parent, intent, requestCode);

		// The exit animation travels in an extra instead, because it is applied from the new
		// activity's finish.
		parent.overridePendingTransition(options.animation.showAnimation, 0);

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent launchIntent = getIntent();
		// The -1 defaults apply when an extra is missing, as when the activity is started without
		// going through launch.
		finishAnimation = launchIntent.getIntExtra("finish_animation", -1);
		feedbackEmail = launchIntent.getStringExtra("feedback_email");
		storeIntent = launchIntent.getParcelableExtra("store_intent");
		int styleId = launchIntent.getIntExtra("style_id", -1);
		boolean showTitlebar = launchIntent.getBooleanExtra("show_titlebar", false);

		// Without a title bar, the window goes full screen by adding the flag to its current
		// attributes.
		if (!showTitlebar) {
		    Window window = getWindow();
		    WindowManager.LayoutParams params = window.getAttributes();
		    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		    window.setAttributes(params);
		}

		// Inflate the layout with the requested style.
		ContextThemeWrapper themedContext = new ContextThemeWrapper(this, styleId);
		LayoutInflater inflater = LayoutInflater.from(themedContext);
		View content = inflater.inflate(R.layout.activity_rating, null);
		setContentView(content);
		
		analytics = AndroidPlatform.getInstance().getUsageLogger();

		hollowSpaceLayout = (RelativeLayout)findViewById(R.id.rating_layout_hollow_space);
		popupContent = (LinearLayout)findViewById(R.id.rating_main_popup_content);
		
		// Text fitting needs measured sizes, so it waits until the popup has been laid out.
		ViewUtils.whenLaidOut(popupContent, new Runnable() {
			public void run() {
				resizeText();
			}
		});
		
		applyLayoutParams();
		
		setPromptAndButtons(getString(R.string.rating_dialog_message),
			getString(R.string.rating_positive_btn_text),
			getString(R.string.rating_negative_btn_text));

		((TextView)findViewById(R.id.rating_btn_rating_feedback)).setVisibility(View.GONE);
		
		// Both buttons are fitted and share the smallest size found; the prompt takes that same
		// size without being fitted itself, and all three views report clicks to this activity.
		setupViews(
			new int[] { R.id.rating_btn_rating_no, R.id.rating_btn_rating_yes },
			new int[] { R.id.rating_text_rating_prompt });

		// Set the minimum height of the prompt.
		final View promptText = findViewById(R.id.rating_text_rating_prompt);
		int height = getResources().getDisplayMetrics().heightPixels;
		// The prompt is at least a fifth of the screen height, so a display 1920 pixels tall gives
		// a minimum of 384 pixels.
		promptText.setMinimumHeight((int)(0.2 * height));
	}

	@Override
	protected void applyLayoutParams() {
		// Splits the vertical space between the empty top area and the popup using weights read
		// from integer resources, with separate values for landscape and portrait.
		if (isLandscape()) {
			hollowSpaceLayout.setLayoutParams(createWeightParams(R.integer.rating_layout_top_space_weight_land));
			popupContent.setLayoutParams(createWeightParams(R.integer.rating_layout_weight_land));
		}
		else {
			hollowSpaceLayout.setLayoutParams(createWeightParams(R.integer.rating_layout_top_space_weight_port));
			popupContent.setLayoutParams(createWeightParams(R.integer.rating_layout_weight_port));
		}
	}

	private void setPromptAndButtons(String prompt, String positive, String negative) {
		((TextView)findViewById(R.id.rating_text_rating_prompt)).setText(prompt);
		((TextView)findViewById(R.id.rating_btn_rating_yes)).setText(positive);
		((TextView)findViewById(R.id.rating_btn_rating_no)).setText(negative);
	}

	private void sendFeedbackEmail() {
		// Finishes first, so the email app opens over whatever screen lies beneath.
		finish();
		analytics.logEvent(RatingEvents.shareFeedbackEvent);
		IntentUtils.sendEmail(this, feedbackEmail);
	}

	private void openStore() {
		setResult(Activity.RESULT_OK);
		finish();
		// The store intent is started and the rate event logged only when something can handle the
		// intent; the result is still RESULT_OK and the screen still closes.
		if (IntentUtils.canResolve(this, storeIntent)) {
			analytics.logEvent(RatingEvents.rateEvent);
			IntentUtils.startIntent(this, storeIntent);
		}
	}

	public void onClick(View v) {
		// Any click counts as an answer, unlike the back key, which the base class maps to
		// RESULT_CANCELED.
		setResult(Activity.RESULT_OK);
		int id = v.getId();
		if (id == R.id.rating_btn_rating_yes) {
			if (state == RatingState.Initial) {
				setPromptAndButtons(getString(R.string.positive_rate_message),
					getString(R.string.positive_rate_ok_btn_text),
					getString(R.string.positive_rate_no_btn_text));
				state = RatingState.Positive;
			}
			else if (state == RatingState.Positive) {
				openStore();
				// Every reply is stored under a single key, so a later reply overwrites an earlier
				// one.
				RatingPreferences.reportUserChoice(RatingPreferences.USER_REPLY_RATED);
			}
			else {
				sendFeedbackEmail();
				RatingPreferences.reportUserChoice(RatingPreferences.USER_REPLY_FEEDBACK);
			}
		}
		else if (id == R.id.rating_btn_rating_no) {
			if (state == RatingState.Initial) {
				setPromptAndButtons(getString(R.string.negative_rate_message),
					getString(R.string.negative_rate_ok_btn_text),
					getString(R.string.negative_rate_no_btn_text));
				state = RatingState.Negative;
			}
			else {
				// Any state other than Initial ends here, and both states finish the activity
				// after logging their own dismissal.
				if (state == RatingState.Negative) {
					analytics.logEvent(RatingEvents.dismissShareFeedbackEvent);
					RatingPreferences.reportUserChoice(RatingPreferences.USER_REPLY_NO_THANKS);
				}
				else if (state == RatingState.Positive) {
					analytics.logEvent(RatingEvents.dismissRateEvent);
					RatingPreferences.reportUserChoice(RatingPreferences.USER_REPLY_PRE_CANCEL);
				}
				finish();
			}
		}
		else if (id == R.id.rating_btn_rating_feedback) {
			sendFeedbackEmail();
		}
	}

	@Override
	protected int getFinishAnimation() {
		return finishAnimation;
	}

	/**
	 * Allows the user to set the launch options for the Rating Dialog before launching it.
	 */
	public static class LaunchOptions {
		private final Intent intent;
		private final int styleId;
		private final boolean showTitlebar;
		private final String feedbackEmail;
		private final boolean useLargeInterval;
		private final AnimationStyle animation;
		private LaunchState launchCounter;
		private RatingPreferences preferences;

		/**
		 * The short constructor uses no title bar, the slide animation, a new RatingPreferences
		 * backed by preference storage, and the application core as the launch counter.
		 */
		public LaunchOptions(Intent intent, int styleId, String feedbackEmail, boolean useLargeInterval) {
			this(intent, styleId, false, feedbackEmail,
				 BaseApplication.getInstance().getCore(),
			     new RatingPreferences(), useLargeInterval, AnimationStyle.SLIDE);
		}

		public LaunchOptions(Intent intent, int styleId, boolean showTitlebar, String feedbackEmail,
							 LaunchState launchCounter, RatingPreferences preferences,
							 boolean useLargeInterval, AnimationStyle animation) {
			this.intent = intent;
			this.styleId = styleId;
			this.showTitlebar = showTitlebar;
			this.feedbackEmail = feedbackEmail;
			this.useLargeInterval = useLargeInterval;
			this.launchCounter = launchCounter;
			this.preferences = preferences;
			this.animation = animation;
		}

		public void setPreferences(RatingPreferences preferences) {
			this.preferences = preferences;
		}
		
		/**
		 * Blocks the prompt after a recorded exception, after it has already been displayed, once
		 * a store rating count exists, or when there is no internet connection.
		 */
		protected boolean shouldShow() {
			return isEnabled() && !launchCounter.hasExceptionThrown() && !preferences.isScreenDisplayed()
					&& !preferences.hasStoreRatingCount() && isSupported();
		}

		public boolean isRatingDue() {
			int smallInterval = isLandscape() ? 3 : getInterval();
			int largeInterval = isLandscape() ? 3 : getInterval();

			int launchCount = launchCounter.getLaunchCount();

			boolean shouldShow = shouldShow();
			// In portrait the prompt is due from the interval onward, so with the default of 4 it
			// passes on launch 4 and every later launch while shouldShow holds. When a subclass
			// reports landscape the interval is 3, and only launches 1, 4, 7 and so on pass,
			// because launchCount % 3 must equal 1.
			if (useLargeInterval) {
				boolean isDue = shouldShow && (launchCount >= largeInterval);
				return isLandscape() ? shouldShow && launchCount % largeInterval == 1 : isDue;
			}
			else {
				boolean isDue = shouldShow && (launchCount >= smallInterval);
				return isLandscape() ? shouldShow && launchCount % smallInterval == 1 : isDue;
			}
		}

		private boolean isSupported() {
			return SystemUtils.isInternetAvailable();
		}

		/**
		 * Subclasses can override this method, isLandscape and getInterval to change when the
		 * prompt is due.
		 */
		protected boolean isEnabled() {
			return true;
		}

		protected boolean isLandscape() {
			return false;
		}

		/**
		 * The launch interval before the prompt is shown.
		 */
		protected int getInterval() {
			return 4;
		}
	}
}
