// Stand-in for androidx.webkit.WebViewCompat (androidx.webkit:webkit, not on the class path): only the start-up callback interface the app implements.
package androidx.webkit;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    /**
     * Told once WebView has started up, with what the start-up measured.
     */
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
