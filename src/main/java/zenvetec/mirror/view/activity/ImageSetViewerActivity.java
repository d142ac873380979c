package zenvetec.mirror.view.activity;

import java.util.Objects;

import unnamed.ConfigSource;
import unnamed.GalleryImageViewerActivity;
import unnamed.ImageSetAdapter;
import unnamed.ViewerAdapter;

public final class ImageSetViewerActivity extends GalleryImageViewerActivity {
    public static final Companion Companion = new Companion(null);

    @Override // unnamed.GalleryImageViewerActivity
    public final ViewerAdapter createAdapter() {
        // Throws NullPointerException if no image source is set, so the adapter never receives a
        // null source.
        return new ImageSetAdapter(Objects.requireNonNull(getImageSource()), getItems());
    }

    /**
     * The constructor argument is not stored, and the companion holds no state.
     */
    public static final class Companion {
        public Companion(ConfigSource configSource) {
        }
    }
}
