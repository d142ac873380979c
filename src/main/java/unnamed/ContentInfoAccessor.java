/*
 * Each getter returns one part of the payload, in addition to whatever PlatformContentInfoHolder
 * declares. CompatContentInfo delegates to an implementation of this.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Read access to the parts of a content payload: the clip, where it came from, its flags, the
 * link it came with and extras.
 */
public interface ContentInfoAccessor extends PlatformContentInfoHolder {
    ClipData getClip();

    int getSource();

    int getFlags();

    Uri getLinkUri();

    Bundle getExtras();
}
