/*
 * The setters fill in the optional parts one at a time. build produces the CompatContentInfo from
 * whatever was set before it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a CompatContentInfo: the clip and source are given up front, the rest is set here.
 */
public interface ContentInfoBuilderImpl {
    void setSource(int source);

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    CompatContentInfo build();
}
