/*
 * Adapts a promotion to the follow-up ad contract. The three default methods forward each
 * follow-up call to its promotion counterpart, so an implementer supplies only the show counter,
 * the readiness rule and the show itself.
 */
package unnamed;

import android.app.Activity;

/**
 * The promotion offered after an interstitial; as the interstitial's follow-up
 * (FollowUpAdController) each interstitial shown counts toward it, it is ready when its rules
 * allow a show, and showing it shows the promotion.
 */
public interface InterstitialPromo extends FollowUpAdController {
    void incrementInterShowCounter();

    boolean shouldShowPromo();

    void showPromo(Activity activity, String placement);

    @Override
    default void onAdShown() {
        incrementInterShowCounter();
    }

    @Override
    default boolean isReady() {
        return shouldShowPromo();
    }

    @Override
    default void show(Activity activity, String placement) {
        showPromo(activity, placement);
    }
}
