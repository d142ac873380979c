/*
 * Pages are built in createPage: every image, single or set, gets a PreviewImageFragment wrapped
 * by PreviewPageFragment.withImage. Subclasses override createPage.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.mirror.domain.entity.Image;

import java.util.List;

/**
 * Shows every picture as a still image (PreviewImageFragment).
 */
public class ImagePagerAdapter extends PreviewPagerAdapter {

    public ImagePagerAdapter(FragmentManager fragmentManager, List<Image> items) {
        super(fragmentManager, items);
    }

    @Override
    protected PreviewPageFragment createPage(Image image) {
        return PreviewPageFragment.withImage(new PreviewImageFragment(), image);
    }
}
