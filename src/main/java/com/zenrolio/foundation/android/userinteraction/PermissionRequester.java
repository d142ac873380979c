/*
 * Asks the user for one runtime permission, falling back to a rationale or app-settings dialog
 * once the system prompt has been denied, and reports the outcome to a listener and to usage
 * analytics. A Builder fills in a requester, and requestPermission records it in a static slot.
 * The hosting activity must forward its permission result to the static
 * onRequestPermissionsResult, which routes the result back to that requester by request code and
 * then clears the slot. A per-permission counter in preference storage decides between the system
 * prompt and the custom dialog.
 */
package com.zenrolio.foundation.android.userinteraction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.platform.PreferenceStore;
import com.zenrolio.foundation.android.localization.Resources2;
import com.zenrolio.foundation.android.userinteraction.util.IntentUtils;
import com.zenrolio.foundation.android.userinteraction.util.PermissionAnalytics;
import com.zenrolio.foundation.appstate.IKeyValueStore;

public class PermissionRequester {

	public static class Builder {
		/**
		 * The Builder writes straight into one requester, so build returns that same object and
		 * later setter calls still change it.
		 */
		private PermissionRequester permissionDialog;

		public Builder(Activity activity, UsageLogger logger, String permission) {
			permissionDialog = new PermissionRequester(activity, logger);
			permissionDialog.permission = permission;
			permissionDialog.displayCounter = new DisplayCounter(new PreferenceStore(), permission);
			// The no-op listener lets callbacks run without null checks when setListener is never
			// called; request code, message id and cancelable keep their zero or false defaults.
			permissionDialog.listener = new NoOpListener();
		}

		public Builder setRequestCode(int requestCode) {
			permissionDialog.requestCode = requestCode;
			return this;
		}

		public Builder setMessageResId(int messageResId) {
			permissionDialog.messageResId = messageResId;
			return this;
		}

		public Builder setListener(PermissionListener listener) {
			permissionDialog.listener = listener;
			return this;
		}

		public Builder setCancelable2(boolean cancelable) {
			permissionDialog.cancelable = cancelable;
			return this;
		}

		public PermissionRequester build() {
			return permissionDialog;
		}
	}

	private static class NoOpListener implements PermissionListener {
		public void onAlreadyGranted(String permission) {
		}

		public void onGranted(String permission) {
		}

		public void onDenied(String permission) {
		}
	}

	public static interface PermissionListener {
		void onAlreadyGranted(String permission);

		void onGranted(String permission);

		void onDenied(String permission);
	}

	private PermissionRequester(Activity activity, UsageLogger analytics) {
		this.activity = activity;
		this.analytics = analytics;
	}

	private final Activity activity;

	private String permission;
	private int requestCode;
	private int messageResId;

	private boolean cancelable;

	private PermissionListener listener;

	private UsageLogger analytics;

	private AlertDialog dialog;

	/**
	 * Holds the requester that is waiting for a system result, so only one request at a time can
	 * be routed; a newer requestPermission call replaces it.
	 */
	private static PermissionRequester instance;

	private DisplayCounter displayCounter;

	public void requestPermission() {
		// Must be set before the system prompt opens, because the result comes back to the static
		// onRequestPermissionsResult and not to this object.
		instance = this;

		if (!PermissionRequester.hasPermission(activity, permission)) {
			// A count above zero means an earlier system prompt was denied or re-shown from the
			// rationale dialog, so the custom dialog is shown instead of prompting directly.
			if (displayCounter.isDisplayed()) {
				showRationaleDialog();
			}
			else {
				ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
				// The count is not raised here, only on denial, so the logged value is the number
				// of earlier raises.
				analytics.logEvent(PermissionAnalytics.SYSTEM_DIALOG_DISPLAY.createEvent(permission, displayCounter.getCount()));
			}
		}
		else {
			listener.onAlreadyGranted(permission);
		}
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (PermissionRequester.instance == null) {
			return;
		}

		// A mismatched code is ignored, but the slot is still cleared below, so the pending
		// requester never receives that result.
		if (PermissionRequester.instance.requestCode == requestCode) {
			// An empty grant array is treated as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				instance.handlePermissionResult(true);
				instance.notifyGranted();
			}
			else {
				instance.handlePermissionResult(false);
				instance.notifyDenied();
				// Raising the counter after a denial sends the next requestPermission call through
				// showRationaleDialog.
				instance.displayCounter.incrementCount();
			}
		}

