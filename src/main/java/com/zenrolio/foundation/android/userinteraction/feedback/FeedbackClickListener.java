/*
 * Handles the feedback screen's button clicks, with the action code given at construction picking
 * the behaviour. Every branch first tells feedbackStore about the click. Code 0 and any code not
 * listed continue the flow through proceed, and 1 acts like the back button. Code 2 logs the
 * chosen issue, builds a FeedbackInfo from the activity's current rating, message and config, and
 * opens an email to the configured address before finishing.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.android.advertising.integration.AndroidUtils;
import com.zenrolio.foundation.android.analytics.EventLoggerKt;

import java.util.Collection;
import java.util.Locale;

import kotlin.collections.u;

import kotlinx.coroutines.g0;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int action;

    /**
     * All branches store the same activity, so only the action code differs between instances.
     */
    public FeedbackClickListener(FeedbackActivity activity, int i1) {
        this.action = i1;
        if (i1 != 1) {
            if (i1 != 2) {
                this.activity = activity;
                return;
            }
            this.activity = activity;
            return;
        }
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final FeedbackActivity activity = this.activity;
                final FeedbackActivity.Starter companion = FeedbackActivity.Companion;
                g0.h(activity, "this$0");
                activity.feedbackStore.notifyClick();
                activity.proceed();
                return;
            }
            case 1: {
                final FeedbackActivity activity = this.activity;
                final FeedbackActivity.Starter companion = FeedbackActivity.Companion;
                g0.h(activity, "this$0");
                activity.feedbackStore.notifyClick();
                activity.onBackPressed();
                return;
            }
            case 2: {
                FeedbackActivity activity = this.activity;
                g0.h(activity, "this$0");
                activity.feedbackStore.notifyClick();
                // -1 means no issue was chosen; otherwise selectedRating is used as a string
                // resource id.
                if (activity.selectedRating != -1) {
                    Locale english = Locale.ENGLISH;
                    g0.g(english, "ENGLISH");
                    // The issue string is read through an English-configured context, so the
                    // logged value is the same whatever the device language.
                    Configuration config = activity.getResources().getConfiguration();
                    Configuration englishConfig = new Configuration(config);
                    englishConfig.setLocale(english);
                    Context englishContext = activity.createConfigurationContext(englishConfig);
                    g0.g(englishContext, "createConfigurationContext(conf)");
                    String issueText = englishContext.getString(activity.selectedRating);
                    // The string may hold HTML markup; fromHtml parses it and toString keeps only
                    // the plain text, using the flag-taking overload from API 24.
                    String issue = (Build.VERSION.SDK_INT >= 24 ? androidx.core.text.b.a(issueText, 0) : Html.fromHtml(issueText)).toString();
                    g0.h(issue, "issue");
                    EventLoggerKt.logEvent(new RedistEvent("RatingSendFeedbackClick", new EventParameter<>("issue", issue)));
                }
                FeedbackInfo feedbackInfo = new FeedbackInfo(activity, activity.selectedRating, activity.feedbackMessage, activity.getConfig().themeName, activity.getConfig().customTag, null, 32, null);
                Collection extraLines = feedbackInfo.extraLines;
                String extraText;
                if (extraLines != null && !extraLines.isEmpty()) {
                    // Joins the transformed lines as bracketed items, so lines a and b become
                    // [a][b]; with no lines the suffix is empty.
                    extraText = u.n(extraLines, "][", "[", "]", 0, null, ExtraLineTransform.INSTANCE, 24);
                } else {
                    extraText = "";
                }
                // The subject is appId-versionName. The body starts with a bracketed header of
                // version, OS, device, timestamp and locale. It then adds the theme only when its
                // name is non-empty, [RF] when an issue was chosen or [F] when not, the issue
                // title when non-empty, the extra lines, a divider and the user's message.
                AndroidUtils.sendEmail(activity, activity.getConfig().email, feedbackInfo.appId + "-" + feedbackInfo.appVersionName, "PLEASE DON’T REMOVE - [" + feedbackInfo.appVersionName + ", " + feedbackInfo.appVersionCode + "][Android " + feedbackInfo.osVersion + "][" + feedbackInfo.deviceManufacturer + ' ' + feedbackInfo.deviceModel + "][" + feedbackInfo.timestamp + "][" + feedbackInfo.locale + ']' + (feedbackInfo.themeName.length() > 0 ? '[' + "T:{" + feedbackInfo.themeName + "}]" : "") + (feedbackInfo.rating != -1 ? "[RF]" : "[F]") + (feedbackInfo.issueTitle.length() > 0 ? '[' + feedbackInfo.issueTitle + ']' : "") + extraText + " \n ------------------------------ \n\n " + feedbackInfo.messageBody);
                // The screen closes right after sendEmail returns.
                activity.finish();
                return;
            }
            default: {
                final FeedbackActivity activity = this.activity;
                g0.h(activity, "this$0");
                activity.feedbackStore.notifyClick();
                activity.proceed();
                return;
            }
        }
    }
}
