/*
 * Subclasses supply the adapter, the start index and the edge-to-edge setup, and this base wires
 * them into the lifecycle. onCreate registers the attach hook, runs the normal creation and then
 * applies edge-to-edge. A subclass calls initViewPager once its content view exists. The two
 * createAdapter overloads are unrelated: one receives attached fragments, the other builds the
 * pager adapter.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvetec.mirror.free.R;

/**
 * Base of screens that page through pictures in the ViewPager full_image_viewer. Every page
 * fragment is handed to createAdapter(Fragment) as it attaches, also when pages are restored.
 */
public abstract class PagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, which restores and attaches the saved pages.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> createAdapter(fragment));
        super.onCreate(savedInstanceState);
        applyEdgeToEdge();
    }

    /**
     * Called with each page fragment attached to this screen.
     */
    public abstract void createAdapter(Fragment fragment);

    /**
     * Sets up drawing behind the system bars; runs in onCreate, before the content is set.
     */
    public abstract void applyEdgeToEdge();

    /**
     * The pages to show.
     */
    public abstract PreviewPagerAdapter createAdapter();

    /**
     * The page shown first.
     */
    public abstract int getCurrentIndex();

    /**
     * The fragment manager the pages are added to.
     */
    public FragmentManager getPagerFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Fills the pager and opens it at getCurrentIndex(); call after setContentView.
     */
    public void initViewPager() {
        ViewPager viewPager = ViewFinder.requireViewById(this, R.id.full_image_viewer);
        viewPager.setAdapter(createAdapter());
        // Passing false jumps straight to the page without a scroll animation. The adapter has to
        // be set first, because without it the pager has no pages to move to.
        viewPager.setCurrentItem(getCurrentIndex(), false);
    }
}
