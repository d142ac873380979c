/*
 * A thin wrapper over PackageManager.requestChecksums that fixes the checksum type and leaves out
 * splits.
 */
package unnamed;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.List;

/**
 * Asks the platform (API 31 and up) for the checksums of an installed package.
 */
public final class PackageChecksums {

    private PackageChecksums() {
    }

    /**
     * Requests the whole-file SHA-256 checksum of the base APK of packageName, trusting checksums
     * that the installers with the given certificates recorded. The result arrives on callback.
     */
    public static void verify(PackageManager packageManager, String packageName, List<Certificate> trustedInstallers,
            PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateException {
        // includeSplits is false, so split APKs of the package are not checksummed. The checked
        // exceptions of requestChecksums pass straight to the caller.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, callback);
    }
}
