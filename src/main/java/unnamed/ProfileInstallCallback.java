/*
 * One class implements many small callback interfaces, and its instances are told apart only by
 * kind; the four static instances use kinds 0 to 3. Most methods return fixed values or do
 * nothing. toString, onFinished and onResult branch on kind, and onResult turns profile-install
 * result codes into names that are logged under the ProfileInstaller tag.
 */
package unnamed;

import android.util.Log;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;

public final class ProfileInstallCallback implements DiagnosticsListener, TimeSourceProvider, AdStatusListener, LaunchCountKeyProvider, ArrayCopier, EnabledFlag, EventKeyProvider, ResultCallback2 {
    public static final ProfileInstallCallback DIAGNOSTIC;
    public static final ProfileInstallCallback PROFILE_INSTALL;
    public static final ProfileInstallCallback TIME_SOURCE;
    public static final ProfileInstallCallback ZERO;
    /**
     * Kind 2 alone changes toString, and kind 9 silences onFinished and onResult; none of the
     * static instances uses 9.
     */
    public final int kind;

    public ProfileInstallCallback(int kind) {
        this.kind = kind;
    }

    static {
        ZERO = new ProfileInstallCallback(0);
        DIAGNOSTIC = new ProfileInstallCallback(1);
        TIME_SOURCE = new ProfileInstallCallback(2);
        PROFILE_INSTALL = new ProfileInstallCallback(3);
    }

    private final void ignoreFinished() {
    }

    private final void ignoreResult(int code, Object data) {
    }

    @Override
    public byte[] copyFrom(byte[] bytes, int offset, int length) {
        // A negative length throws when the array is allocated, and a range outside bytes throws
        // from System.arraycopy.
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    @Override
    public String getEventName() {
        return "exception_thrown";
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        // Only TIME_SOURCE, kind 2, gets the descriptive string; every other kind falls back to
        // Object's default.
        if (kind != 2) {
            return super.toString();
        }
        return "TimeSource(System.nanoTime())";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public MonotonicTimeMark now() {
        long nanos = MonotonicClock.readNanos();
        return new MonotonicTimeMark(nanos);
    }

    @Override
    public String getLaunchCountKey() {
        return "FULL_LAUNCH_COUNT";
    }

    @Override
    public void onFinished() {
        // Every kind except 9 logs the same debug message.
        switch (this.kind) {
            case 9:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public void onResult(int code, Object data) {
        switch (this.kind) {
            case 9:
                break;
            default:
                String str;
                // Codes 1 to 8, 10 and 11 have names; 9 and any unknown code produce an empty
                // message.
                switch (code) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
                // error results carry the exception as data
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", str);
                    break;
                }
                Log.e("ProfileInstaller", str, (Throwable) data);
                break;
        }
    }

    @Override
    public void onStatusUpdate(String str, AdStatus adStatus) {
    }
}
