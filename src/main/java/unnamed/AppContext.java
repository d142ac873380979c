/*
 * Both getters read the running app through BaseApplication.getInstance and hash with one SHA-1
 * helper, giving a 20-byte digest or null when the source is missing. getId hashes the id's UTF-8
 * bytes; getBytes hashes the certificate's encoded bytes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digests of the running app's identity, compared by DebugMenu with its stored values.
 */
public final class AppContext {

    private AppContext() {
    }

    /**
     * SHA-1 of the device's android_id in UTF-8, or null when the device reports none.
     */
    @SuppressLint("HardwareIds")
    public static byte[] getId() {
        Context context = BaseApplication.getInstance();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        return sha1(androidId.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * SHA-1 of the certificate the app is signed with, or null when the package reports no
     * signature.
     */
    @SuppressWarnings("deprecation")
    public static byte[] getBytes() {
        Context context = BaseApplication.getInstance();
        PackageInfo info;
        try {
            // GET_SIGNATURES lists the certificates the package is signed with; only the first is
            // hashed, so an app signed with several keys is identified by that one alone.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package gives null, the same as a missing
            // signature.
            return null;
        }
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        return sha1(signatures[0].toByteArray());
    }

    private static byte[] sha1(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this only wraps a checked exception as an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
