/*
 * Feeds a ViewPager from a list of pictures and keeps a position-indexed list of the live page
 * fragments. getItem only creates pages; instantiateItem records whichever fragment the superclass
 * returns, and destroyItem clears the slot, so fragments holds just the pages alive now. Only the
 * current page is resumed.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrolio.mirror.domain.entity.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per picture. fragments holds the page currently made for each position (null while a
 * position has none), so the screen can reach the page it shows.
 */
public abstract class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Image> items;
    public final List<Fragment> fragments;

    public PreviewPagerAdapter(FragmentManager fragmentManager, List<Image> items) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
        this.fragments = new ArrayList<>(items.size());
        // Pre-filled with nulls so set(position, ...) works for any index; the list never changes
        // size, so items must keep its length while this adapter is in use.
        for (int i = 0; i < items.size(); i++) {
            this.fragments.add(null);
        }
    }

    /**
     * A new page showing image.
     */
    protected abstract PreviewPageFragment createPage(Image image);

    @Override
    public Fragment getItem(int position) {
        return createPage(this.items.get(position));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Records the page, also one the fragment manager restored instead of asking getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The identity check keeps a newer fragment recorded at the same position from being wiped
        // when an older one is destroyed.
        if (this.fragments.get(position) == object) {
            this.fragments.set(position, null);
        }
    }
}