		instance = null;
	}

	public static boolean hasPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	private void handlePermissionResult(boolean granted) {
		if (granted) {
			analytics.logEvent(PermissionAnalytics.SYSTEM_DIALOG_GRANTED.createEvent(permission));
		}
		else {
			// After a denial, the platform reports that no rationale is needed when the user has
			// chosen not to be asked again, and that case is logged as a permanent denial.
			boolean neverAskAgainClicked = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

			analytics.logEvent(neverAskAgainClicked ? PermissionAnalytics.SYSTEM_DIALOG_DENIED_ALWAYS
					.createEvent(permission) : PermissionAnalytics.SYSTEM_DIALOG_DENIED.createEvent(permission));
		}
	}

	private void notifyGranted() {
		listener.onGranted(permission);
	}

	private void notifyDenied() {
		listener.onDenied(permission);
	}

	private void showRationaleDialog() {
		// Keeps repeated requests from stacking a second dialog over one that is still on screen.
		if (dialog != null && dialog.isShowing()) {
			return;
		}

		int positiveButtonResId;
		boolean gotoSettings = false;

		// While a rationale is still allowed, the positive button re-opens the system prompt;
		// otherwise the system will not prompt again, so the button opens the app's settings
		// screen instead.
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
			positiveButtonResId = R.string.grant_permission_title;
			analytics.logEvent(PermissionAnalytics.DESCRIPTION_DIALOG_DISPLAY.createEvent(permission));
		}
		else {
			positiveButtonResId = Resources2.Strings.localization_settings;
			analytics.logEvent(PermissionAnalytics.SETTINGS_DIALOG_DISPLAY.createEvent(permission));
			gotoSettings = true;
		}

		// Copied into a final local so the anonymous listeners can read it.
		final boolean settingsDialog = gotoSettings;
		dialog = new AlertDialog.Builder(activity).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (settingsDialog) {
							analytics.logEvent(PermissionAnalytics.SETTINGS_DIALOG_CANCEL.createEvent(permission));
						}
						else {
							analytics.logEvent(PermissionAnalytics.DESCRIPTION_DIALOG_CANCEL.createEvent(permission));
						}

						// Cancelling either dialog counts as a denial for the listener but leaves
						// the counter unchanged.
						notifyDenied();
					}

				}).setMessage(Html.fromHtml(activity.getString(messageResId)))
				.setPositiveButton(positiveButtonResId, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (settingsDialog) {
							analytics.logEvent(PermissionAnalytics.SETTINGS_DIALOG_OPEN_APP_SETTINGS
									.createEvent(permission));
							IntentUtils.openAppSettings(activity);
						}
						else {
							analytics.logEvent(PermissionAnalytics.DESCRIPTION_DIALOG_OPEN_SYSTEM.createEvent(permission));
							// Re-registers this requester, because the previous result cleared the
							// static slot.
							instance = PermissionRequester.this;
							ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
							// Incremented before logging, so the logged count includes this
							// display.
							displayCounter.incrementCount();
							analytics.logEvent(PermissionAnalytics.SYSTEM_DIALOG_DISPLAY.createEvent(permission,
									displayCounter.getCount()));
						}
					}

				}).setCancelable(cancelable).show();
	}

	/**
	 * Counts per permission how often the system prompt was denied or re-shown from the rationale
	 * dialog; the value persists in preference storage across launches.
	 */
	private static class DisplayCounter {
		private final IKeyValueStore storage;
		private final String permissionName;

		public DisplayCounter(IKeyValueStore storage, String permissionName) {
			this.storage = storage;
			this.permissionName = permissionName;
		}

		private String buildKey(String key) {
			// Only the part after the last dot is kept, so "android.permission.CAMERA" gives
			// "application.permissions.CAMERA.dialogDisplayed"; a name without dots is used whole.
			int index = permissionName.lastIndexOf(".");

			String restName = permissionName;
			if (index > -1) {
				restName = permissionName.substring(index + 1);
			}

			return "application.permissions." + restName + "." + key;
		}

		public boolean isDisplayed() {
			return storage.getInt2(buildKey("dialogDisplayed"), 0) > 0;
		}

		public void incrementCount() {
			int current = storage.getInt2(buildKey("dialogDisplayed"), 0);
			storage.putInt2(buildKey("dialogDisplayed"), current + 1);
		}

		public int getCount() {
			return storage.getInt2(buildKey("dialogDisplayed"), 0);
		}
	}
}
