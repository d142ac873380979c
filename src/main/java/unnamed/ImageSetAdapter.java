/*
 * Picks each page's fragment by image type. Image.Set items get a RecordingFileSource page, and
 * every other image falls through to the parent's PreviewImageFragment.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.mirror.domain.entity.Image;

import java.util.List;

/**
 * Shows single pictures as still images and 3D sets with their own page (RecordingFileSource).
 */
public final class ImageSetAdapter extends ImagePagerAdapter {

    public ImageSetAdapter(FragmentManager fragmentManager, List<Image> items) {
        super(fragmentManager, items);
    }

    @Override
    protected PreviewPageFragment createPage(Image image) {
        if (image instanceof Image.Set) {
            return PreviewPageFragment.withImage(new RecordingFileSource(), image);
        }
        return super.createPage(image);
    }
}
