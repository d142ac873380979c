/*
 * Extends the image viewer so that files detected as multi-frame get a page with a frame seek bar,
 * and other files get the rotatable image page. The adapter chooses the fragment type for each
 * path through FileStorage.isMultiFrameImage. A page-change listener updates currentIndex and
 * switches the controls: the seek bar for a multi-frame page, sized from that page's frame count,
 * or the rotate button otherwise. Moving the seek bar shows that frame on the current multi-frame
 * page.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.List;

import zenvetec.mirror.utils.FileStorage;

public class ImageViewerActivity extends BaseImageViewerActivity {

    @Override protected void setupViewPager() {
        super.setupViewPager();
        viewPager.a(pageChangeListener);
        setupSeekBar();
    }

    private void setupSeekBar() {
        // The initial range comes from the images_count extra; for example 5 gives progress values
        // 0 to 4.
        seekBar.setMax(imageCount - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // The progress value is used directly as the frame index and is ignored when the
                // current page is not multi-frame.
                PageFragment page = getCurrentPage();
                if (page instanceof MultiFramePageFragment) {
                    ((MultiFramePageFragment)page).showFrame(progress);
                }
            }
        });
        // For example, imageCount 1 hides the seek bar group and shows the rotate button, while 3
        // does the reverse.
        seekBarGroup.setVisibility(imageCount > 1 ? View.VISIBLE : View.GONE);
        rotateButton.setVisibility(imageCount > 1 ? View.GONE : View.VISIBLE);
    }

    @Override protected ImagePagerAdapter createAdapter(final Callback fullscreenCallback,
            final List<String> imageFiles) {
        return new ImagePagerAdapter(i(), imageFiles) {
            @Override public Fragment b(int i) {
                String fileName = imageFiles.get(i);
                String filePath = new File(fileName).getAbsolutePath();
                return FileStorage.isMultiFrameImage(filePath)
                        ? MultiFramePageFragment.newInstance(filePath, fullscreenCallback)
                        : ImagePageFragment.newInstance(filePath,
                        fullscreenCallback);
            }
        };
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // b receives the new position, stores it as currentIndex and then switches the controls
        // for that page.
        @Override public void b(int position) {
            currentIndex = position;
            if (isCurrentPageImage()) {
                // imageCount is overwritten with the new page's frame count, so the seek bar range
                // follows the page rather than the intent extra.
                imageCount = ((MultiFramePageFragment)getCurrentPage()).getFrameCount();
                updateSeekBar(imageCount);
            } else {
                showRotateButtonOnly();
                // The rotator picks up the angle saved on the newly shown page.
                applyRotation();
            }
        }

        @Override public void a(int arg0) {
        }

        @Override public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    /**
     * For example, 3 frames give max 2 with progress reset to 0, so each new page starts at its
     * first frame.
     */
    private void updateSeekBar(int imageCount) {
        seekBar.setMax(imageCount - 1);
        seekBar.setProgress(0);
        seekBarGroup.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.GONE);
    }

    /**
     * True only when the current page is a MultiFramePageFragment; false also when no page is
     * held, since instanceof is false for null.
     */
    private boolean isCurrentPageImage() {
        return getCurrentPage() instanceof MultiFramePageFragment;
    }

    private void showRotateButtonOnly() {
        rotateButton.setVisibility(View.VISIBLE);
        seekBarGroup.setVisibility(View.GONE);
    }
}
