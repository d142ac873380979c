/*
 * AppSettings subclass that adds a fixed support contact address and a fixed privacy policy link.
 */
package zenvetec.mirror.utils;

public final class SupportInfo extends AppSettings {
    public final String supportEmail;
    public final String privacyPolicyUrl;

    public SupportInfo() {
        supportEmail = "support@app.example";
        privacyPolicyUrl = "http://privacy.example/app/privacy-policy-en.pdf";
    }
}
