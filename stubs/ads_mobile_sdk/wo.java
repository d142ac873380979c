// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.wo, not served): a loaded banner, its request and its view.
package ads_mobile_sdk;

public final class wo {
    public final ck1 request;
    public final o53 view;

    public wo(ck1 request, o53 view) {
        this.request = request;
        this.view = view;
    }
}
