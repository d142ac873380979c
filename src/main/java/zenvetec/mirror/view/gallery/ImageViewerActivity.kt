/*
 * Shows a full-screen pager over a list of images passed in the launching intent, opening at the
 * picked index. The pager adapter comes from createPagerAdapter, and the view model receives the
 * starting image and keeps the list of rotated items. Leaving by back returns RESULT_CANCELED
 * carrying the rotated items. finishWithResult returns RESULT_OK with both the rotated items and
 * the current page's items as deleted, then logs an event that depends on the fragment type.
 */
package zenvetec.mirror.view.gallery

import analytics.logEvent
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.zenrolio.mirror.domain.entity.Image
import extensions.onClick
import zenvetec.mirror.free.R
import zenvetec.mirror.view.base.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pager.ImagePagerAdapter
import preview.ImagePreviewFragment
import preview.PreviewFragment

/**
 * Open so subclasses can supply a different pager adapter through createPagerAdapter.
 */
open class ImageViewerActivity : BaseActivity() {

    companion object

    private val viewModel by viewModels<ImageViewerViewModel>()

    var isDirty: Boolean = false
        private set

    private val imagePager: ViewPager by lazy { findViewById(R.id.full_image_viewer) }
    private val rotateButton: ImageButton by lazy { findViewById(R.id.rotate_btn) }
    private val menuButton: ImageView by lazy { findViewById(R.id.menu_button) }
    private val backButton: ImageView by lazy { findViewById(R.id.back_button) }

    /**
     * Null when the intent carries no list under this key.
     */
    private val images by lazy {
        intent.getParcelableArrayListExtra<Image>(IMAGE_LIST_KEY)
    }

    /**
     * Falls back to 0 when no picked index was passed.
     */
    private val startIndex: Int by lazy { intent.getIntExtra(PICKED_IMAGE_KEY, 0) }

    // Handed to every image preview fragment that gets attached
    private val fragmentListener: () -> Unit = {
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    val currentFragment: PreviewFragment
        get() {
            // Depends on onCreate having installed the adapter, because it reads the fragment at
            // the pager's current position from that adapter.
            val adapter = imagePager.adapter as ScreenSlidePagerAdapter
            return adapter.fragments[imagePager.currentItem]
        }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Only ImagePreviewFragment instances get the listener; other PreviewFragment types are
        // left as they are.
        if (fragment is ImagePreviewFragment) {
            fragment.listener = fragmentListener
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_gallery_image_viewer)

        // With a null or empty list, the pager gets no adapter and the view model gets no image.
        if (!images.isNullOrEmpty()) {
            lifecycleScope.launch {
                imagePager.adapter = createPagerAdapter()
                imagePager.offscreenPageLimit = 10
                imagePager.setCurrentItem(startIndex, false)
            }
            viewModel.setImage(images[startIndex])
        }
        // getOrNull yields null for an index out of range, which hides the button, as any image
        // that is not Image.Single does.
        rotateButton.isVisible = images?.getOrNull(startIndex) is Image.Single
        rotateButton.onClick {
        }
        menuButton.onClick {
            rotateButton.isVisible = !rotateButton.isVisible
        }
        backButton.onClick {
            onBackPressed()
        }

        setupDotsMenu()
        viewModel.flow1.onEach {
        }.launchIn(lifecycleScope)
        viewModel.flow2.onEach {
        }.launchIn(lifecycleScope)
    }

    open fun createPagerAdapter(): ScreenSlidePagerAdapter {
        return ImagePagerAdapter(supportFragmentManager, images)
    }

    fun finishWithResult() {
        val rotatedIntent = Intent()
        rotatedIntent.putExtra("ITEMS_ROTATED_IN_PREVIEW", ArrayList(viewModel.rotatedItems))
        // The copy constructor carries over the rotated-items extra before the deleted items are
        // added.
        val resultIntent = Intent(rotatedIntent)
        resultIntent.putExtra("ITEMS_DELETED_IN_PREVIEW", currentFragment.image.items)
        setResult(RESULT_OK, resultIntent)
        finish()
        // finish() only schedules closing, so the logging below still runs.
        if (currentFragment is ImagePreviewFragment) {
            logEvent("PreviewImageDotsMenuDeleteClick")
        } else {
            logEvent("Preview3dDotsMenuDeleteClick")
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        // Rotated items are returned even on cancel, so the caller still learns about rotations.
        resultIntent.putExtra("ITEMS_ROTATED_IN_PREVIEW", ArrayList(viewModel.rotatedItems))
        setResult(RESULT_CANCELED, resultIntent)
        super.onBackPressed()
    }

}
