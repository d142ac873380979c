/*
 * Adds the single result method to the ConsentCallback marker, so a manager can report each flow's
 * outcome and whether it came late.
 */
package unnamed;

/**
 * The ConsentCallback that acts on the results of the consent flow. isDelayed is true for a result
 * that comes after the flow's timeout (or after a retry), when the screen has gone on without it.
 */
public interface ConsentFlowController extends ConsentCallback {
    void onConsentFlowFinished(ConsentResult result, boolean isDelayed);
}
