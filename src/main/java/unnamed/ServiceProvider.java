/*
 * Supplies one value on demand per integer kind, so a single Function0 class can serve many
 * providers; invoke switches on the kind fixed at construction. Kinds return app-wide services or
 * components, a main-thread handler, a pixel size, Crashlytics worker objects, a media-store
 * gateway chosen by API level, new containers or maps, or the UnitObject singleton. Kinds outside
 * 0 to 15 also return UnitObject.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import zenvetec.mirror.view.CameraTuningSeekBarView;

public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean result = true;
        UnitObject unitValue = UnitObject.INSTANCE;
        switch (kind) {
            case 0:
                {
                    int initialFlag = CameraActivity.INITIAL_FLAG;
                    AppApplication.companion.getClass();
                    // Kinds 0, 9 and 10 all return the same application services lookup.
                    return AppApplication.Companion.getServices();
                }
            case 1:
                {
                    int initialFlag = CameraActivity.INITIAL_FLAG;
                    // Wraps a Handler bound to the main Looper, so work posted to it runs on the
                    // main thread.
                    return new MainThreadHandler(new Handler(Looper.getMainLooper()));
                }
            case 2:
                {
                    CachedSettingCompanion companion = BaseRequest.CachedSettingCompanion;
                    return BaseApplication.getComponent();
                }
            case 3:
                {
                    int defaultValue = CameraTuningSeekBarView.DEFAULT_VALUE;
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 32 dp are converted with the system
                    // display density and then rounded, so density 2.0 gives 64 px and density
                    // 2.625 gives 84 px.
                    return MathKt.roundToInt(TypedValue.applyDimension(1, 32.0F, Resources.getSystem().getDisplayMetrics()));
                }
            case 4:
                return CrashlyticsWorkers.Companion.c();
            case 5:
                return CrashlyticsWorkers.Companion.a();
            case 6:
                // Returns a Boolean that is true when both byte arrays hold the same bytes in the
                // same order, or when both are null.
                return Arrays.equals(DebugMenu.saltB, AppContext.getBytes());
            case 7:
                {
                    String brand = Build.BRAND;
                    if (brand == null || brand.length() == 0) {
                        // A null or empty BRAND or DEVICE is reported as its own named analytics
                        // event.
                        Analytics2.report("BrandNotSet");
                    }
                    String device = Build.DEVICE;
                    if (device == null || device.length() == 0) {
                        Analytics2.report("DeviceNotSet");
                    }
                    DeviceInfo.Companion holder = DeviceInfo.companion;
                    brand.getClass();
                    device.getClass();
                    holder.getClass();
                    return ((DeviceInfo.Companion) null).create();
                }
            case 8:
                {
                    int sdkInt = Build.VERSION.SDK_INT;
                    ContentResolver contentResolver = BaseApplication.getInstance().getContentResolver();
                    // API 30 and up gets UriBatchProcessor, API 29 exactly gets
                    // MediaStoreGatewayApi29, and older versions get MediaStoreGateway;
                    // requireNonNull throws if the resolver is null.
                    return sdkInt >= 30 ? new UriBatchProcessor(Objects.requireNonNull(contentResolver))
                            : sdkInt == 29 ? new MediaStoreGatewayApi29(Objects.requireNonNull(contentResolver))
                            : new MediaStoreGateway(Objects.requireNonNull(contentResolver));
                }
            case 9:
                {
                    AppApplication.companion.getClass();
                    return AppApplication.Companion.getServices();
                }
            case 10:
                {
                    AppApplication.companion.getClass();
                    return AppApplication.Companion.getServices();
                }
            case 11:
                // Kinds 11, 14 and 15 build a new object on every call instead of sharing one.
                return new SimpleContainer();
            case 12:
                {
                    Version.Companion companion = Version.companion;
                    String version = CommonUtils.getVersionName();
                    companion.getClass();
                    return ((Version.Companion) null).parse(version).compareTo(((Version.Companion) null).parse("4.4.14")) > 0 ? false : result;
                }
            case 13:
                return unitValue;
            case 14:
                {
                    AppApplication.Companion companion = AppApplication.companion;
                    return new StateHolder();
                }
            case 15:
                {
                    ScreenRegistry.Companion companion = ScreenRegistry.companion;
                    // The map is keyed by the SourceScreen enum and starts empty.
                    return new EnumMap<>(SourceScreen.class);
                }
            default:
                return unitValue;
        }
    }
}
