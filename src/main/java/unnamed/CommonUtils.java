/*
 * Small static helpers over the Android context and fragment APIs: reading the installed version
 * name, registering permission and activity result launchers on a fragment, and dispatching back.
 * Registration only wires the callback. The caller keeps the returned launcher and launches it
 * later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class CommonUtils {

    /**
     * The installed app's versionName, as the package manager reports it.
     */
    public static String getVersionName() {
        // The context comes from BaseApplication.getInstance, so callers need not pass one.
        Context context = BaseApplication.getInstance();
        try {
            // Flags 0 asks the package manager for no extra package details; only versionName is
            // read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while its code runs.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a request for one runtime permission; onResult gets whether it was granted.
     * Like every result registration, call it before the fragment is created.
     */
    public static ActivityResultLauncher<String> registerPermissionRequest(Fragment fragment, Function1<? super Boolean, ?> onResult) {
        // The method reference adapts the Kotlin function to ActivityResultCallback. Its return
        // value is dropped, and the Boolean it receives is true only when the permission was
        // granted.
        return fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), onResult::invoke);
    }

    /**
     * Registers the start of another activity for its result; callback gets the ActivityResult.
     * The callback is taken raw, since callers pass callbacks that serve several result types.
     */
    public static ActivityResultLauncher<Intent> registerActivityResult(Fragment fragment, ActivityResultCallback callback) {
        return fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /**
     * Acts as if back was pressed on the fragment's screen, so its back callbacks run first.
     */
    public static void handleBack(Fragment fragment) {
        // Going through the dispatcher, rather than finishing the activity, lets any enabled
        // OnBackPressedCallback consume the press. The default back action runs only when none
        // does.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
