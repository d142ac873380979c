/*
 * A full-screen pager that shows the images and videos whose paths arrive in the launching intent,
 * starting at the page whose path matches the file name extra. Each page is an ImagePageFragment
 * or a VideoPageFragment, chosen by PathUtils.isVideo, and the fragments get the full-screen and
 * shown callbacks when they attach. currentPosition follows the selected page and drives
 * currentPath and currentFragment, which the buttons and the presenter's rename and reload
 * callbacks act on. On finish the activity returns the collected dirty_files list, or, after a
 * successful rename, also the position, the original path and the temp path.
 */
package zenvetec.mirror.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import java.io.File
import zenvetec.mirror.BaseAdsActivity
import zenvetec.mirror.PagerTransformer
import zenvetec.mirror.free.R
import zenvetec.mirror.utils.EventTracker
import zenvetec.mirror.utils.Logger
import zenvetec.mirror.utils.file.PathUtils
import zenvetec.mirror.view.activity.gallery.fragment.ImagePageFragment
import zenvetec.mirror.view.activity.gallery.fragment.PageFragment
import zenvetec.mirror.view.activity.gallery.fragment.VideoPageFragment
import zenvetec.mirror.view.adapter.gallery.GalleryPagerAdapter
import zenvetec.mirror.view.controller.ViewerController

class ImageViewerActivity : BaseAdsActivity() {

    private val pager: ViewPager by lazy { findViewById<ViewPager>(R.id.full_image_viewer) }
    private val rotateButton: ImageButton by lazy { findViewById<ImageButton>(R.id.rotate_btn) }
    private val menuButton: ImageView by lazy { findViewById<ImageView>(R.id.menu_button) }
    private val backButton: ImageView by lazy { findViewById<ImageView>(R.id.back_button) }
    /**
     * Built on first use (a menu tap), which enables it and hooks its rename and reload callbacks
     * to this activity.
     */
    private val presenter: ViewerController by lazy { buildPresenter() }

    private var imagePaths: List<String> = arrayListOf()
    /**
     * Paths of image pages handled by deleteCurrentImage, returned to the caller under the
     * "dirty_files" key.
     */
    private val dirtyFiles = ArrayList<String>()

    /**
     * Index into imagePaths; set from the extras at start and then kept in step by
     * pageChangeListener.
     */
    private var currentPosition: Int = 0

    private val currentPath: String
        get() = File(imagePaths[currentPosition]).absolutePath

    private val currentFragment: PageFragment
        get() = (pager.adapter as GalleryPagerAdapter).getFragment(currentPosition)

    private var fullScreen = false

    /**
     * Set only after a successful rename; it then stops finish from replacing that result and
     * makes rename and reload do nothing.
     */
    private var renamed = false

    private var pendingPosition: Int = 0

    /**
     * Window features must be requested before setContentView, and the extras must be read before
     * setupViews because the pager starts at currentPosition over imagePaths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_gallery_image_viewer)
        readIntentExtras()
        setupViews()
        setupAds()
    }

    /**
     * Wiring callbacks at attach time reaches every page fragment, whether the adapter has just
     * made it or it was restored.
     */
    override fun onAttachFragment(f: Fragment) {
        super.onAttachFragment(f)
        if (f is ImagePageFragment) {
            f.setOnToggleFullScreen(toggleFullScreenAction)
            f.setOnImageShown(onImageShown)
        } else if (f is VideoPageFragment) {
            f.setOnToggleFullScreen(toggleFullScreenAction)
            f.setOnVideoShown(onVideoShown)
        }
    }

