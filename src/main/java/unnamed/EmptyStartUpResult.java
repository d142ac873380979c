/*
 * A null-object start-up result. Anyone who reads it gets null from every metric and list, so
 * callers must handle null rather than expect an empty list or zero.
 */
package unnamed;

import androidx.webkit.BlockingStartUpLocation;
import androidx.webkit.WebViewStartUpResult;

import java.util.List;

/**
 * A WebView start-up result that reports no timings and no blocking locations (what the start-up
 * callback gets when nothing was measured). Every getter returns null.
 */
public final class EmptyStartUpResult implements WebViewStartUpResult {
    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public List<BlockingStartUpLocation> getUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public List<BlockingStartUpLocation> getNonUiThreadBlockingStartUpLocations() {
        return null;
    }
}
