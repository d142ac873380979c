/*
 * Completes a future with the checksum reported for the APK, as lowercase hex. The future gets the
 * value of the first entry whose type is 8. It gets an empty string when the list is null, has no
 * such entry, or reading the list throws.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.io.BaseEncoding;

import java.util.List;

public final class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {

    public final CallbackToFutureAdapter.Completer callback;

    public ChecksumCallback(CallbackToFutureAdapter.Completer callback) {
        this.callback = callback;
    }

    @Override // android.content.pm.PackageManager.OnChecksumsReadyListener
    public final void onChecksumsReady(List<ApkChecksum> list) {
        CallbackToFutureAdapter.Completer checksumConsumer = this.callback;
        // Each path through this method calls set exactly once, so the future is always completed.
        if (list == null) {
            checksumConsumer.set("");
            return;
        }
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ApkChecksum apkChecksum = list.get(i);
                // Only the first matching entry counts. For example, value bytes 0x0a, 0xff are
                // encoded as "0aff".
                if (apkChecksum.getType() == 8) {
                    checksumConsumer.set(BaseEncoding.base16().lowerCase().encode(apkChecksum.getValue()));
                    return;
                }
            }
        } catch (Throwable unused) {
        }
        // Reached when no entry had type 8, or when an exception was swallowed above.
        checksumConsumer.set("");
    }
}
