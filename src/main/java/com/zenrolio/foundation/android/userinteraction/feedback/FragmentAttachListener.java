/*
 * Hands the activity's three callbacks to any FeedbackFragment passed to a, so rating picks,
 * submit-state changes and message edits in the fragment reach FeedbackActivity. Fragments of
 * other types are ignored.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.g0;

public final class FragmentAttachListener implements y {
    public final FeedbackActivity activity;

    public FragmentAttachListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(FragmentManager fragmentManager, Fragment fragment) {
        FeedbackActivity activity = this.activity;
        FeedbackActivity.Starter companion = FeedbackActivity.Companion;
        g0.h(activity, "this$0");
        g0.h(fragment, "fragment");
        // The fields are assigned each time a FeedbackFragment comes through, so every new
        // fragment instance is wired the same way as the first.
        if (fragment instanceof FeedbackFragment) {
            FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;
            Function1<Integer, Unit> listener = activity.onRatingSelected;
            g0.h(listener, "<set-?>");
            feedbackFragment.onItemClickListener = listener;
            Function1<Boolean, Unit> stageListener = activity.onSubmitStateChanged;
            g0.h(stageListener, "<set-?>");
            feedbackFragment.onStageChangeListener = stageListener;
            Function1<String, Unit> textListener = activity.onMessageChanged;
            g0.h(textListener, "<set-?>");
            feedbackFragment.onTextChangedListener = textListener;
        }
    }
}
