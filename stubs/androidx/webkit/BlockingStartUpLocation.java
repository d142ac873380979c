// Stand-in for androidx.webkit.BlockingStartUpLocation (androidx.webkit:webkit, not on the class path): a place where WebView start-up blocked a thread.
package androidx.webkit;

public interface BlockingStartUpLocation {
    String getStackInformation();
}
