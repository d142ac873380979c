/*
 * Runs a feedback flow of several stages inside one activity. A configuration comes from the
 * intent extra or, failing that, from the application. It sets the theme and a map of stages keyed
 * by string resource ids, and each stage is shown as a StageFragment in a single container.
 * Attached stage fragments receive back, close and next handlers. The next handler asks the
 * visible fragment for the key of the next stage, and showCurrentStage either launches the
 * purchase or rating screen for their keys or swaps in the next fragment on the back stack.
 * Lifecycle moments are emitted on EventBus. The companion start either opens the email app
 * directly or starts this activity for a result.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import com.zenrolio.foundation.android.ActivityStartTracker
import com.zenrolio.foundation.android.AndroidApp
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import events.EventBus
import feedback.ActionHandler
import feedback.BackPressedEvent
import feedback.CreatedEvent
import feedback.EmailBuilder
import feedback.FeedbackConfigProvider
import feedback.FinishEvent
import haptics.HapticHelper
import logging.Logging
import rating.RatingConfigProvider
import transitions.AttachStateAdapter
import transitions.CloseHandler
import transitions.LayoutSetup
import transitions.PreDrawHandler
import transitions.ResetHandler
import transitions.TransitionViews
import viewbinding.ViewBindingFactory
import viewbinding.ViewBindingProperty

class FeedbackActivity : BaseActivity(R.layout.activity_feedback) {
    /**
     * The listener is registered in the constructor, so fragments restored during super.onCreate
     * also get handlers. The lambda reads the handler fields only when a fragment attaches, after
     * construction has initialized them, even though they are declared further down.
     */
    init {
        // Hands the stage callbacks to every stage fragment that gets attached
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is StageFragment) {
                fragment.setHandlers(backHandler, closeHandler, nextStageHandler)
            }
        }
    }

    /**
     * Both launchers are registered as field initializers, before the activity is created, which
     * registerForActivityResult requires. Their results are passed to FeedbackScreenFinished.
     */
    private val purchaseLauncher = registerForActivityResult(PurchaseActivity.PurchaseContract()) {
        FeedbackScreenFinished().setPurchaseResult(this, it.isPurchased)
    }
    private val ratingLauncher = registerForActivityResult(EmpowerRatingScreen.RatingContract()) {
        FeedbackScreenFinished().setRatingResult(this, it.rating, it.cancelled)
    }

    /**
     * The binding is resolved lazily against the first child of the content frame, through
     * ActivityViewResolver with id -1.
     */
    private val binding: ActivityFeedbackBinding by ViewBindingProperty(
        ActivityBindingFunction(
            ViewBindingFactory(ActivityFeedbackBinding::class.java, ActivityViewResolver(-1, this))
        )
    )

    /**
     * Holds the key of the last stage picked. The value -1 matches the key of the opening question
     * in the stage map.
     */
    private var currentStage = -1
    private var subject = ""
    /**
     * Read on first access from the intent extra. If there is no extra, the application is cast to
     * FeedbackConfigProvider, which throws if it does not implement it. Only the main thread
     * reaches this in the code here, hence no locking.
     */
    private val config by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<FeedbackConfig>(KEY_CONFIG)
            ?: (AndroidApp.getInstance() as FeedbackConfigProvider).createFeedbackConfig()
    }
    private val helper = HapticHelper()

    private val backHandler = ActionHandler {
        supportFragmentManager.popBackStack()
    }
    private val closeHandler = ActionHandler {
        FeedbackScreenFinished().setExitResult(this)
        finish()
    }
    /**
     * Asks the fragment currently in the container for the next stage key and stores it before
     * showing that stage. This fails if the container holds no StageFragment.
     */
    private val nextStageHandler = ActionHandler {
        currentStage = (supportFragmentManager.findFragmentById(R.id.FeedbackStagesContainer) as StageFragment).navigateToNextStage()
        showCurrentStage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are applied before super.onCreate so that the layout inflates with
        // them.
        delegate.localNightMode = if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.theme)
        super.onCreate(savedInstanceState)

        // CreatedEvent is emitted only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            EventBus.events.tryEmit(CreatedEvent)
        }

        helper.configure(config.isVibrationEnabled, config.isSoundEnabled)

        binding.nextButton.setOnClickListener {
            nextStageHandler.isEnabled = false
            nextStageHandler.handle(it)
        }
        binding.toolbar.setNavigationOnClickListener {
            closeHandler.isEnabled = false
            closeHandler.handle(it)
        }

        // In single-stage mode the first entry of the stage map is shown. For a map read from a
        // parcel this is the first entry written.
        val initialStage = if (config.isSingleFeedbackStage) {
            StageFragment.create(config.stages.entries.first().value)
        } else {
            // Requires a QuestionStage under key -1, otherwise getValue or the cast throws.
            // Example: with no purchase config and a rating of 4, both the purchase and the rating
            // options are removed from the list.
            val firstStage = config.stages.getValue(-1) as QuestionStage
            // Purchase is offered only with a purchase config, rating only when no rating was given yet
            StageFragment.create(
                QuestionStage(firstStage.title, firstStage.issue.filter {
                    !(it == R.string.issue_purchase && config.purchaseConfig == null)
                            && !(it == R.string.issue_rating && config.rating != -1)
                })
            )
        }

        // The first stage is not added to the back stack. So back on it leaves the back stack at
        // zero, and onBackPressed emits BackPressedEvent.
        replaceStage(initialStage, true)

        // Sets up the screen transition on the window's content hierarchy
        val decorView = window.decorView as ViewGroup
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        // The transition views are the decor view, the grandparent of the content frame, and the
        // content frame itself.
        val containerView = (contentView.parent as ViewGroup).parent as ViewGroup
        val transitionViews = TransitionViews(decorView, containerView, contentView)
        val preDrawHandler = PreDrawHandler(transitionViews, CloseHandler(transitionViews, 0))
        val rootView = transitionViews.root
        rootView.viewTreeObserver.addOnPreDrawListener(preDrawHandler)
        rootView.addOnAttachStateChangeListener(
            AttachStateAdapter(LayoutSetup(0, transitionViews, preDrawHandler), 0)
        )
        rootView.addOnAttachStateChangeListener(AttachStateAdapter(ResetHandler(0), 0))
    }

    /**
     * Every finish, whether from the close handler or elsewhere, emits FinishEvent and sets
     * RESULT_OK.
     */
    override fun finish() {
        EventBus.events.tryEmit(FinishEvent)
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    /**
     * Disables the next button and hides the keyboard, using the focused view or the content frame
     * as the anchor. BackPressedEvent is emitted only when no stage is on the back stack, that is,
     * when back is about to leave the first stage.
     */
    override fun onBackPressed() {
        binding.nextButton.isEnabled = false
        val v = currentFocus ?: ActivityCompat.requireViewById<View>(this, android.R.id.content)
        WindowInsetsControllerCompat(window, v).hide(WindowInsetsCompat.Type.ime())
        if (supportFragmentManager.backStackEntryCount == 0) {
            EventBus.events.tryEmit(BackPressedEvent)
        }
        super.onBackPressed()
    }

    /**
     * Purchase and rating keys open separate screens and leave the current fragment in place. Any
     * other key must exist in the stage map, or getValue throws.
     */
    private fun showCurrentStage() {
        when (currentStage) {
            R.string.issue_purchase -> {
                val purchaseConfig = config.purchaseConfig
                purchaseLauncher.launch(purchaseConfig)
            }

            R.string.issue_rating -> {
                val provider = application as RatingConfigProvider
                val screen = provider.createRatingConfig()
                // Copies the application's rating screen config but forces email, skips animations
                // and uses this flow's dark theme flag.
                val ratingConfig = RatingConfig(
                    storeIntent = screen.storeIntent,
                    theme = screen.theme,
                    purchaseInput = screen.purchaseInput,
                    forceEmail = true,
                    emailParams = screen.emailParams,
                    minRatingToRedirectToStore = screen.minRatingToRedirectToStore,
                    skipAnimations = true,
                    isNightTheme = config.isDarkTheme,
                    forcePortraitOrientation = screen.forcePortraitOrientation,
                    isVibrationEnabled = screen.isVibrationEnabled,
                    isSoundEnabled = screen.isSoundEnabled,
                    openEmailDirectly = screen.openEmailDirectly,
                    persistenceScope = screen.persistenceScope,
                    bottomSheetLayout = screen.bottomSheetLayout
                )
                ratingLauncher.launch(ratingConfig)
            }

            else -> {
                // The write-feedback analytics event is logged only when the flow was opened with
                // a rating.
                if (config.rating != -1) {
                    Logging.logEvent(
                        AnalyticsEvent("RatingWriteFeedbackShow", AnalyticsParam.of(config.rating, "rating"))
                    )
                }
                replaceStage(
                    StageFragment.create(config.stages.getValue(currentStage)),
                    isInitialStage = false
                )
                binding.nextButton.isEnabled = false
            }
        }
    }

    /**
     * The initial stage replaces the container without a back stack entry. Later stages are
     * pushed, so backHandler's popBackStack returns to the previous one.
     */
    private fun replaceStage(stage: StageFragment, isInitialStage: Boolean) {
        supportFragmentManager.commit {
            if (!isInitialStage)
                addToBackStack(null)
            replace(R.id.FeedbackStagesContainer, stage)
        }
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"

        fun start(activity: Activity, config: FeedbackConfig?) {
            // Any failure while getting the config, including the application not implementing the
            // provider, becomes an IllegalStateException with the message below.
            val arg = runCatching {
                config ?: (AndroidApp.getInstance() as FeedbackConfigProvider).createFeedbackConfig()
            }.getOrElse {
                error("To use Feedback you have to implement the ${FeedbackConfigProvider::class.java}")
            }

            // With openEmailDirectly the activity never starts. The email is composed from
            // EmailBuilder's app name, subject and full message, and sent to appEmail.
            if (arg.openEmailDirectly) {
                EmailBuilder(
                    context = activity,
                    emailParams = arg.emailParams,
                    rating = arg.rating
                ).run {
                    launchEmail(activity, arg.appEmail, "$appName-$subject", getFullMessage())
                }
            } else {
                activity.startActivityForResult(Intent(activity, FeedbackActivity::class.java).apply {
                    putExtra(KEY_CONFIG, arg)
                    ActivityStartTracker.getInstance()
                    putExtra("allow_start_activity", true)
                }, 5917, null)
            }

            // The open event is logged in both branches, with the rating attached when one was
            // given.
            if (arg.rating == -1) {
                Logging.logEvent(AnalyticsEvent("FeedbackScreenOpen"))
            } else {
                Logging.logEvent(
                    AnalyticsEvent("RatingSelectIssueShow", AnalyticsParam.of(arg.rating, "rating"))
                )
            }
        }
    }
}
