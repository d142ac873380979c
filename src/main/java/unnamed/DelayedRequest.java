/*
 * A one-shot Runnable that turns an unanswered consent request into a TIMEOUT result.
 */
package unnamed;

/**
 * The timeout of a consent request, posted on ConsentManager.startHandler by requestConsentInfo.
 * It runs only if no result has cleared startHandler first: the flow is then reported as TIMEOUT,
 * and pendingRequest marks every later result of this request as delayed.
 */
public final class DelayedRequest implements Runnable {
    public final ConsentManager owner;

    public DelayedRequest(ConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConsentManager consentManager = this.owner;
        // pendingRequest is set before finishConsentFlow, so a result that arrives during or after
        // that call is already treated as delayed.
        consentManager.pendingRequest = true;
        consentManager.finishConsentFlow(ConsentResult.TIMEOUT, false);
    }
}
