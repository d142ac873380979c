/*
 * Configures InMobi and keeps its GDPR consent in step with the app's consent state. configure
 * schedules a deferred activity initializer and adds a listener. When SDK initialization finishes
 * and InMobi reports it is initialized, the listener reads the status from a new ConsentManager,
 * maps it to a consent JSON object and passes that object to InMobiSdk.updateGDPRConsent.
 */
package com.zenrolio.foundation.advertising.inmobi;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;
import com.zenrolio.foundation.android.userconsent.ConsentManager;
import com.inmobi.sdk.InMobiSdk;

import initialization.AdSdk;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class InMobiProviderInitializer extends AdProviderInitializer {
    private final String KEY_PARTNER_GDPR_APPLIES;
    private final String KEY_PARTNER_GDPR_CONSENT;

    public InMobiProviderInitializer() {
        KEY_PARTNER_GDPR_CONSENT = "partner_gdpr_consent_available";
        KEY_PARTNER_GDPR_APPLIES = "partner_gdpr_applies";
    }

    /**
     * With gdprApplies true and consentGiven false, the result is {partner_gdpr_applies: 1,
     * partner_gdpr_consent_available: false}. With gdprApplies false, the result is only
     * {partner_gdpr_applies: 0}, because the consent key is added only when GDPR applies.
     */
    private JSONObject getConsentJSONObject(boolean gdprApplies, boolean consentGiven) {
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put(KEY_PARTNER_GDPR_APPLIES, gdprApplies ? 1 : 0);
            if (gdprApplies) {
                consentObject.put(KEY_PARTNER_GDPR_CONSENT, consentGiven);
            }
            return consentObject;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchanged; the
            // throw keyword here only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdSdk.setupInitializer(false, new InMobiProviderInitializer$configure$1());
        AdSdk.addInitializationListener(new AdSdk.InitializationListener() {
            @Override
            public void onInitializationFinished(boolean isGdprConsentEnabled) {
                JSONObject consentObject;

                if (InMobiSdk.isSDKInitialized()) {
                    ConsentManager consentManager = new ConsentManager();
                    // status ordinal 1 grants consent, 2 denies it; any other means GDPR does not apply
                    switch (consentManager.getConsentStatus().ordinal()) {
                        case 1:
                            consentObject = getConsentJSONObject(true, true);
                            break;
                        case 2:
                            consentObject = getConsentJSONObject(true, false);
                            break;
                        default:
                            consentObject = getConsentJSONObject(false, false);
                            break;
                    }
                    InMobiSdk.updateGDPRConsent(consentObject);
                }
            }
        });
    }

    // rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so no cast check runs and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
