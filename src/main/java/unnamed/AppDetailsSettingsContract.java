package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contract that opens the system app details settings screen for the current app.
 */
public final class AppDetailsSettingsContract extends ActivityResultContract<Object, Object> {
    /**
     * Create an intent to run the contract.
     *
     * @param context A {@link Context} used to prepare the intent.
     * @param noArg   The unit input of the contract.
     * @return an {@link Intent} that opens the app details settings screen
     */
    @Override
    public final Intent createIntent(Context context, Object noArg) {
        // The package-scheme URI names this app's own package, so settings opens on this app's
        // details page rather than a list.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", PackageInfoHelper.getPackageInfo(context).packageName, null));
        return intent;
    }

    /**
     * Returns the result intent unchanged.
     *
     * @param resultCode  Final result passed to {@code setResult()}
     * @param intent      The result of any operation that the user performed
     * @return the result intent
     */
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The result code is ignored; the intent comes back as-is, and Android passes null here
        // when the screen sets no result data.
        return intent;
    }
}
