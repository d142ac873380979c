/*
 * Runs one CameraActivity menu action chosen by kind when invoked, always returning the Unit
 * object. Kind 0 calls onFrozen, 1 opens InfoActivity through the secondary view model, 2 shares
 * the app link, 3 opens the feedback screen, and 4 logs an analytics event and shows the consent
 * privacy options form. Any other kind finishes the activity.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.InfoActivity;

public final class MainMenuAction implements Function0<Object> {
    public final int kind;
    public final CameraActivity activity;

    public MainMenuAction(CameraActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        final int kind = this.kind;
        final UnitObject unit = UnitObject.INSTANCE;
        final CameraActivity activity = this.activity;
        switch (kind) {
            default:
                int initialFlag = CameraActivity.INITIAL_FLAG;
                activity.finish();
                return unit;
            case 0:
                initialFlag = CameraActivity.INITIAL_FLAG;
                activity.onFrozen();
                return unit;
            case 1:
                // Explicit intent with no action or data URI, aimed only at InfoActivity.
                activity.secondaryViewModel.launch(new Intent(null, null, activity, InfoActivity.class));
                return unit;
            case 2:
                initialFlag = CameraActivity.INITIAL_FLAG;
                String appLink = activity.getString(R.string.app_share_link);
                String shareTitle = activity.getString(R.string.localization_share_app);
                // Plain-text SEND intent carrying the share link, wrapped in a chooser titled with
                // the localized share string so the user picks the target app.
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", appLink);
                Intent chooserIntent = Intent.createChooser(sendIntent, shareTitle);
                ContextCompat.startActivity(activity, chooserIntent, null);
                return unit;
            case 3:
                initialFlag = CameraActivity.INITIAL_FLAG;
                FeedbackActivity.Launcher.start(activity, null);
                return unit;
            case 4:
                initialFlag = CameraActivity.INITIAL_FLAG;
                Policies policies = activity.policies;
                // Assumes the activity's Policies is a DefaultPolicies; any other implementation
                // throws ClassCastException here.
                DefaultPolicies defaultPolicies = (DefaultPolicies) policies;
                ConsentManager mainActivity = defaultPolicies.consentManager;
                mainActivity.getClass();
                // The event is logged before the form appears, so it is recorded even if showing
                // the form fails.
                AnalyticsEvent event = new AnalyticsEvent("GooglePrivacyFormShow", null, 2, null);
                LogSink.INSTANCE.log(event);
                // The form is shown on the consent manager's own activity; ConsentDismissListener
                // receives the dismissal callback.
                UserMessagingPlatform.showPrivacyOptionsForm(mainActivity.activity, new ConsentDismissListener());
                return unit;
        }
    }
}
