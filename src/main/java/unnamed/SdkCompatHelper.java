/*
 * Static wrappers, each around a single platform call from newer Android releases. They cover
 * system bar appearance and behavior, inset lookups by type mask, SdkExtensions versions and
 * historical process exit reasons.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SdkCompatHelper {
	public static void clearSystemBarsAppearance(WindowInsetsController controller, int value) {
		// Appearance 0 with value as the mask clears exactly the flags in value and leaves the
		// others alone.
		controller.setSystemBarsAppearance(0, value);
	}

	public static Insets getCombinedInsets(WindowInsets insets) {
		return insets.getInsets(647);
	}

	public static Insets getDisplayCutoutInsets(WindowInsets insets) {
		return insets.getInsets(128);
	}

	public static List getLastProcessExitReason(ActivityManager am, String packageName) {
		// Passes pid 0, which matches every process of the package, and asks for at most one
		// record, the most recent.
		return am.getHistoricalProcessExitReasons(packageName, 0, 1);
	}

	public static int getSdkExtensionVersion30() {
		// The argument is the SDK level whose extension version is returned.
		return SdkExtensions.getExtensionVersion(30);
	}

	public static int getSdkExtensionVersion31() {
		return SdkExtensions.getExtensionVersion(31);
	}

	public static int getSdkExtensionVersion33() {
		return SdkExtensions.getExtensionVersion(33);
	}

	public static int getSdkExtensionVersion34() {
		return SdkExtensions.getExtensionVersion(34);
	}

	public static List getProcessExitReasons(ActivityManager am, String packageName, int maxNum) {
		// Like the single-record query, but returns up to maxNum records.
		return am.getHistoricalProcessExitReasons(packageName, 0, maxNum);
	}

	public static void setNavigationBarsAppearance(WindowInsetsController controller, int value) {
		// The fixed mask limits the change to that single flag, so value sets it when it includes
		// the bit and clears it otherwise.
		controller.setSystemBarsAppearance(value, 16);
	}

	public static void setStatusBarsAppearance(WindowInsetsController controller, int value) {
		controller.setSystemBarsAppearance(value, 8);
	}

	public static void setTransientBarsBehavior(WindowInsetsController controller) {
		controller.setSystemBarsBehavior(2);
	}
}
