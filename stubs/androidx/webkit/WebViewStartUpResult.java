// Stand-in for androidx.webkit.WebViewStartUpResult (androidx.webkit:webkit, not on the class path): the timings of a WebView start-up; each getter may return null when it was not measured.
package androidx.webkit;

import java.util.List;

public interface WebViewStartUpResult {
    Long getTotalTimeInUiThreadMillis();

    Long getMaxTimePerTaskInUiThreadMillis();

    List<BlockingStartUpLocation> getUiThreadBlockingStartUpLocations();

    List<BlockingStartUpLocation> getNonUiThreadBlockingStartUpLocations();
}
