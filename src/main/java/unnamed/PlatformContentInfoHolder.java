/*
 * Exposes a platform ContentInfo to code that only knows this interface.
 */
package unnamed;

import android.view.ContentInfo;

/**
 * Holds a platform ContentInfo (API 31+).
 */
public interface PlatformContentInfoHolder {
    ContentInfo getContentInfo();
}
