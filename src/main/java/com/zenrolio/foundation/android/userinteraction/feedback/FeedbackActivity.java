/*
 * Runs a feedback questionnaire driven by a lazily built FeedbackConfig. onCreate applies the
 * config's theme and orientation, logs the open once, and puts a FeedbackFragment into
 * quiz_container, showing either the single configured stage or a filtered question stage. The
 * chosen option is kept in selectedReason, with the user's text in message and email.
 * onOptionSelected routes that choice to finishing, a purchase screen, a rating screen or a
 * follow-up stage, and sendFeedback checks the email, logs the issue and hands a built report to
 * FeedbackSender. Events go to AnalyticsHub.events and LogSink, observeState keeps one collector
 * on AnalyticsHub.results running, and Launcher.start either emails directly or starts this
 * activity with the config under KEY_CONFIG.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import zenvetec.mirror.free.R;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsFlow;
import unnamed.AnalyticsHub;
import unnamed.AnalyticsParam;
import unnamed.AnalyticsTracker;
import unnamed.AppApplication;
import unnamed.AttachListener;
import unnamed.BaseApplication;
import unnamed.BindingDelegate;
import unnamed.Callback;
import unnamed.CleanupTask;
import unnamed.ClickListener;
import unnamed.CloseEvent;
import unnamed.CollectFunction;
import unnamed.CollectingFlow;
import unnamed.CollectionUtils;
import unnamed.ConfigHost;
import unnamed.CoroutineUtils;
import unnamed.CoroutineUtils2;
import unnamed.DelayedAction;
import unnamed.FailureResult;
import unnamed.FeedbackCallback;
import unnamed.FeedbackReport;
import unnamed.FeedbackSender;
import unnamed.FlowDefaults;
import unnamed.FragmentListener;
import unnamed.FunctionDispatcher;
import unnamed.HeightAnimation;
import unnamed.InsetsListener;
import unnamed.ListCache;
import unnamed.LogSink;
import unnamed.OnBackPressHandler;
import unnamed.OpenEvent;
import unnamed.ParamBuilder;
import unnamed.PreDrawListener;
import unnamed.RecordingSuspendLambda;
import unnamed.ResultCallback;
import unnamed.SubmitEvent;
import unnamed.SwitchCallable;
import unnamed.TaskResult;
import unnamed.TextUtils2;
import unnamed.TransformingFlow;
import unnamed.ViewBinder;
import unnamed.ViewHeightAnimator;
import unnamed.ViewInsets;
import unnamed.WindowHelper;

public final class FeedbackActivity extends AppCompatActivity {

    /**
     * Reference to the binding property, passed to bindingProperty in getBinding so the delegate
     * can resolve its value.
     */
    public static final KProperty[] properties = {

       new PropertyReference1Impl(FeedbackActivity.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/databinding/ActivityFeedbackBinding;", 0)

    };


    /**
     * Holder for the static launch and open-logging helpers; the instance carries no state.
     */
    public static final Launcher companion = new Launcher(null);
    public final ActivityResultLauncher purchaseLauncher;
    public final ActivityResultLauncher ratingLauncher;
    public final BindingDelegate bindingProperty;
    /**
     * String resource id of the chosen option, or -1 while none is chosen; it also keys
     * config.stages, whose -1 entry is the question stage.
     */
    public int selectedReason;
    /**
     * Message and email start empty rather than null, so the blank check and report building in
     * sendFeedback work before any input arrives.
     */
    public String message;
    public String email;
    /**
     * Built on the first getConfig call; LazyThreadSafetyMode.NONE means no locking, so reads must
     * stay on one thread, as the lifecycle and click callbacks here do.
     */
    public final Lazy config;
    /**
     * Gets attach in onCreate with the vibration and sound flags, and onSend each time
     * sendFeedback runs.
     */
    public final WindowHelper adsController;
    public final FeedbackCallback dismissCallback;
    public final Callback dialogCallback;
    public final FeedbackCallback dismissListener;
    /**
     * Job of the last results collector; observeState reads it to avoid starting a second
     * collector while one is active.
     */
    private Job resultsCollector;

    public FeedbackActivity() {
        // Passing the layout id lets AppCompatActivity inflate activity_feedback inside
        // super.onCreate; the binding later reads that inflated root.
        super(R.layout.activity_feedback);

        // Register a fragment attach listener
        FragmentManager manager = getSupportFragmentManager();
        // Registered in the constructor so it sees every attach, including fragments the manager
        // restores during super.onCreate.
        FragmentListener listener = new FragmentListener(this);
        manager.addFragmentOnAttachListener(listener);

        // Result launchers must be registered before the activity starts, hence in the
        // constructor; the two ResultCallback indexes keep purchase and rating results apart.
        ActivityResultLauncher purchase = this.registerForActivityResult(
           new PurchaseActivity.Contract(), new ResultCallback(this, 0));
        purchase.getClass();
        this.purchaseLauncher = purchase;
        ActivityResultLauncher rating = this.registerForActivityResult(
           new RatingScreen.ResultContract(), new ResultCallback(this, 1));
        rating.getClass();
        this.ratingLauncher = rating;

        // ViewFinder with -1 makes the binding bind the first child of the content frame, which is
        // the root of the layout given to super.
        ViewBinder binder = new ViewBinder((Class<ViewBinding>) (Class) ActivityFeedbackBinding.class, new ViewFinder(-1, this));
        BindingFactory factory = new BindingFactory(binder);
        this.bindingProperty = new BindingDelegate(factory);
        this.selectedReason = -1;
        this.message = "";
        this.email = "";
        SwitchCallable initializer = new SwitchCallable(this, 4);
        this.config = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        this.adsController = new WindowHelper();
        this.dismissCallback = new FeedbackCallback(this, 0);
        this.dialogCallback = new Callback(this, 1);
        this.dismissListener = new FeedbackCallback(this, 1);
    }

    /**
     * Static entry that closes through callSuperFinish, so no CloseEvent is posted and any result
     * already set is kept.
     */
    public static final void finishActivity(FeedbackActivity activity) {
        activity.callSuperFinish();
    }

    /**
     * Always posts SubmitEvent and notifies adsController first. With email input enabled, a blank
     * or malformed address shows a confirmation dialog and returns, while a valid one continues in
     * a coroutine; without email input, the issue is logged and the report is emailed before
     * finishing.
     */
    public static final void sendFeedback(FeedbackActivity activity) {
        AnalyticsTracker events = AnalyticsHub.events;
        AnalyticsTracker tracker = AnalyticsHub.events;
        tracker.post(SubmitEvent.INSTANCE);
        activity.adsController.onSend();
        boolean emailInput = activity.getConfig().isEmailInputEnabled;
        Integer dialogTheme = null;
        if(emailInput) {
            boolean blank = TextUtils2.isBlank(activity.email);
            int defaultTheme = R.style.Theme_InteractionDialog;
            if(blank) {
                InteractionDialog.Companion dialogCompanion = InteractionDialog.Companion;
                InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(Objects.requireNonNull(activity.getString(R.string.redist_feedback_no_email_provided)));
                builder.description = activity.getString(R.string.redist_feedback_no_email_provided_description);
                builder.positiveButton = new InteractionDialogButton(R.string.redist_feedback_send_anyway);
                builder.negativeButton = new InteractionDialogButton(R.string.redist_feedback_add_email);
                // A resolved theme of 0 means none, leaving dialogTheme null so
                // Theme_InteractionDialog is used; any non-zero id overrides it.
                int resolvedTheme = CoroutineUtils2.resolveDialogTheme(activity);
                Integer boxedTheme = resolvedTheme;
                if(resolvedTheme != 0) {
                    dialogTheme = boxedTheme;
                }

                builder.themeResId = dialogTheme != null ? dialogTheme.intValue() : defaultTheme;
                builder.isDarkTheme = activity.getConfig().isDarkTheme;
                InteractionDialogConfig dialogConfig = builder.build();
                dialogCompanion.getClass();
                InteractionDialog.Companion.show(activity, dialogConfig);
                // No email is sent on this path; observeState makes sure results are being
                // collected after the dialog opens.
                activity.observeState();
                return;
            }

            if(!Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
                InteractionDialog.Companion dialogCompanion = InteractionDialog.Companion;
                InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(Objects.requireNonNull(activity.getString(R.string.redist_feedback_invalid_email)));
                builder.description = activity.getString(R.string.redist_feedback_invalid_email_description, activity.email);
                builder.positiveButton = new InteractionDialogButton(R.string.redist_feedback_send_anyway);
                builder.negativeButton = new InteractionDialogButton(R.string.redist_feedback_change_email);
                int resolvedTheme = CoroutineUtils2.resolveDialogTheme(activity);
                Integer boxedTheme = resolvedTheme;
                if(resolvedTheme != 0) {
                    dialogTheme = boxedTheme;
                }

                builder.themeResId = dialogTheme != null ? dialogTheme.intValue() : defaultTheme;
                builder.isDarkTheme = activity.getConfig().isDarkTheme;
                InteractionDialogConfig dialogConfig = builder.build();
                dialogCompanion.getClass();
                InteractionDialog.Companion.show(activity, dialogConfig);
                activity.observeState();
                return;
            }

            // A valid address skips both dialogs; the remaining send runs asynchronously in the
            // activity's lifecycle scope with the entered address, and this method returns at
            // once.
            String enteredEmail = activity.email;
            CoroutineUtils2.launch(CoroutineUtils.getLifecycleScope(activity), null, new RecordingSuspendLambda(activity, enteredEmail, null, 7), 3);
            return;
        }

        // -1 means no option was chosen, so no issue event is logged.
        if(activity.selectedReason != -1) {
            // Log the selected issue as its English text
            Locale locale = Locale.ENGLISH;
            locale.getClass();
            Configuration configuration = activity.getResources().getConfiguration();
            Configuration englishConfiguration = new Configuration(configuration);
            englishConfiguration.setLocale(locale);
            Context context = activity.createConfigurationContext(englishConfiguration);
            context.getClass();
            String issue = Html.fromHtml(context.getString(activity.selectedReason), 0).toString();
            issue.getClass();
            // The issue parameter is capped at 100 characters, so a 140-character option text is
            // logged as its first 100.
            AnalyticsEvent event = new AnalyticsEvent("RatingSendFeedbackClick", ParamBuilder.create(AnalyticsParam.Companion, "issue", StringsKt.take(issue, 100), null));
            LogSink.INSTANCE.log(event);
        }

        // The email subject is appName and versionName joined by a hyphen, e.g. "App-2.1".
        FeedbackReport report = new FeedbackReport(activity, activity.selectedReason, activity.message, activity.getConfig().emailParams, activity.getConfig().rating, null, null, null, 224, null);
        FeedbackSender.sendEmail(activity, activity.getConfig().appEmail, report.appName + "-" + report.versionName, report.buildMessage());
        Intent intent = new Intent();
        intent.putExtra("email_sent", true);
        // -1 is RESULT_OK and the email_sent extra marks this path. Closing through
        // callSuperFinish keeps that intent, which finish() would replace with a data-less
        // setResult, and avoids posting CloseEvent a second time.
        activity.setResult(-1, intent);
        tracker.post(CloseEvent.INSTANCE);
        activity.callSuperFinish();
    }

    /**
     * Every close through this override posts CloseEvent and reports RESULT_OK without data; paths
     * that must keep a result set earlier use callSuperFinish instead.
     */
    @Override
    public final void finish() {
        AnalyticsTracker events = AnalyticsHub.events;
        CloseEvent closeEvent = CloseEvent.INSTANCE;
        AnalyticsHub.events.post(closeEvent);
        this.setResult(-1);
        super.finish();
    }

    /**
     * Resolved by bindingProperty through BindingFactory, which calls ViewBinder.bind on this
     * activity; it works only after super.onCreate has inflated the layout.
     */
    public final ActivityFeedbackBinding getBinding() {
        KProperty property = properties[0];
        return (ActivityFeedbackBinding) this.bindingProperty.getValue(this, property);
    }

    public final FeedbackConfig getConfig() {
        return (FeedbackConfig)this.config.getValue();
    }

    /**
     * Returns early while the previous collector is active, so repeated dialogs share one.
     * Otherwise it builds a flow over AnalyticsHub.results, passes it through CollectFunction,
     * launches it in the lifecycle scope and stores the Job for the next check.
     */
    public final void observeState() {
        if(this.resultsCollector != null && this.resultsCollector.isActive()) {
            return;
        }
        AnalyticsTracker results = AnalyticsHub.results;
        AnalyticsFlow flow = new AnalyticsFlow(results);
        CollectFunction action = new CollectFunction(this, null, 4);
        TransformingFlow transformingFlow = new TransformingFlow(flow, action);
        FlowDefaults defaults = new FlowDefaults(2, null, 1);
        this.resultsCollector = CoroutineUtils.launchIn(new CollectingFlow(transformingFlow, defaults), CoroutineUtils.getLifecycleScope(this));
    }

    /**
     * Dispatches on selectedReason: the no-help option finishes, the ads option opens the purchase
     * flow, the love option opens the rating screen, and any other option pushes that option's
     * stage fragment.
     */
    public final void onOptionSelected() {
        int reason = this.selectedReason;
        if(reason == R.string.redist_feedback_i_dont_need_help) {
            this.finish();
        } else if(reason == R.string.redist_feedback_lots_of_annoying_ads) {
            // The ads option is only listed when purchaseConfig is non-null, per the filter in
            // onCreate.
            PurchaseFlowConfig purchaseConfig = this.getConfig().purchaseConfig;
            this.purchaseLauncher.launch(purchaseConfig);
        } else if(reason == R.string.redist_feedback_i_love_your_app) {
            Application application = this.getApplication();
            application.getClass();
            // Takes the application's rating config and copies it with this screen's dark-theme
            // setting; the application must be an AppApplication or the cast fails.
            RatingConfig ratingConfig = RatingConfig.copy(((AppApplication) (ConfigHost) application).createRatingConfig(), this.getConfig().isDarkTheme, 4194103);
            this.ratingLauncher.launch(ratingConfig);
        } else {
            // A rating of -1 means none was given, so the show event is only logged with a known
            // rating.
            if(this.getConfig().rating != -1) {
                int rating = this.getConfig().rating;
                AnalyticsParam[] params = new AnalyticsParam[1];
                AnalyticsParam.Companion.getClass();
                Integer boxedRating = rating;
                params[0] = new AnalyticsParam("rating", boxedRating, null);
                AnalyticsEvent event = new AnalyticsEvent("RatingWriteFeedbackShow", params);
                LogSink.INSTANCE.log(event);
            }

            FeedbackFragment.Companion fragmentCompanion = FeedbackFragment.Companion;
            // Kotlin's getValue throws NoSuchElementException when the key is absent, so every
            // option routed here needs a stage in the config.
            TitledStage stage = (TitledStage)MapsKt.getValue(this.getConfig().stages, this.selectedReason);
            boolean emailInput = this.getConfig().isEmailInputEnabled;
            fragmentCompanion.getClass();
            FeedbackFragment fragment = FeedbackFragment.Companion.newInstance(stage, emailInput);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The back stack entry lets a back press return from the stage to the option list.
            transaction.addToBackStack(null);
            transaction.replace(R.id.quiz_container, fragment, null);
            transaction.commit();
            this.getBinding().actionButton.setEnabled(false);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Night mode and theme are applied before super.onCreate so the layout inflated there uses
        // them; 2 and 1 are the delegate's night-yes and night-no modes, and a null flag keeps the
        // default.
        Boolean darkTheme = this.getConfig().isDarkTheme;
        if(darkTheme != null) {
            boolean isDark = darkTheme;
            this.getDelegate().setLocalNightMode(isDark ? 2 : 1);
        }

        this.setTheme(this.getConfig().theme);
        // 7 is sensor portrait; enabling email input forces it as well as the explicit lock.
        if(this.getConfig().lockPortrait || this.getConfig().isEmailInputEnabled) {
            this.setRequestedOrientation(7);
        }

        super.onCreate(savedInstanceState);
        // A null bundle marks first creation, so the open is logged once and not again after
        // recreation, e.g. on a configuration change.
        if(savedInstanceState == null) {
            AnalyticsTracker events = AnalyticsHub.events;
            OpenEvent openEvent = OpenEvent.INSTANCE;
            AnalyticsHub.events.post(openEvent);
            FeedbackConfig feedbackConfig = this.getConfig();
            companion.getClass();
            Launcher.logOpen(feedbackConfig);
        }
        Boolean vibration = this.getConfig().isVibrationEnabled;
        Boolean sound = this.getConfig().isSoundEnabled;
        this.adsController.attach(this, vibration, sound);
        this.getBinding().actionButton.setOnClickListener(new ClickListener(this, 2));
        this.getBinding().toolbar.setNavigationOnClickListener(new ClickListener(this, 3));
        ConstraintLayout rootLayout = this.getBinding().rootLayout;
        rootLayout.getClass();
        ViewInsets.applyInsets(rootLayout, new InsetsListener(3));
        if(savedInstanceState == null) {
            FeedbackFragment fragment;
            // A single-stage config skips the question list and shows the first stage of the
            // stages map.
            if(this.getConfig().isSingleFeedbackStage) {
                FeedbackFragment.Companion fragmentCompanion = FeedbackFragment.Companion;
                TitledStage stage = (TitledStage) ((Map.Entry) CollectionUtils.first((Iterable) this.getConfig().stages.entrySet())).getValue();
                boolean emailInput = this.getConfig().isEmailInputEnabled;
                fragmentCompanion.getClass();
                fragment = FeedbackFragment.Companion.newInstance(stage, emailInput);
            } else {
                // Otherwise the -1 entry must be a QuestionStage; its options are filtered into a
                // new stage, leaving the config's stage unchanged.
                Object stageValue = MapsKt.getValue(this.getConfig().stages, -1);
                stageValue.getClass();
                QuestionStage stage = (QuestionStage) stageValue;
                FeedbackFragment.Companion fragmentCompanion = FeedbackFragment.Companion;
                Iterable options = (Iterable) stage.questionTextItems;
                ArrayList list = new ArrayList<>();
                // Leave out the options that the configuration doesn't allow
                for (Object option : options) {
                    int optionId = ((Number) option).intValue();
                    // Example: options ads, love, no-help and other, with no purchaseConfig,
                    // rating 4 and showNoHelpOption true, leave no-help and other; the love option
                    // is kept only while no rating was given.
                    if (optionId == R.string.redist_feedback_lots_of_annoying_ads && this.getConfig().purchaseConfig == null
                            || optionId == R.string.redist_feedback_i_love_your_app && this.getConfig().rating != -1
                            || optionId == R.string.redist_feedback_i_dont_need_help && !this.getConfig().showNoHelpOption) {
                        continue;
                    }
                    list.add(option);
                }
                QuestionStage filteredStage = new QuestionStage(stage.stageTitleRes, list);
                boolean emailInput = this.getConfig().isEmailInputEnabled;
                fragmentCompanion.getClass();
                fragment = FeedbackFragment.Companion.newInstance(filteredStage, emailInput);
            }

            // Runs only on first creation because the fragment manager restores the fragment
            // afterwards; with no back stack entry, this fragment is the base of the stage
            // history.
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.quiz_container, fragment, null);
            transaction.commit();
        }

        ValueAnimator animator = HeightAnimation.animator;
        ViewHeightAnimator.Companion.getClass();
        // The height animator gets the decor view, the content frame and the frame's grandparent.
        // A pre-draw listener on the helper's decor view drives it, and attach-state listeners
        // carry a cleanup task built from the helper and that listener, plus a list cache.
        View decorView = this.getWindow().getDecorView();
        decorView.getClass();
        ViewGroup decorGroup = (ViewGroup) decorView;
        ViewGroup contentView = (ViewGroup) decorGroup.findViewById(android.R.id.content);
        ViewParent contentParent = contentView.getParent();
        contentParent.getClass();
        ViewParent outerParent = ((ViewGroup) contentParent).getParent();
        outerParent.getClass();
        ViewGroup outerGroup = (ViewGroup) outerParent;
        ViewHeightAnimator helper = new ViewHeightAnimator(decorGroup, outerGroup, contentView);
        FunctionDispatcher dispatcher = new FunctionDispatcher(helper, 11);
        PreDrawListener preDrawListener = new PreDrawListener(helper, dispatcher);
        View helperView = helper.decorView;
        helperView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        CleanupTask cleanupTask = new CleanupTask(3, helper, preDrawListener);
        helperView.addOnAttachStateChangeListener(new AttachListener(cleanupTask, 0));
        ListCache listCache = new ListCache(8);
        helperView.addOnAttachStateChangeListener(new AttachListener(listCache, 0));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        OnBackPressedDispatcher backDispatcher = this.getOnBackPressedDispatcher();
        backDispatcher.getClass();
        Callback backCallback = new Callback(this, 0);
        backDispatcher.addCallback(this, new OnBackPressHandler(backCallback, 3));
    }

    /**
     * Shows the text in a non-focusable wrap-content popup instead of a system toast. The first
     * DelayedAction is queued on the decor view, so it runs once the view is attached; the second
     * runs 4000 ms later on the main thread.
     */
    public final void showCustomToast(int textResId) {
        View view = LayoutInflater.from(this).inflate(R.layout.feedback_custom_toast, null);
        ((TextView) view.findViewById(R.id.toast_text)).setText(this.getString(textResId));
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        this.getWindow().getDecorView().post(new DelayedAction(popupWindow, this));
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, popupWindow), 4000L);
    }


    public static final class Launcher {

        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * A rating of -1 means the screen opened without a rating and logs FeedbackScreenOpen;
         * otherwise RatingSelectIssueShow carries it, e.g. rating 3 gives rating=3.
         */
        public static void logOpen(FeedbackConfig config) {
            int rating = config.rating;
            LogSink logSink = LogSink.INSTANCE;
            if(rating == -1) {
                logSink.log(new AnalyticsEvent("FeedbackScreenOpen", null, 2, null));
                return;
            }
            AnalyticsParam.Companion.getClass();
            AnalyticsParam[] params = new AnalyticsParam[1];
            Integer boxedRating = rating;
            params[0] = new AnalyticsParam("rating", boxedRating, null);
            logSink.log(new AnalyticsEvent("RatingSelectIssueShow", params));
        }

        /**
         * A null config is requested from the application, which must act as a
         * FeedbackConfigProvider; any throwable there, including a failed cast, becomes a
         * FailureResult.
         */
        public static void start(Activity activity, FeedbackConfig config) {
            Object result = config;
            try {
                int companionMarker = TaskResult.COMPANION;
                if (config == null) {
                    BaseApplication application = BaseApplication.getInstance();
                    application.getClass();
                    config = ((AppApplication) (FeedbackConfigProvider) application).createFeedbackConfig();
                    result = config;
                }
            } catch (Throwable e) {
                int companionMarker = TaskResult.COMPANION;
                result = new FailureResult(e);
            }
            // On failure, reportMissing names FeedbackConfigProvider and the method ends by
            // throwing instead of launching.
            if (TaskResult.exceptionOrNull(result) != null) {
                FeedbackSender.reportMissing(FeedbackConfigProvider.class);
                throw null;
            }
            FeedbackConfig resolvedConfig = (FeedbackConfig) result;
            // With openEmailDirectly, the report is sent without showing this screen and with no
            // option chosen, but the open is still logged.
            if(resolvedConfig.openEmailDirectly) {
                FeedbackReport report = new FeedbackReport(activity, 0, null, resolvedConfig.emailParams, resolvedConfig.rating, null, null, null, 230, null);
                FeedbackSender.sendEmail(activity, resolvedConfig.appEmail, report.appName + "-" + report.versionName, report.buildMessage());
                logOpen(resolvedConfig);
            } else {
                // Started for result with request code 5917; the config travels as the KEY_CONFIG
                // extra.
                Intent intent = new Intent(null, null, activity, FeedbackActivity.class);
                intent.putExtra("KEY_CONFIG", resolvedConfig);
                activity.startActivityForResult(intent, 5917, null);
            }
        }
    }

    // Finishes without the result and close event that finish() adds
    private void callSuperFinish() {
        super.finish();
    }
}
