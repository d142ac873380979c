/*
 * Decides whether the current process is the application's main process by comparing its name with
 * the app's default process name. The name comes from Application.getProcessName on API 28 and
 * above. Below that it comes from a reflective ActivityThread call, and then from the
 * running-process list matched by pid; it is null when none of these gives a name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public abstract class ProcessUtils {

	public static final String TAG = WorkLogger.tagWithPrefix("ProcessUtils");


	public static boolean isMainProcess(Context context, WorkConfiguration configuration) {
		String myProcessName = getMyProcessName(context);
		Objects.requireNonNull(configuration);
		if (!TextUtils.isEmpty((CharSequence) null)) {
			return TextUtils.equals(myProcessName, null);
		} else {
			// Compares with the process name from the app's ApplicationInfo; a null own name never
			// equals it, so the result is false.
			return TextUtils.equals(myProcessName, context.getApplicationInfo().processName);
		}
	}

	private static String getMyProcessName(Context context) {
		// From API 28 the platform exposes the process name directly.
		if (Build.VERSION.SDK_INT >= 28) {
			return Application.getProcessName();
		}
		try {
			// The class is looked up without being initialised, and its static currentProcessName
			// is called with no receiver.
			Method declaredMethod = Class
					.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader())
					.getDeclaredMethod("currentProcessName", new Class[0]);
			declaredMethod.setAccessible(true);
			Object currentProcessName = declaredMethod.invoke(null, new Object[0]);
			// A non-String result falls through to the pid lookup.
			if (currentProcessName instanceof String) {
				return (String) currentProcessName;
			}
		} catch (Throwable th) {
			Throwable[] throwables = {th};
			WorkLogger.get().debug(TAG, "Unable to check ActivityThread for processName", throwables);
		}
		int myPid = android.os.Process.myPid();
		// The activity service lists running app processes, and the one whose pid equals ours
		// gives the name.
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
					.getRunningAppProcesses();
			if (!(runningAppProcesses == null || runningAppProcesses.isEmpty())) {
				for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
					if (next.pid == myPid) {
						return next.processName;
					}
				}
			}
		}
		return null;
	}


}
