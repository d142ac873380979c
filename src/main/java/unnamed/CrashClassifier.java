/*
 * ErrorClassifier whose type field selects one of three rule sets. Each set matches a Throwable's
 * class, its message text and its top stack frame; a match returns a fixed label string and
 * anything else returns null. Type 0 targets RuntimeExceptions from ActivityThread
 * service-lifecycle handlers whose message names a specific tile service. Type 1 targets camera
 * receiver unregistration errors and NullPointerExceptions in ActivityThread.handleStopActivity.
 * Every other type targets bad-notification RuntimeExceptions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import com.zenrolio.foundation.android.ErrorClassifier;

import zenvetec.mirror.MirrorApp;

public final class CrashClassifier implements ErrorClassifier {
    public final int type;

    public CrashClassifier(int i) {
        this.type = i;
    }

    @Override
    public final String classify(Throwable th) {
        String str = null;
        switch (this.type) {
            case 0:
                int i = MirrorApp.Companion.getLaunchCount();
                if (th instanceof RuntimeException) {
                    StackTraceElement[] stackTrace = ((RuntimeException) th).getStackTrace();
                    stackTrace.getClass();
                    // Only the top frame is inspected, so a match depends on where the exception
                    // was thrown, not on deeper callers.
                    if (stackTrace.length != 0) {
                        String className = stackTrace[0].getClassName();
                        String methodName = stackTrace[0].getMethodName();
                        List serviceHandlers = CollectionUtils.listOf("handleBindService", "handleUnbindService", "handleCreateService", "handleStopService");
                        className.getClass();
                        if (TextUtils2.contains(className, "ActivityThread", false)) {
                            Iterator iterator = serviceHandlers.iterator();
                            String handlerName;
                            // The loop returns null once the four handler names run out without a
                            // match. Getting past it means the method name contains one of them.
                            do {
                                if (!iterator.hasNext()) {
                                    return null;
                                }
                                handlerName = (String) iterator.next();
                                methodName.getClass();
                            } while (!TextUtils2.contains(methodName, handlerName, false));
                            String message = ((RuntimeException) th).getMessage();
                            // A null message is treated as empty, so the text checks never receive
                            // null.
                            if (message == null) {
                                message = "";
                            }
                            if (TextUtils2.contains(message, "MirrorTileService", false)) {
                                return "MR-1664";
                            }
                            return null;
                        }
                    }
                }
                return null;
            case 1:
                AppApplication.Companion companion = AppApplication.companion;
                String message2 = th.getMessage();
                if (message2 == null) {
                    message2 = "";
                }
                // This rule needs an IllegalStateException whose message contains both the
                // receiver phrase and the camera phrase.
                if ((th instanceof IllegalStateException) && TextUtils2.contains(message2, "Receiver not registered", false) && TextUtils2.contains(message2, "android.hardware.camera", false)) {
                    return "FP-350";
                }
                if (!(th instanceof NullPointerException)) {
                    return null;
                }
                StackTraceElement[] stackTrace2 = ((NullPointerException) th).getStackTrace();
                // A trace with one frame or none returns null; otherwise only the top frame is
                // read.
                if (stackTrace2.length <= 1) {
                    return null;
                }
                String className2 = stackTrace2[0].getClassName();
                String methodName2 = stackTrace2[0].getMethodName();
                className2.getClass();
                if (TextUtils2.contains(className2, "ActivityThread", false)) {
                    methodName2.getClass();
                    // A label is returned only when the method is handleStopActivity and the
                    // message mentions ActivityClientRecord.activity.
                    if (!TextUtils2.contains(methodName2, "handleStopActivity", false) || !TextUtils2.contains(message2, "ActivityClientRecord.activity", false)) {
                        return null;
                    }
                    return "MG-276";
                }
                return null;
            default:
                AppApplication.Companion companion2 = AppApplication.companion;
                if (!(th instanceof RuntimeException)) {
                    return null;
                }
                String message3 = th.getMessage();
                if (message3 == null) {
                    message3 = "";
                }
                // str stays null unless the message contains Bad notification plus one detail
                // phrase. The icon phrase is tested first, so a message with both phrases gets the
                // icon label.
                if (TextUtils2.contains(message3, "Bad notification", false)) {
                    if (TextUtils2.contains(message3, "Couldn't create icon", false)) {
                        str = "FP-692";
                    } else if (TextUtils2.contains(message3, "Couldn't expand RemoteViews", false)) {
                        str = "MG-1117";
                    }
                }
                return str;
        }
    }
}
