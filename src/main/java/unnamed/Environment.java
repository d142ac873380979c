/*
 * Answers whether automated testing is driving the app. It checks the Test Lab setting, then the
 * monkey, then the user test harness from API 29, and stops at the first yes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Where the app runs.
 */
public final class Environment {
    private Environment() {
    }

    /**
     * True on an automated test device: Firebase Test Lab (the "firebase.test.lab" system setting),
     * a test harness or the monkey.
     */
    public static boolean isTestEnvironment() {
        Context context = BaseApplication.getInstance();
        if ("true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"))) {
            return true;
        }
        if (ActivityManager.isUserAMonkey()) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 29 && ActivityManager.isRunningInUserTestHarness();
    }
}
