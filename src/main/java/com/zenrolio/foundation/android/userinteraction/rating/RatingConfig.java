/*
 * Immutable, parcelable settings for the in-app rating prompt, plus the decision of whether to
 * show it. Instances come from Builder.build, from copy, or from RatingConfigCreator when a Parcel
 * is read back. All three paths pass through the one constructor, which also attaches the
 * application's shared user experience settings and a fresh RatingSettingsImpl. shouldShowRating
 * combines the config's flags and thresholds with those two settings objects. The two settings
 * fields are left out of parceling, equals, hashCode and toString, so a restored or copied config
 * picks them up again from the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.platformmanagement.AndroidPlatform;
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettings;
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettingsImpl;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig;
import com.zenrolio.foundation.android.utils.DeviceUtils;
import com.zenrolio.foundation.platformmanagement.Platform;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseApplication;

import zenvetec.mirror.free.R;

public final class RatingConfig implements Parcelable {

    /**
     * Android finds this creator by the static name CREATOR when unparceling; it must read the
     * fields in the exact order writeToParcel writes them.
     */
    public static final Parcelable.Creator<RatingConfig> CREATOR = new RatingConfigCreator();

    public final Intent storeIntent;
    public final int styleResId;
    public final PurchaseFlowConfig purchaseInput;
    /**
     * Takes effect only when the platform reports a debug build; shouldShowRating then skips the
     * launch-count schedule.
     */
    public final boolean showAlwaysInDebug;
    public final boolean showAlways;
    /**
     * Launches needed past the base count before the first prompt; default 5.
     */
    public final int ratingThreshold;
    public final List<String> emailParams;
    /**
     * Ratings below this value lead to the feedback path and ratings at or above it lead to the
     * store; the rating screen's submit click reads it.
     */
    public final int minRatingToRedirectToStore;
    public final boolean fiveStarOnly;
    /**
     * Upper bound on scheduled prompts: shouldShowRating stops once the show count reaches this
     * value; default 3.
     */
    public final int maxShowCount;
    public final boolean isDarkTheme;
    public final boolean forcePortraitOrientation;
    public final boolean isVibrationEnabled;
    public final boolean isSoundEnabled;
    /**
     * Not final and not parceled. The constructor sets it from the BaseApplication instance, and
     * shouldShowRating reads the launch count and the stored flag from it.
     */
    public UserExperienceSettings userExperienceSettings;
    /**
     * A new RatingSettingsImpl for each config, which supplies state, show count, rated flag and
     * base count to shouldShowRating.
     */
    public RatingSettingsImpl ratingSettings;

    /**
     * Mutable collector of config values. Fields that are never set keep the defaults from the
     * constructor; the booleans start false and purchaseInput starts null.
     */
    public static final class Builder {
        public PurchaseFlowConfig purchaseInput;
        public boolean showAlwaysInDebug;
        public boolean showAlways;
        public boolean fiveStarOnly;
        public boolean isDarkTheme;
        public boolean forcePortraitOrientation;
        public boolean isVibrationEnabled;
        public boolean isSoundEnabled;
        public final Intent storeIntent;
        public int styleResId;
        public int ratingThreshold;
        public List<String> emailParams;
        public int minRatingToRedirectToStore;
        public int maxShowCount;

        /**
         * Only storeIntent is required. With these defaults the first prompt needs 5 launches past
         * the base count, at most 3 prompts are shown, and only a 5-star rating reaches the store.
         */
        public Builder(Intent storeIntent) {
            Intrinsics.checkNotNullParameter(storeIntent, "storeIntent");
            this.storeIntent = storeIntent;
            this.styleResId = R.style.Theme_Rating;
            this.ratingThreshold = 5;
            this.emailParams = CollectionsKt.emptyList();
            this.minRatingToRedirectToStore = 5;
            this.maxShowCount = 3;
        }

        /**
         * Reads the builder fields at call time, so assigning a builder field afterwards does not
         * change a config already built.
         */
        public RatingConfig build() {
            return new RatingConfig(storeIntent, styleResId, purchaseInput, showAlwaysInDebug, showAlways,
                    ratingThreshold, emailParams, minRatingToRedirectToStore, fiveStarOnly, maxShowCount, isDarkTheme,
                    forcePortraitOrientation, isVibrationEnabled, isSoundEnabled);
        }
    }

    public static final class RatingConfigCreator implements Parcelable.Creator<RatingConfig> {
        @Override
        public RatingConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so each read consumes the next value
            // in writeToParcel's order. The int before purchaseInput is its presence flag, with 0
            // meaning null, and every boolean is an int where any non-zero value means true.
            RatingConfig ratingConfig = new RatingConfig((Intent) parcel.readParcelable(RatingConfig.class.getClassLoader()),
                    parcel.readInt(),
                    (PurchaseFlowConfig) (parcel.readInt() == 0 ? null
                    : PurchaseFlowConfig.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt(), parcel.createStringArrayList(), parcel.readInt(),
                    parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0);
            return ratingConfig;
        }

        @Override
        public RatingConfig[] newArray(int size) {
            return new RatingConfig[size];
        }
    }

    /**
     * Every instance passes through here, so every config, even one rebuilt from a Parcel, needs
     * BaseApplication.getInstance() to be available.
     */
    public RatingConfig(Intent storeIntent, int styleResId, PurchaseFlowConfig purchaseInput, boolean showAlwaysInDebug,
            boolean showAlways, int ratingThreshold, List<String> emailParams, int minRatingToRedirectToStore,
            boolean fiveStarOnly, int maxShowCount, boolean isDarkTheme, boolean forcePortraitOrientation,
            boolean isVibrationEnabled, boolean isSoundEnabled) {
        Intrinsics.checkNotNullParameter(storeIntent, "storeIntent");
        Intrinsics.checkNotNullParameter(emailParams, "emailParams");
        this.storeIntent = storeIntent;
        this.styleResId = styleResId;
        this.purchaseInput = purchaseInput;
        this.showAlwaysInDebug = showAlwaysInDebug;
        this.showAlways = showAlways;
        this.ratingThreshold = ratingThreshold;
        this.emailParams = emailParams;
        this.minRatingToRedirectToStore = minRatingToRedirectToStore;
        this.fiveStarOnly = fiveStarOnly;
        this.maxShowCount = maxShowCount;
        this.isDarkTheme = isDarkTheme;
        this.forcePortraitOrientation = forcePortraitOrientation;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
        // The shared user experience settings come from the running application rather than from
        // the arguments; a null value fails the check below.
        UserExperienceSettingsImpl settings = BaseApplication.getInstance().userExperienceSettings;
        Intrinsics.checkNotNullExpressionValue(settings, "getInstance().userExperienceSettings");
        this.userExperienceSettings = settings;
        this.ratingSettings = new RatingSettingsImpl();
    }

    /**
     * A copy of config that follows the caller's theme: isDarkTheme is replaced, every other field
     * is kept. mask is the default-argument mask of the copy call the caller was written against,
     * whose bit 7 stands for isDarkTheme there: a set bit 7 keeps config's own isDarkTheme. Static,
     * so it can be called as the generated copy was.
     */
    public static RatingConfig copy(RatingConfig config, boolean isDarkTheme, int mask) {
        Intrinsics.checkNotNullParameter(config, "config");
        boolean darkTheme = (mask & 0x80) != 0 ? config.isDarkTheme : isDarkTheme;
        // Because the copy goes through the constructor, it gets a fresh RatingSettingsImpl and
        // re-reads the application settings instead of sharing config's two settings fields. For
        // example, copy(config, true, 0) yields a dark-themed twin, while copy(config, true, 0x80)
        // keeps config's own theme.
        return new RatingConfig(config.storeIntent, config.styleResId, config.purchaseInput, config.showAlwaysInDebug,
                config.showAlways, config.ratingThreshold, config.emailParams, config.minRatingToRedirectToStore,
                config.fiveStarOnly, config.maxShowCount, darkTheme, config.forcePortraitOrientation,
                config.isVibrationEnabled, config.isSoundEnabled);
    }

    /**
     * Returns true at once when showAlways is set. A debug build with showAlwaysInDebug returns
     * false only when the rating settings' base count equals the launch count, and true otherwise.
     * Every other case must first pass the stored-flag and network gate and then the launch
     * schedule.
     */
    public final boolean shouldShowRating() {
        boolean showAlways = this.showAlways;
        boolean result = false;
        if (!showAlways) {
            // isDebug alone is not enough: a debug build without showAlwaysInDebug follows the
            // same schedule as a release build.
            if (((AndroidPlatform) Platform.getInstance()).isDebug() && this.showAlwaysInDebug) {
                // In debug builds the prompt is shown once per launch
                if (this.ratingSettings.getBaseCount() == ((UserExperienceSettingsImpl) this.userExperienceSettings).getLaunchCount()) {
                    return result;
                }
            } else {
                UserExperienceSettingsImpl settings = (UserExperienceSettingsImpl) this.userExperienceSettings;
                boolean allowed;
                // A true value under the settings key blocks the prompt outright; the network
                // check runs only when that value is false or absent.
                if (!settings.preferences.getBoolean(settings.key.getName(), false)) {
                    Context applicationContext = BaseApplication.getInstance().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
                    // Without the network state permission the network is taken as available
                    if (androidx.core.content.ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        // When the permission is granted (PERMISSION_GRANTED is 0), the decision
                        // depends on DeviceUtils.isNetworkAvailable.
                        allowed = DeviceUtils.isNetworkAvailable();
                    } else {
                        allowed = true;
                    }
                } else {
                    allowed = false;
                }
                if (!allowed) {
                    return result;
                }
                RatingSettings ratingSettings = this.ratingSettings;
                UserExperienceSettings userExperienceSettings = this.userExperienceSettings;
                int ratingThreshold = this.ratingThreshold;
                int maxShowCount = this.maxShowCount;
                Intrinsics.checkNotNullParameter(ratingSettings, "ratingSettings");
                Intrinsics.checkNotNullParameter(userExperienceSettings, "userExperienceSettings");
                boolean due = false;
                // Only state 0 is eligible; any other state value keeps due false.
                if (ratingSettings.getState() == 0) {
                    int showCount = ratingSettings.getShowCount();
                    // Stops once showCount reaches maxShowCount, and never makes the first prompt
                    // when the settings already record a rating.
                    if (showCount < maxShowCount && (!ratingSettings.isRated() || showCount != 0)) {
                        // First prompt after ratingThreshold launches, the next after 10 more, later ones after 20 more
                        int launchesNeeded = ratingSettings.getBaseCount()
                                + (showCount != 0 ? showCount != 1 ? 20 : 10 : ratingThreshold);
                        // Worked case with base count 4 and threshold 5: showCount 0 needs launch
                        // count 9, showCount 1 needs 14, and showCount 2 needs 24.
                        due = ((UserExperienceSettingsImpl) userExperienceSettings).getLaunchCount() >= launchesNeeded;
                    }
                }
                if (!due) {
                    return result;
                }
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingConfig)) {
            return false;
        }
        RatingConfig ratingConfig = (RatingConfig) obj;
        // Compares only the fourteen constructor values and ignores the two settings objects, so
        // configs that differ only in those are equal.
        return Intrinsics.areEqual(this.storeIntent, ratingConfig.storeIntent) && this.styleResId == ratingConfig.styleResId
                && Intrinsics.areEqual(this.purchaseInput, ratingConfig.purchaseInput)
                && this.showAlwaysInDebug == ratingConfig.showAlwaysInDebug
                && this.showAlways == ratingConfig.showAlways && this.ratingThreshold == ratingConfig.ratingThreshold
                && Intrinsics.areEqual(this.emailParams, ratingConfig.emailParams)
                && this.minRatingToRedirectToStore == ratingConfig.minRatingToRedirectToStore
                && this.fiveStarOnly == ratingConfig.fiveStarOnly && this.maxShowCount == ratingConfig.maxShowCount
                && this.isDarkTheme == ratingConfig.isDarkTheme
                && this.forcePortraitOrientation == ratingConfig.forcePortraitOrientation
                && this.isVibrationEnabled == ratingConfig.isVibrationEnabled
                && this.isSoundEnabled == ratingConfig.isSoundEnabled;
    }

    @Override
    public int hashCode() {
        // Folds the same fourteen values as equals, each step computing result*31 + value, with
        // booleans as 1 or 0 and a null purchaseInput as 0; int overflow simply wraps. E.g.
        // storeIntent hash 7 and styleResId 2 start at 7*31 + 2 = 219.
        int result = this.storeIntent.hashCode() * 31 + this.styleResId;
        PurchaseFlowConfig purchaseInput = this.purchaseInput;
        result = result * 31 + (purchaseInput == null ? 0 : purchaseInput.hashCode());
        result = result * 31 + (this.showAlwaysInDebug ? 1 : 0);
        result = result * 31 + (this.showAlways ? 1 : 0);
        result = result * 31 + this.ratingThreshold;
        result = result * 31 + this.emailParams.hashCode();
        result = result * 31 + this.minRatingToRedirectToStore;
        result = result * 31 + (this.fiveStarOnly ? 1 : 0);
        result = result * 31 + this.maxShowCount;
        result = result * 31 + (this.isDarkTheme ? 1 : 0);
        result = result * 31 + (this.forcePortraitOrientation ? 1 : 0);
        result = result * 31 + (this.isVibrationEnabled ? 1 : 0);
        result = result * 31 + (this.isSoundEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the same fourteen fields as equals, in constructor order.
        StringBuilder builder = new StringBuilder("RatingConfig(storeIntent=");
        builder.append(this.storeIntent);
        builder.append(", styleResId=");
        builder.append(this.styleResId);
        builder.append(", purchaseInput=");
        builder.append(this.purchaseInput);
        builder.append(", showAlwaysInDebug=");
        builder.append(this.showAlwaysInDebug);
        builder.append(", showAlways=");
        builder.append(this.showAlways);
        builder.append(", ratingThreshold=");
        builder.append(this.ratingThreshold);
        builder.append(", emailParams=");
        builder.append(this.emailParams);
        builder.append(", minRatingToRedirectToStore=");
        builder.append(this.minRatingToRedirectToStore);
        builder.append(", fiveStarOnly=");
        builder.append(this.fiveStarOnly);
        builder.append(", maxShowCount=");
        builder.append(this.maxShowCount);
        builder.append(", isDarkTheme=");
        builder.append(this.isDarkTheme);
        builder.append(", forcePortraitOrientation=");
        builder.append(this.forcePortraitOrientation);
        builder.append(", isVibrationEnabled=");
        builder.append(this.isVibrationEnabled);
        builder.append(", isSoundEnabled=");
        return builder.append(this.isSoundEnabled).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must mirror the read order in RatingConfigCreator; adding, removing or
        // reordering a write here without the matching read shifts every later field.
        parcel.writeParcelable(this.storeIntent, flags);
        parcel.writeInt(this.styleResId);
        PurchaseFlowConfig purchaseInput = this.purchaseInput;
        // A 0 or 1 flag precedes the optional purchaseInput, so the reader knows whether its data
        // follows.
        if (purchaseInput == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            purchaseInput.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.showAlwaysInDebug ? 1 : 0);
        parcel.writeInt(this.showAlways ? 1 : 0);
        parcel.writeInt(this.ratingThreshold);
        // emailParams is written as a string list and read back with createStringArrayList, so the
        // restored list is a new ArrayList.
        parcel.writeStringList(this.emailParams);
        parcel.writeInt(this.minRatingToRedirectToStore);
        parcel.writeInt(this.fiveStarOnly ? 1 : 0);
        parcel.writeInt(this.maxShowCount);
        parcel.writeInt(this.isDarkTheme ? 1 : 0);
        parcel.writeInt(this.forcePortraitOrientation ? 1 : 0);
        parcel.writeInt(this.isVibrationEnabled ? 1 : 0);
        parcel.writeInt(this.isSoundEnabled ? 1 : 0);
    }
}
