package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Callbacks without captured state, chosen by kind. Kind 7 hears the result of consuming a
 * purchase from the debug menu's "Consume purchase" action.
 */
public final class SharedCallbacks implements ConsumeResponseListener {
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Rejects target: throws IllegalArgumentException whose message is target followed by
     * message.
     */
    public static void failWithMessage(Object target, String message) {
        throw new IllegalArgumentException(target + message);
    }

    /**
     * Response code 0 is the billing library's OK; any other code is logged as a failure.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        switch (this.kind) {
            case 7:
                if (billingResult.getResponseCode() == 0) {
                    PlayBillingStore.logDebug("Purchase consumed");
                } else {
                    PlayBillingStore.logMessage("Failed to consume purchase, status code: " + billingResult.getResponseCode());
                }
                return;
            default:
                throw new IllegalStateException("No consume callback for kind " + this.kind);
        }
    }
}
