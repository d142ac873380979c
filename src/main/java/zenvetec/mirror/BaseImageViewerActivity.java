/*
 * Shows a list of image files in a full-screen pager, with share, delete and rotate actions on the
 * page currently displayed. onCreate creates the rotator and sets the window flags before
 * setContentView. It then binds the views and reads the file list and start position from the
 * intent extras. Last, it attaches an adapter that tracks its live page fragments by position, so
 * the actions can find the current page. Delete renames the file to a temp file supplied by the
 * page, returns the position, the original name and the temp name as the result, and finishes. The
 * deleted flag then blocks any further share or delete. Subclasses can override loadState,
 * setupViewPager and createAdapter.
 */
package zenvetec.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zenvetec.mirror.free.R;
import zenvetec.mirror.utils.Analytics;
import zenvetec.mirror.utils.FileStorage;
import zenvetec.mirror.utils.ImageRotator;

public abstract class BaseImageViewerActivity extends BaseActivity {

  /**
   * Read from the images_count extra, separately from the length of the path list; subclasses use
   * it to size the seek bar.
   */
  protected int imageCount;
  private boolean fullscreen;
  /**
   * Set once the current file has been moved aside, so later share or delete clicks do nothing
   * while the activity is finishing.
   */
  protected boolean deleted;
  @BindView(R.id.full_image_viewer) protected ViewPager viewPager;
  @BindView(R.id.seek_bar_group) protected View seekBarGroup;
  @BindView(R.id.seek_bar) protected SeekBar seekBar;
  @BindView(R.id.rotate_btn) protected ImageButton rotateButton;

  private ImageRotator imageEditor;
  /**
   * Replaced by the images list from the extras; if there are no extras it stays empty, and every
   * action returns early at its bounds check.
   */
  private List<String> imagePaths = new ArrayList<String>();
  protected int currentIndex;

  interface Callback {
    void toggle();
  }

  /**
   * Alternates between passing 0 and 1 to setSystemUiVisibility; fullscreen starts false, so the
   * first toggle passes 1 and the second passes 0.
   */
  Callback toggleFullscreen = new Callback() {
    @Override public void toggle() {
      getWindow().getDecorView().setSystemUiVisibility(fullscreen ? 0 : 1);
      fullscreen = !fullscreen;
    }
  };

  /**
   * Optional because a layout may lack the share button; the binding attaches this handler only
   * when the view exists.
   */
  @Optional
  @OnClick(R.id.share_btn)
  public void onShareClick() {
    shareCurrentFile();
  }

  @Optional
  @OnClick(R.id.delete_btn)
  public void onDeleteClick() {
    deleteCurrentFile();
  }

  private void shareCurrentFile() {
    // Guards an index past the end, for example index 0 on an empty list.
    if (deleted || currentIndex >= this.imagePaths.size()) {
      return;
    }

    // The page can be null when the adapter holds no fragment for the current position.
    PageFragment page = getCurrentPage();
    if (page == null) {
      return;
    }
    String path = this.imagePaths.get(currentIndex);
    page.share(new File(path));
  }

  private void deleteCurrentFile() {
    if (deleted || currentIndex >= this.imagePaths.size()) {
      return;
    }

    PageFragment currentPage = getCurrentPage();
    if (currentPage == null) {
      return;
    }
    String path = this.imagePaths.get(currentIndex);
    File targetFile = new File(path);
    File tempFile = currentPage.getTempFile(targetFile);
    String tempFileName = tempFile.getAbsolutePath();
    // The file is moved aside instead of removed so the caller can undo the deletion
    if (FileStorage.rename(targetFile, tempFile)) {
      Intent intent = new Intent();
      setResult(RESULT_OK, intent);
      intent.putExtra("position", currentIndex);
      intent.putExtra("fileName", path);
      intent.putExtra("tempFileName", tempFileName);
      deleted = true;
      finish();
    } else {
      // On a failed rename the file stays where it was, no result is set and the activity stays
      // open.
      Analytics.logError("Rename", "Failed to rename to temp back for undo");
    }
  }

  /**
   * Looks up the adapter's position-keyed fragments; gives null if the page at currentIndex is not
   * currently held.
   */
  protected PageFragment getCurrentPage() {
    return ((ImagePagerAdapter)getPagerAdapter()).getPage(currentIndex);
  }

