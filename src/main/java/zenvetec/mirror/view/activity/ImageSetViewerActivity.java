package zenvetec.mirror.view.activity;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.GalleryImageViewerActivity;
import unnamed.ImageSetAdapter;
import unnamed.PreviewPagerAdapter;

public final class ImageSetViewerActivity extends GalleryImageViewerActivity {
    public static final Companion Companion = new Companion(null);

    @Override // unnamed.GalleryImageViewerActivity
    public final PreviewPagerAdapter createAdapter() {
        // Throws NullPointerException if no fragment manager is available, so the adapter never
        // receives a null one.
        return new ImageSetAdapter(Objects.requireNonNull(getPagerFragmentManager()), getItems());
    }

    /**
     * The constructor argument is not stored, and the companion holds no state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker configSource) {
        }
    }
}
