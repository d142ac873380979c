/*
 * Static helpers with no shared state, each called on its own. They cover network and telephony
 * probes that fall back to -1 or 0 when a permission is missing, and Gson parsing of JSON ad
 * payloads into reward and ad response objects. They also diagnose why a view cannot be seen, size
 * thread pools, log under a fixed tag, and build Play Billing request metadata and bundles.
 */
package unnamed;

import ads_mobile_sdk.ds1;
import ads_mobile_sdk.ex0;
import ads_mobile_sdk.l63;
import ads_mobile_sdk.oc1;
import ads_mobile_sdk.vc1;
import ads_mobile_sdk.yr;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzdx;
import com.google.android.gms.internal.play_billing.zzdy;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AndroidUtils {
    /**
     * Passes the fixed factor 31 to HashMath.combine, so every caller mixes hashes the same way.
     */
    public static int combineHash(int currentHash, int newValue) {
        return HashMath.combine(currentHash, newValue, 31);
    }

    /**
     * Returns the ordinal of the active network's NetworkInfo.DetailedState. It returns -1 when
     * ACCESS_NETWORK_STATE is not granted (checkSelfPermission gives non-zero) or no network is
     * active; the permission test short-circuits before getActiveNetworkInfo, which needs that
     * permission.
     */
    public static final int getActiveNetworkType(Context $this$getActiveNetworkType) {
        NetworkInfo activeNetworkInfo;
        if ($this$getActiveNetworkType.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0 || (activeNetworkInfo = ((ConnectivityManager) $this$getActiveNetworkType.getSystemService(ConnectivityManager.class)).getActiveNetworkInfo()) == null) {
            return -1;
        }
        return activeNetworkInfo.getDetailedState().ordinal();
    }

    /**
     * Maps capabilities to the legacy ConnectivityManager type codes. Ethernet (transport 3,
     * returns 9) is tested before Wi-Fi (1, returns 1) and cellular (0, returns 0), so a network
     * with several transports reports the first match. It returns -1 when the permission is
     * missing, the capabilities are null, or none of these transports is present.
     */
    public static final int getTransportType(Context $this$getTransportType, NetworkCapabilities aNCcapabilities) {
        if ($this$getTransportType.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0 || aNCcapabilities == null) {
            return -1;
        }
        if (aNCcapabilities.hasTransport(3)) {
            return 9;
        }
        if (aNCcapabilities.hasTransport(1)) {
            return 1;
        }
        if (aNCcapabilities.hasTransport(0)) {
            return 0;
        }
        return -1;
    }

    /**
     * Only a non-empty JSON array whose first item is an object yields a result. Any other shape
     * (a bare object, a primitive, an empty array, or a non-object first item) returns null.
     */
    public static final l63 parseRewardItem(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            if (!array.isEmpty()) {
                JsonElement rbConfigElement = array.get(0);
                if (rbConfigElement.isJsonObject()) {
                    JsonObject rbConfig = rbConfigElement.getAsJsonObject();
                    ds1 jsonUtil = ds1.a;
                    RewardItem.Companion.getClass();
                    String rbType = ds1.a(rbConfig, "rb_type", "");
                    int rbAmount = ds1.a(rbConfig, "rb_amount", 1);
                    return new l63(rbAmount, rbType);
                }
            }
        }
        return null;
    }

    public static oc1 newBidderInfo(BidderParam conn, BidderParam param, boolean status) {
        conn.getClass();
        return new oc1(param, status);
    }

    /**
     * Builds the ad response from the top-level ad_html and ad_base_url strings and the ad_json
     * object. It also chooses the ad id from the ad_mid fields inside ad_json.
     */
    public static vc1 parseAdResponse(JsonObject jsonObject, AdRequestConfig adRequest) {
        JsonObject getAdJson;
        JsonArray getSlots;
        JsonObject getFirstAdSlot;
        JsonArray getAdInSlot;
        JsonObject firstAdObject;
        String getAdMid2;
        JsonObject slotedAdObject;
        String getAdMid;
        // JsonObject.get returns null for an absent key, so each missing field simply leaves its
        // local variable null.
        JsonElement adJsonElement = jsonObject.get("ad_json");
        if (adJsonElement != null) {
            getAdJson = adJsonElement.getAsJsonObject();
        } else {
            getAdJson = null;
        }
        if (getAdJson != null) {
            getSlots = ds1.e(getAdJson, "slots");
        } else {
            getSlots = null;
        }
        if (getSlots != null && (getFirstAdSlot = ds1.a(getSlots, 0)) != null) {
            getAdInSlot = ds1.e(getFirstAdSlot, "ads");
        } else {
            getAdInSlot = null;
        }
        JsonArray getAds = ds1.e(getAdJson, "ads");
        if (getAds != null && (firstAdObject = ds1.a(getAds, 0)) != null) {
            getAdMid2 = ds1.a(firstAdObject, "ad_mid", "");
        } else {
            getAdMid2 = null;
        }
        // The flag starts true and drops to false when the first ad of the first slot has no
        // ad_mid or a blank one. It is passed on even when the top-level id is the one chosen.
        boolean hasSlotedAdMid = true;
        boolean isSlotModel = getSlots != null && getSlots.size() == 1;
        if (getAdInSlot != null && (slotedAdObject = ds1.a(getAdInSlot, 0)) != null) {
            getAdMid = ds1.a(slotedAdObject, "ad_mid", "");
        } else {
            getAdMid = null;
        }
        if (getAdMid == null || TextUtils2.isBlank(getAdMid)) {
            hasSlotedAdMid = false;
        }
        String adMid;
        // The id of the first top-level ad wins. The slot's id is used only when there is no
        // top-level ad_mid, ad_json has exactly one slot, and that slot's first ad has a non-blank
        // ad_mid. For example, {"slots":[{"ads":[{"ad_mid":"x"}]}]} with no "ads" array gives
        // adMid "x" and the flag true.
        if (getAdMid2 == null && isSlotModel && hasSlotedAdMid) {
            adMid = getAdMid;
        } else {
            adMid = getAdMid2;
        }
        JsonElement adHtmlElement = jsonObject.get("ad_html");
        String adHtml = null;
        if (adHtmlElement != null) {
            adHtml = adHtmlElement.getAsString();
        }
        JsonElement adBaseUrlElement = jsonObject.get("ad_base_url");
        String adBaseUrl = null;
        if (adBaseUrlElement != null) {
            adBaseUrl = adBaseUrlElement.getAsString();
        }
        return new vc1(adHtml, adRequest, adBaseUrl, getAdJson, adMid, hasSlotedAdMid);
    }

    /**
     * Checks in a fixed order: detached, then GONE (8), INVISIBLE (4), any other non-VISIBLE
     * value, then alpha of exactly zero. A null result means none of these apply.
     */
    public static String getVisibilityReason(View $this$getVisibilityReason) {
        if (!$this$getVisibilityReason.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = $this$getVisibilityReason.getVisibility();
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility == 4) {
            return "viewInvisible";
        }
        if (visibility != 0) {
            return "viewNotVisible";
        }
        if ($this$getVisibilityReason.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Writes only when the tag is enabled at VERBOSE (level 2); logWarning below uses WARN (level
     * 5) in the same way.
     */
    public static void logVerbose(String msg) {
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", msg);
        }
    }

    /**
     * Keep-alive is the TimeInstant returned for the gad:thread_keep_alive_time flag, with a
     * 10-second TimeInstant passed alongside. Core and maximum sizes are then both pinned to
     * corePoolSize.
     */
    public static void configureThreadPool(ThreadPoolExecutor $this$configureThreadPool, int corePoolSize, ex0 adFlagProvider) {
        TimeInstantCompanion get = TimeInstant.Companion;
        long keepAlive = CoroutineUtils2.toDuration(10, TimeUnitEnum.SECONDS);
        $this$configureThreadPool.setKeepAliveTime(TimeInstant.toMillis(((TimeInstant) adFlagProvider.a("gad:thread_keep_alive_time", yr.j, new TimeInstant(keepAlive))).value), TimeUnit.MILLISECONDS);
        // raise the maximum first so the core size never exceeds it
        if (corePoolSize > $this$configureThreadPool.getMaximumPoolSize()) {
            $this$configureThreadPool.setMaximumPoolSize(corePoolSize);
            $this$configureThreadPool.setCorePoolSize(corePoolSize);
            return;
        }
        // When shrinking, core must drop before maximum, or setMaximumPoolSize would throw
        // IllegalArgumentException for a maximum below the current core. For example, going from
        // core 8 and max 8 to a target of 4 sets core 4 first, then max 4.
        $this$configureThreadPool.setCorePoolSize(corePoolSize);
        $this$configureThreadPool.setMaximumPoolSize(corePoolSize);
    }

    public static void logWarning(String msg) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", msg);
        }
    }

    /**
     * Requires READ_PHONE_STATE, or READ_BASIC_PHONE_STATE on API 33 and later, where that
     * permission exists. Without either it returns 0 (NETWORK_TYPE_UNKNOWN) instead of calling
     * getDataNetworkType, which demands one of them.
     */
    public static final int getNetworkType(Context $this$getNetworkType) {
        if ($this$getNetworkType.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0 || (Build.VERSION.SDK_INT >= 33 && $this$getNetworkType.checkSelfPermission("android.permission.READ_BASIC_PHONE_STATE") == 0)) {
            return ((TelephonyManager) $this$getNetworkType.getSystemService(TelephonyManager.class)).getDataNetworkType();
        }
        return 0;
    }

    /**
     * Stores each argument's zzQ() byte array under the fixed keys REQUEST_METADATA and
     * REQUEST_PARAMS; whoever reads the bundle must use the same keys.
     */
    public static Bundle buildRequestBundle(zzdy metadata, zzhx params) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("REQUEST_METADATA", metadata.zzQ());
        bundle.putByteArray("REQUEST_PARAMS", params.zzQ());
        return bundle;
    }

    /**
     * Sets the target package, the intent action and the caller's own package name. The caller's
     * versionCode is added only when PackageManager finds the package; otherwise the
     * NameNotFoundException is swallowed and the field is left unset, so the build still succeeds.
     */
    public static zzdy buildDelegationParams(Context context, String packageName, String intentAction) {
        zzdx builder = zzdy.zza();
        builder.zzd(packageName);
        builder.zze(24);
        builder.zzb(context.getPackageName());
        builder.zzc(intentAction);
        String str = null;
        try {
            str = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e2) {
            zzc.zzo("DelegationApiParamsBuilder", "No version code is found!");
        }
        if (str != null) {
            builder.zza(str);
        }
        return (zzdy) builder.zzi();
    }
}
