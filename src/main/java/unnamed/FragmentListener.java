/*
 * Wires FeedbackActivity's three callbacks into each FeedbackFragment at the moment the
 * FragmentManager attaches it, so all the wiring happens in this one place.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment;

/**
 * Registered before any fragment exists, so every feedback stage fragment, including one restored
 * after recreation, gets the activity's callbacks as it attaches. Other fragments are left alone.
 */
public final class FragmentListener implements FragmentOnAttachListener {
    public final FeedbackActivity activity;

    public FragmentListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Fragments of any other type fall through untouched.
        if (fragment instanceof FeedbackFragment) {
            // Each attach overwrites the fields with this activity's callbacks. A fragment
            // restored into a new activity therefore gets the new activity's callbacks.
            FeedbackFragment stageFragment = (FeedbackFragment) fragment;
            // Reason choices, stage changes, and message and email input.
            stageFragment.onItemClickListener = this.activity.dismissCallback;
            stageFragment.onStageChangeListener = this.activity.dialogCallback;
            stageFragment.onOptionClickListener = this.activity.dismissListener;
        }
    }
}
