/*
 * Static pass-throughs to Notification.CallStyle. Three factories build an incoming, ongoing or
 * screening call style, and each with... method applies one setter and returns what that setter
 * returns, so calls can be chained. A factory has to run first, because every modifier takes an
 * existing style as its first argument. None of these methods checks the platform version before
 * calling the CallStyle API.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

public abstract class CallStyleCompat {
    /**
     * The answer and decline intents become the two action buttons of the incoming-call style.
     */
    public static Notification.CallStyle forIncomingCall(Person caller, PendingIntent answerIntent, PendingIntent declineIntent) {
        return Notification.CallStyle.forIncomingCall(caller, answerIntent, declineIntent);
    }

    public static Notification.CallStyle forOngoingCall(Person caller, PendingIntent hangUpIntent) {
        return Notification.CallStyle.forOngoingCall(caller, hangUpIntent);
    }

    /**
     * Takes the same three arguments as forIncomingCall, but builds the screening variant.
     */
    public static Notification.CallStyle forScreeningCall(Person caller, PendingIntent answerIntent, PendingIntent declineIntent) {
        return Notification.CallStyle.forScreeningCall(caller, answerIntent, declineIntent);
    }

    /**
     * Returns the style that the setter returns, so withDeclineButtonColor or withVideo can be
     * applied to the result next.
     */
    public static Notification.CallStyle withAnswerButtonColor(Notification.CallStyle style, int color) {
        return style.setAnswerButtonColorHint(color);
    }

    public static Notification.CallStyle withDeclineButtonColor(Notification.CallStyle style, int color) {
        return style.setDeclineButtonColorHint(color);
    }

    public static Notification.CallStyle withVerificationText(Notification.CallStyle style, CharSequence verificationText) {
        return style.setVerificationText(verificationText);
    }

    public static Notification.CallStyle withVerificationIcon(Notification.CallStyle style, Icon verificationIcon) {
        return style.setVerificationIcon(verificationIcon);
    }

    public static Notification.CallStyle withVideo(Notification.CallStyle style, boolean isVideo) {
        return style.setIsVideo(isVideo);
    }
}
