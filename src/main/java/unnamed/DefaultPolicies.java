/*
 * Drives the consent step of a camera screen. The constructor creates the manager and starts the
 * request, and the ConsentFlowController callback decides what follows the result.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/**
 * The consent setup of a camera screen: it owns the screen's ConsentManager, starts the consent
 * flow when the screen is created and shows the consent form as soon as one is required and
 * loaded. The privacy menu entry (MainMenuAction kind 4) opens the privacy options through
 * consentManager.
 */
public final class DefaultPolicies implements Policies, ConsentFlowController {
    /**
     * How long the consent request may take before the flow is reported as TIMEOUT; a later result
     * is still reported, as delayed.
     */
    public static final long CONSENT_TIMEOUT_MILLIS = 5000L;

    public final ConsentManager consentManager;

    public DefaultPolicies(ComponentActivity activity) {
        // consentManager is assigned before the request starts, so a result reported during
        // requestConsentInfo already finds the field set.
        this.consentManager = new ConsentManager(activity, this);
        this.consentManager.requestConsentInfo(CONSENT_TIMEOUT_MILLIS, true);
    }

    /**
     * A loaded form (REQUIRED) is shown at once; showForm keeps it for the next resume when the
     * screen is not resumed yet. Every other result needs nothing more here: ConsentManager has
     * logged it.
     */
    @Override
    public void onConsentFlowFinished(ConsentResult result, boolean isDelayed) {
        // Only REQUIRED leads to a form, and isDelayed is not checked. So a TIMEOUT followed by a
        // delayed REQUIRED still shows the form.
        if (result == ConsentResult.REQUIRED) {
            this.consentManager.showForm("launch");
        }
    }
}
