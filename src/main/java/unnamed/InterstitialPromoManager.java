/*
 * Decides whether an interstitial promo may be shown and shows it, using a config from the
 * subclass and counters kept in PromoStorage settings. Callers bump the inter-show counter with
 * incrementInterShowCounter after each interstitial. shouldShowPromo compares that counter, the
 * total show count, the last shown date and the launch count with the config. showPromo displays a
 * dialog or sheet, then stamps the date, zeroes the inter counter, increments the show counter and
 * logs an analytics event. A debug action registered at class load can force shouldShowPromo to
 * true.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage;
import com.zenrolio.foundation.android.userinteraction.interstitial.promotion.config.InterstitialPromoConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import interactiondialog.InteractionDialogType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InterstitialPromoManager implements InterstitialPromo {
    /**
     * Flipped by the debug action in the static block; honored only while DebugMenu.isEnabled() is
     * true.
     */
    public static boolean alwaysShowDebug;
    public final PromoStorage promoState;
    public boolean hasShown;

    public InterstitialPromoManager() {
        // Flag 1 makes the three-argument constructor build a default PromoStorage, so the null
        // here is never used.
        this(null, 1, null);
    }

    public InterstitialPromoManager(PromoStorage promoState) {
        promoState.getClass();
        this.promoState = promoState;
    }

    public InterstitialPromoManager(PromoStorage promoState, int flags, DefaultConstructorMarker configSource) {
        // Bit 1 of flags swaps in a new default PromoStorage; without it, the given storage must
        // be non-null, as the one-argument constructor checks.
        this((flags & 1) != 0 ? new PromoStorage(null, null, 3, null) : promoState);
    }

    public abstract InterstitialPromoConfig getConfig();

    @Override // unnamed.InterstitialPromo
    public final void incrementInterShowCounter() {
        PreferencesStore promoState = this.promoState.settings;
        String key = "interstitial-promo-inter-show-counter";
        // Read then write with a default of 0, so the first call stores 1; the two steps are not
        // atomic.
        promoState.putInt((Integer.valueOf(promoState.getInt(0, key)).intValue() + 1), key);
    }

    @Override // unnamed.InterstitialPromo
    public final boolean shouldShowPromo() {

        // This override skips every other check, including whether ads are enabled.
        if (DebugMenu.isEnabled() && alwaysShowDebug) {
            return true;
        }
        PromoConditions promoContext = new PromoConditions(this.getConfig(), this.promoState);
        PromoStorage state = promoContext.storage;
        PreferencesStore promoState = state.settings;
        InterstitialPromoConfig promoConfig = promoContext.config;
        int maxShowCount = promoConfig.getMaxShowCount();
        ProfileState.Companion.getClass();
        // With ads disabled, the promo is never offered.
        if (AdFeatures.current().isAdsEnabled()) {
            boolean isConditionMet = false;
            int numberOfInterstitialsShownBeforeFirstShow = promoConfig.getNumberOfInterstitialsShownBeforeFirstShow();

            String promoShowCount = "interstitial-promo-show-counter";
            String promoShownDate = "interstitial-promo-shown-date";
            String promoInterShowCount = "interstitial-promo-inter-show-counter";
            // A maxShowCount of 0 means no limit; with a max of 3 and a stored count of 3, the
            // result is false.
            if (maxShowCount == 0 || promoState.getInt(0, promoShowCount) < maxShowCount) {
                SettingsRepository settingsRepository = state.sessionInfo;
                // A stored date of 0 means the promo has never been shown, so the first-show rules
                // in the else branch apply.
                if (promoState.getLong(0L, promoShownDate) != 0) {
                    // A repeat show needs both enough interstitials since the last promo and
                    // enough days since it.
                    if (promoState.getInt(0, promoInterShowCount) >= promoConfig.getNumberOfInterstitialsShown()) {
                        Date promoShownDate2 = new Date(promoState.getLong(0L, promoShownDate));
                        Date now = new Date();
                        Calendar currentCalendar = PromoConditions.toCalendar(now);
                        Calendar lastPromoCalendar = PromoConditions.toCalendar(promoShownDate2);
                        long b = 86400000L;
                        // Whole days by integer division: a promo shown 47 hours ago gives 1, so a
                        // daysAfterLastPromo of 2 is not met yet.
                        if ((currentCalendar.getTimeInMillis() - lastPromoCalendar.getTimeInMillis()) / b >= promoConfig.getDaysAfterLastPromo()) {
                            isConditionMet = true;
                        }
                    }
                } else {
                    // No recorded previous version counts as a fresh install and uses the
                    // after-install session threshold; otherwise the after-update threshold
                    // applies.
                    String prevVersion = ((SettingsRepository) settingsRepository).store.getString("application.prev_version", null);
                    int numberOfSessionsAfterInstall = prevVersion == null ? promoConfig.getNumberOfSessionsAfterInstall() : promoConfig.getNumberOfSessionsAfterUpdate();
                    // A required count of 0 skips the interstitial check for the first show.
                    if (numberOfInterstitialsShownBeforeFirstShow == 0 || promoState.getInt(0, promoInterShowCount) >= numberOfInterstitialsShownBeforeFirstShow) {
                        int sessionsCount = ((SettingsRepository) settingsRepository).getLaunchCount();
                        if (sessionsCount >= numberOfSessionsAfterInstall) {
                            isConditionMet = true;
                        }
                    }
                }
                return isConditionMet;

            }
        }

        return false;
    }

    @Override // unnamed.InterstitialPromo
    public final void showPromo(Activity activity, String placement) {
        activity.getClass();
        placement.getClass();
        // Cleared before each show.
        this.hasShown = false;
        // Collects analytics events in the activity's lifecycle scope, passing placement, this
        // manager and the activity to PromoResultAction. The cast means the activity must be a
        // LifecycleOwner.
        CollectingFlow promoFlow = new CollectingFlow(new TransformingFlow(new AnalyticsFlow(AnalyticsHub.events), new PromoResultAction(placement, this, activity, null)), new FlowDefaults(2, null, 2));
        CoroutineUtils.launchIn(promoFlow, CoroutineUtils.getLifecycleScope((LifecycleOwner) activity));
        InterstitialPromoConfig config = getConfig();
        // requireNonNull throws if the title string resolves to null.
        InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(Objects.requireNonNull(activity.getString(config.getTitleRedIs())));
        String message = activity.getString(config.getMessageRedIs());
        builder.description = message;
        int i = config.getImageRedIs();
        builder.image = new InteractionDialogImage(i);
        int i2 = config.getPrimaryButtonRedIs();
        builder.positiveButton = new InteractionDialogButton(i2);
        // Unset (null) theme keeps the dialog's default. InteractionDialog has no vibration or
        // sound option, so config.isVibrationEnabled and isSoundEnabled have nothing to set.
        Boolean z = config.isDarkTheme();
        if (z != null) {
            builder.isDarkTheme = z;
        }
        int type = config.getType().ordinal();
        // Ordinal 0 shows a dialog and 1 a sheet; any other ordinal reaches unexpectedBranch, and
        // nothing is shown or counted.
        InteractionDialogType promoType = type != 0 ? type != 1 ? null : InteractionDialogType.SHEET : InteractionDialogType.DIALOG;
        if (promoType != null) {
            if (promoType == InteractionDialogType.SHEET) {
                builder.asSheet();
            }
            builder.themeResId = config.getStyleResId();
            InteractionDialogConfig interactionDialogConfig = builder.build();
            InteractionDialog.Companion.getClass();
            InteractionDialog.Companion.show(activity, interactionDialogConfig);
            PromoStorage state = this.promoState;

            String shownDateSetting = "interstitial-promo-shown-date";
            String interShowCounterSetting = "interstitial-promo-inter-show-counter";
            String showCounterSetting = "interstitial-promo-show-counter";
            PreferencesStore promoState = state.settings;
            // State updates run only after the dialog is shown. For example, a show count of 2
            // becomes 3, the inter counter drops to 0, and the event carries result "3".
            promoState.putLong(new Date().getTime(), shownDateSetting);
            promoState.putInt(0, interShowCounterSetting);
            promoState.putInt((Integer.valueOf(promoState.getInt(0, showCounterSetting)).intValue() + 1), showCounterSetting);
            int showCount = state.settings.getInt(0, showCounterSetting);
            AnalyticsParam[] params = new AnalyticsParam[2];
            params[0] = AnalyticsParam.Companion.of("placement", placement);
            params[1] = new AnalyticsParam("result", String.valueOf(showCount), null);
            AnalyticsLogger.instance.logEvent(new AnalyticsEvent("InterstitialPromoShow", params));
        } else {
            Logger2.unexpectedBranch();
        }
    }

    static {
        new Companion(null);
        // Runs once when the class initializes, adding a debug action that flips alwaysShowDebug
        // each time it is chosen.
        DebugMenu.addAction$default(DebugMenu.adsCategory, "Always show interstitial promo (if configured)", null, (debugActivity, preference) -> alwaysShowDebug = !alwaysShowDebug, 4);
    }


    /**
     * Empty companion holder with no members beyond its constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker configSource) {
        }
    }

}