  /**
   * Falls back to 0 degrees when no page is held for the current index.
   */
  private float getCurrentRotation() {
    PageFragment currentPage = getCurrentPage();
    if (currentPage != null) {
      return ((ImagePageFragment)currentPage).rotation;
    }
    return 0;
  }

  @Optional
  @OnClick(R.id.rotate_btn)
  public void onRotateClick() {
    PageFragment page = getCurrentPage();
    if (page == null) {
      return;
    }

    // The one rotator is retargeted at this page's file and view on each click, and the angle it
    // returns is stored on the page so applyRotation can restore it later.
    if (page instanceof ImagePageFragment) {
      ImagePageFragment imagePage = (ImagePageFragment)page;
      Analytics.logEvent(Analytics.createRotateEvent());
      String filePath = page.filePath;
      ImageView imageView = imagePage.imageView;
      imageEditor.setFilePath(filePath);
      imageEditor.setImageView(imageView);
      imagePage.rotation = imageEditor.rotate();
    }
  }

  protected PagerAdapter getPagerAdapter() {
    return viewPager.getAdapter();
  }

  /**
   * With no intent or no extras, the defaults stay in place: an empty path list and index 0.
   */
  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    Bundle extras = intent.getExtras();
    if (extras != null) {
      loadState(extras);
    }
  }

  private void setFullScreenWindow() {
    // Window features must be requested before content is set, which is why onCreate calls this
    // before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  protected void loadState(Bundle extras) {
    this.imagePaths = extras.getStringArrayList("images");
    String filePath = extras.getString("fileName");
    // indexOf gives -1 when the requested file is not in the list; the viewer then starts at the
    // first image.
    this.currentIndex = Math.max(0, this.imagePaths.indexOf(filePath));
    // For example, images [a, b, c] with fileName b gives currentIndex 1, while imageCount comes
    // only from images_count.
    this.imageCount = extras.getInt("images_count");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    imageEditor = new ImageRotator();

    super.onCreate(savedInstanceState);
    setFullScreenWindow();
    setContentView(R.layout.activity_image_viewer);
    ButterKnife.bind(this);
    readIntentExtras();
    // Runs last because it needs both the bound viewPager and the list and index read from the
    // extras.
    setupViewPager();
  }

  protected void setupViewPager() {
    ImagePagerAdapter adapter = createAdapter(toggleFullscreen, imagePaths);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(currentIndex);
    viewPager.setPageTransformer(true, new ViewerPageTransformer());
  }

  /**
   * Pushes the angle stored on the current page into the rotator, so the rotator's state matches
   * the page now shown.
   */
  protected void applyRotation() {
    if (imageEditor != null) {
      imageEditor.setRotation(getCurrentRotation());
    }
  }

  /**
   * Each page is built from the absolute form of its path plus the shared fullscreen callback.
   */
  protected ImagePagerAdapter createAdapter(final Callback fullscreenCallback,
      final List<String> imageFiles) {
    return new ImagePagerAdapter(i(), imageFiles) {
      @Override public Fragment b(int i) {
        String fileName = imageFiles.get(i);
        String imagePath = new File(fileName).getAbsolutePath();
        return ImagePageFragment.newInstance(imagePath, fullscreenCallback);
      }
    };
  }

  /**
   * Keeps a SparseArray of live page fragments keyed by position. The two-argument a stores the
   * fragment it gets from super. The three-argument a removes the entry before delegating. getPage
   * therefore sees only pages currently held.
   */
  static abstract class ImagePagerAdapter extends r {
    private SparseArray<PageFragment> fragments = new SparseArray<>();
    private List<String> filePaths;

    ImagePagerAdapter(FragmentManager fm, List<String> filePaths) {
      super(fm);
      this.filePaths = filePaths;
    }

    /**
     * Reports the number of paths it was given; the list is the one from loadState.
     */
    @Override public int a() {
      return filePaths.size();
    }

    PageFragment getPage(int position) {
      return fragments.get(position);
    }

    @Override public Object a(ViewGroup container, int position) {
      PageFragment fragment = (PageFragment)super.a(container, position);
      fragments.put(position, fragment);
      return fragment;
    }

    @Override public void a(ViewGroup container, int position, Object object) {
      fragments.remove(position);
      super.a(container, position, object);
    }

    // Pages are always recreated when the data set changes
    @Override public int a(Object object) {
      return POSITION_NONE;
    }
  }
}