    override fun finish() {
        if (!renamed) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            intent.putStringArrayListExtra("dirty_files", dirtyFiles)
        }
        super.finish()
    }

    private fun buildPresenter() = ViewerController(this, menuButton).apply {
        setEnabled(true)
        setOnRename { renameAndFinish() }
        setOnReload { loadCurrentFile() }
    }

    /**
     * Flips between states: with fullScreen false it sets low profile and marks true; the next
     * call restores visible UI.
     */
    private var toggleFullScreenAction: () -> Unit = {
        window.decorView.systemUiVisibility = when (fullScreen) {
            true -> View.SYSTEM_UI_FLAG_VISIBLE
            else -> View.SYSTEM_UI_FLAG_LOW_PROFILE
        }
        fullScreen = !fullScreen
    }

    private var onImageShown: (ImagePageFragment) -> Unit = {
        rotateButton.visibility = View.VISIBLE
    }

    /**
     * The rotate button is hidden on video pages because deleteCurrentImage acts only on image
     * pages.
     */
    private var onVideoShown: (VideoPageFragment) -> Unit = {
        pendingPosition = it.position()
        rotateButton.visibility = View.GONE
    }

    private var pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            currentPosition = position
        }
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun readIntentExtras() {
        intent?.extras?.let { readImageArguments(it) }
    }

    private fun readImageArguments(args: Bundle) {
        args.getStringArrayList(IMAGES)?.let { imagePaths = it }
        val fileName = args.getString(FILE_NAME)
        // indexOf gives -1 when the name is missing or not in the list, so the pager opens at page
        // 0; with paths [a, b, c] and name "b" it opens at 1.
        currentPosition = imagePaths.indexOf(fileName).coerceAtLeast(0)
        // The count is read but not used
        args.getInt(IMAGES_COUNT)
    }

    private fun setupViews() {
        pager.adapter = createPagerAdapter()
        // Set after the adapter so the starting page exists.
        pager.currentItem = currentPosition
        pager.setPageTransformer(true, PagerTransformer())

        rotateButton.setOnClickListener {
            EventTracker.trackDeleteTap()
            deleteCurrentImage()
        }
        menuButton.setOnClickListener {
            presenter.toggleMenu()
            when (currentFragment) {
                is ImagePageFragment -> EventTracker.trackImageMenuOpened()
                else                 -> EventTracker.trackVideoMenuOpened()
            }
        }
        pager.addOnPageChangeListener(pageChangeListener)
        backButton.setOnClickListener {
            EventTracker.trackBackTap()
            finish()
        }
        // Sets visibility for the first page only; later changes come from onImageShown and
        // onVideoShown as pages appear.
        rotateButton.visibility =
            when (PathUtils.isVideo(currentPath)) {
                false -> View.VISIBLE
                true  -> View.GONE
            }
    }

    private fun deleteCurrentImage() {
        // Video pages are ignored; an image page is passed to markClean and its path is queued in
        // dirtyFiles.
        when (currentFragment) {
            is ImagePageFragment -> {
                val details = currentFragment as ImagePageFragment
                Logger.logDelete(Logger.caller())
                val path = details.filePath()
                details.markClean()
                dirtyFiles.add(path)
            }
            else                 -> Unit
        }
    }

    private fun createPagerAdapter(): GalleryPagerAdapter {
        return object : GalleryPagerAdapter(supportFragmentManager, imagePaths) {
            /**
             * Each path's page type is decided here, so the same path always gets the same kind of
             * fragment.
             */
            override fun getItem(position: Int): Fragment {
                val path = File(imagePaths[position]).absolutePath
                return when (PathUtils.isVideo(path)) {
                    true -> VideoPageFragment.factory.create(path)
                    false -> ImagePageFragment.create(path)
                }
            }
        }
    }

    private fun renameAndFinish() {
        // Checks the index first because currentPosition is 0 even when imagePaths is empty.
        if (!renamed && currentPosition < imagePaths.size) {
            val filePath = imagePaths[currentPosition]
            val file = File(filePath)
            // The fragment supplies the temp target, and PathUtils.renameFile then moves the
            // original file onto it.
            val temp = currentFragment.moveToTemp(file)
            val tempPath = temp.absolutePath
            val success = PathUtils.renameFile(file, temp)
            if (success) {
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                intent.putExtra(POSITION, currentPosition)
                intent.putExtra(FILE_NAME, filePath)
                intent.putExtra(TEMP_FILE_NAME, tempPath)
                intent.putStringArrayListExtra("dirty_files", dirtyFiles)
                // Marked before finish so that finish leaves this result, with its position and
                // paths, in place.
                renamed = true
                finish()
            } else {
                Logger.logError("Rename", "Failed to rename to temp back for undo")
            }
            // Tracking runs whether or not the rename worked, and after finish on success.
            when (currentFragment) {
                is ImagePageFragment -> EventTracker.trackImageRenamed()
                else                 -> EventTracker.trackVideoRenamed()
            }
        }
    }

    private fun loadCurrentFile() {
        // Reloads the file of the selected page into its fragment, guarded like rename.
        if (!renamed && currentPosition < imagePaths.size) {
            val filePath = imagePaths[currentPosition]
            val file = File(filePath)
            currentFragment.loadFile(file)
        }
    }

    companion object {

        const val IMAGES = "images"
        const val FILE_NAME: String = "fileName"
        const val POSITION: String = "position"
        const val IMAGES_COUNT: String = "images_count"
        const val TEMP_FILE_NAME: String = "tempFileName"
    }
}
