/*
 * Mirrors two checks of the multidex library. The first is whether the VM already loads secondary
 * dex files, decided once from java.vm.version when the class loads. The second is whether an APK
 * was already installed in this process. install records the APK under a lock and then hands the
 * actual work to MultiDex.install.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.StringTokenizer;

/**
 * The parts of androidx.multidex.MultiDex that AppApplication.attachBaseContext reads; the
 * installation itself is MultiDex's.
 */
public final class MultiDexHelper {
    /**
     * The APKs whose secondary dex files were installed in this process.
     */
    public static final HashSet installedApks = new HashSet();
    /**
     * True on VMs that load secondary dex files themselves (ART, version 2.1 and later), read from
     * java.vm.version as MultiDex reads it.
     */
    public static final boolean vmHasMultidexSupport = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String versionString) {
        // capable starts false, so null, one-part and non-numeric versions all report no support.
        // For example, "2.1.0" parses to 2 and 1 and passes, "1.6.0" fails, and "2" alone has no
        // minor token and fails.
        boolean capable = false;
        if (versionString != null) {
            StringTokenizer tokenizer = new StringTokenizer(versionString, ".");
            String majorToken = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
            String minorToken = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
            if (majorToken != null && minorToken != null) {
                try {
                    int major = Integer.parseInt(majorToken);
                    int minor = Integer.parseInt(minorToken);
                    capable = major > 2 || (major == 2 && minor >= 1);
                } catch (NumberFormatException e) {
                    // Not a major.minor version: treated as a VM without multidex support.
                }
            }
        }
        // This is logged on every call, including the null case, which prints the word null.
        Log.i("MultiDex", "VM with version " + versionString
                + (capable ? " has multidex support" : " does not have multidex support"));
        return capable;
    }

    /**
     * Installs the secondary dex files of sourceApk once per process; MultiDex reads the APK and
     * data directory from the context's ApplicationInfo, which are these two.
     */
    public static void install(Context context, File sourceApk, File dataDir) {
        // The check and the add happen under one lock, so when two threads race for the same APK
        // only one gets through. MultiDex.install runs outside the lock.
        synchronized (installedApks) {
            if (installedApks.contains(sourceApk)) {
                return;
            }
            installedApks.add(sourceApk);
        }
        MultiDex.install(context);
    }
}
