/*
 * An enum-like class in which each feature is a named constant instance. isSupported answers false
 * for every feature, so code that checks it first never reaches the feature's call.
 * unsupportedOperation builds the exception but does not throw it; callers raise it themselves
 * when they use a feature anyway.
 */
package unnamed;

/**
 * WebView features that the WebView package may offer through the support-library glue
 * (androidx.webkit). That glue is not part of this build, so no feature is reported as supported.
 */
public final class WebViewFeatures {
    public static final WebViewFeatures MULTI_PROFILE = new WebViewFeatures("MULTI_PROFILE");

    public final String name;

    private WebViewFeatures(String name) {
        this.name = name;
    }

    /**
     * Whether the installed WebView offers this feature to the app: never, without the glue.
     */
    public boolean isSupported() {
        return false;
    }

    /**
     * The exception thrown when a feature that is not supported is used.
     */
    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
