/*
 * Shows the app's saved images in a three-column grid and lets the user open one in a viewer, or
 * pick several to share or delete. Images load only once storage permission is granted, and they
 * reload whenever the media store reports a change. Each image is added to the adapter, and any
 * image not yet processed is passed to the view model, whose processed-image flow later marks the
 * matching grid item. A single mode value decides what a tap does and which bottom-panel buttons
 * show. Finishing the screen reports whether the last image in the grid has changed since the
 * first load.
 */
package zenvetec.mirror.view.gallery

import adtracking.InterstitialListener
import ads.AdPlacements
import ads.InterstitialAds
import analytics.Analytics
import analytics.EventType
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AdsStatus
import base.BaseActivity
import base.DialogStyle
import clicks.onClick
import com.zenrolio.foundation.android.h_2
import decoration.SpacingItemDecoration
import dialogs.SettingsDialog
import dialogs.StoragePermissionDialog
import feedback.Feedback
import feedback.FeedbackEvent
import imagelist.GalleryItemAnimator
import imagelist.ImageAdapter
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import launchers.registerPermission
import launchers.registerSettings
import loader.DefaultImagesLoader
import loader.ImagesLoader
import menu.GalleryMenu
import zenvetec.mirror.free.R
import permissions.StoragePermission
import share.ShareIntents
import storage.ImageStorage
import utils.configureWindow
import viewmodel.GalleryViewModel

/**
 * Screen controller for the gallery; subclasses may replace the image loader, the viewer launch
 * and sharing, while lifecycle, back handling and finish stay fixed.
 */
open class GalleryActivity : BaseActivity() {

    // ------------------- Storage Permission -------------------

    private val permissionLauncher = registerPermission { granted ->
        if (granted) loadImages() else finish()
    }

    init {
        registerPermission { granted ->
            if (granted) {
                lifecycleScope.launch {
                    val uris = adapter.getSelectedItems().map { it.image.uri }
                    for (uri in uris) {
                        adapter.removeItem(uri)
                    }
                    setMode(GalleryMode.DEFAULT)
                }
            }
        }
    }

    /**
     * Holds the running load so that each call to loadImages cancels the previous one; otherwise
     * two loads could add the same images into the cleared adapter twice.
     */
    private var loadJob: Job? = null

    /**
     * Last item of the first load that found any images; finish compares it with the current last
     * item.
     */
    private var initialItem: ImageAdapter.ImageItem? = null

    val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val viewerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    /**
     * On Android R and later the system asks the user to confirm the deletion. Selected items
     * leave the grid and the mode resets only on RESULT_OK; a cancel keeps the selection and the
     * current mode.
     */
    val deletionIntentSender =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                lifecycleScope.launch {
                    val uris = adapter.getSelectedItems().map { it.image.uri }
                    for (uri in uris) {
                        adapter.removeItem(uri)
                    }
                    setMode(GalleryMode.DEFAULT)
                }
            }
        }

    // ------------------- Settings -------------------

    private val settingsLauncher = registerSettings { ActivityCompat.e(this@GalleryActivity) }

    // ------------------- Views -------------------

    val adFrame by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<FrameLayout>(this, R.id.adFrame) }
    val emptyView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ImageView>(this, R.id.emptyView) }
    val backButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ImageView>(this, R.id.back_button) }
    val menuButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ImageView>(this, R.id.menu_button) }

    private val actionBarTitle by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<TextView>(this, R.id.action_bar_title) }
    val galleryBottomPanel by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ViewGroup>(this, R.id.galleryBottomPanel) }
    private val shareBottomContainer by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ViewGroup>(this, R.id.shareBottomContainer) }
    private val deleteBottomContainer by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ViewGroup>(this, R.id.deleteBottomContainer) }

    val recyclerView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<RecyclerView>(this, R.id.recyclerView) }
    private val backgroundImage by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<AppCompatImageView>(this, R.id.emptyView) }

    /**
     * Built when the activity is constructed, with its click callbacks bound to this screen; those
     * callbacks touch views only after setContentView has run in onCreate.
     */
    private val adapter = ImageAdapter().apply {
        onItemLongClickListener = this@GalleryActivity::onLongItemClick
        onItemClickListener = this@GalleryActivity::onItemClick
    }

    /**
     * Popup menu anchored to the menu button; it is lazy because the button can be looked up only
     * after the layout is set.
     */
    private val imageViewer: GalleryMenu by lazy { GalleryMenu(this, menuButton) }

    private val settingsDialog by lazy {
        SettingsDialog(this).apply {
            onPositiveClick = { settingsLauncher.launch(Unit) }
            onNegativeClick = {}
        }
    }

    /**
     * Explains the storage request before asking. Accepting launches the system prompt, whose
     * result either loads the images or finishes the screen. Declining finishes at once, and the
     * trailing lambda opens the settings dialog.
     */
    private val storagePermissionHelper by lazy {
        val permission = StoragePermission.PERMISSION
        StoragePermissionDialog(this, permission, DialogStyle.DEFAULT, true) { settingsDialog.show() }.apply {
            onPositiveClick = { permissionLauncher.launch(permission) }
            onNegativeClick = { finish() }
        }
    }

    /**
     * DEFAULT means a tap opens the viewer; DELETE, SHARE and SELECT mean a tap toggles selection.
     * Only setMode changes it.
     */
    private var mode = GalleryMode.DEFAULT

    private val viewModel: GalleryViewModel by viewModels()

    /**
     * Second image source, queried after the storage repository; subclasses can override it.
     */
    open val imageLoader: ImagesLoader by lazy { DefaultImagesLoader() }

    /**
     * Empties the grid, then adds images from the repository and then from imageLoader, in that
     * order. initialItem and the empty state are settled only after both sources finish.
     */
    private fun loadImages() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            adapter.items.clear()
            adapter.notifyDataSetChanged()

            // Moves images saved by 3.8.x versions from the old folder to the current one
            if ("4.2.8".startsWith("3.8.")) {
                val extStore = Environment.getExternalStorageDirectory()
                val fromDir = File(extStore, "/ZenveTec/Mirror/")
                if (fromDir.exists()) {
                    val toDir = File(extStore, "/MirrorPlus/")
                    if (toDir.exists() || toDir.mkdirs()) {
                        val fromFiles = fromDir.listFiles()

                        // Becomes false at the first failed rename and stays false.
                        var success = true
                        if (fromFiles != null) {
                            Arrays.sort(fromFiles)
                            for (from in fromFiles) {
                                val to = File(toDir, from.name)
                                // Because of the short-circuit, once success is false renameTo is
                                // no longer called, so the remaining files stay in the old folder.
                                if (!(success && from.renameTo(to))) {
                                    success = false
                                }
                            }
                        }

                        // The old folder is emptied and removed only when every rename succeeded;
                        // after any failure it is left as it is.
                        if (success) {
                            if (fromDir.isDirectory()) {
                                for (child in fromDir.listFiles()) {
                                    child.delete()
                                }
                            }

                            fromDir.delete()
                        }
                    }
                }
            }

            ImageStorage.getRepository().loadImages { image -> addImage(image) }
            imageLoader.loadImages { addImage(it) }

            // Only the first load that finds images sets this. A first load with no images leaves
            // it null, so a later load can still set it.
            if (initialItem == null) {
                initialItem = adapter.items.lastOrNull()
            }

            updateEmptyState()
        }
    }

    /**
     * When the grid has items and a selection exists, the menu button is left alone;
     * updateSelectionTitle decides its visibility in that case.
     */
    fun updateEmptyState() {
        if (adapter.items.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            menuButton.visibility = View.GONE
        } else {
            if (adapter.getSelectedCount() == 0) {
                menuButton.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            } else {
                emptyView.visibility = View.GONE
            }
        }
    }

    /**
     * Zero selected shows the prompt text and the menu button. For example, three selected shows
     * the count text with "3" and hides the menu button.
     */
    private fun updateSelectionTitle(selectedCount: Int) {
        actionBarTitle.text = if (selectedCount == 0) {
            menuButton.visibility = View.VISIBLE
            getString(R.string.select_items)
        } else {
            menuButton.visibility = View.GONE
            getString(R.string.selected_count, selectedCount.toString())
        }
    }

    /**
     * The change notifier is created before super.onCreate and is bound to the lifecycle; it
     * reloads only while permission is granted. A load started here fills the adapter before the
     * RecyclerView is attached, and the items appear once the adapter is set below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        ImagesContentChangeNotifier(this, {
            if (StoragePermission.isGranted()) loadImages()
        }, lifecycle)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        configureWindow()

        if (StoragePermission.isGranted()) {
            loadImages()
        } else {
            storagePermissionHelper.show()
        }

        // Three columns with an 8-unit spacing decoration between cells.
        val layoutManager = GridLayoutManager(this, 3)
        recyclerView.apply {
            adapter = this@GalleryActivity.adapter
            setLayoutManager(layoutManager)
            addItemDecoration(SpacingItemDecoration(8))
            itemAnimator = GalleryItemAnimator()
        }

        actionBarTitle.setText(R.string.gallery)
        imageViewer.setActionsEnabled(true)

        imageViewer.onDeleteClick = { setMode(GalleryMode.DELETE) }

        imageViewer.onShareClick = { setMode(GalleryMode.SHARE) }

        backButton.onClick { onBackPressed() }

        menuButton.onClick { imageViewer.show() }

        shareBottomContainer.onClick {
            shareImages(*adapter.getSelectedItems().map { it.image }.toTypedArray())
        }

        // Deletes the selected images; the grid is updated differently depending on the Android
        // version.
        deleteBottomContainer.onClick {
            val uris = adapter.getSelectedItems().map { it.image.uri }
            // createDeleteRequest does not delete anything itself; the grid changes only in
            // deletionIntentSender's callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val pendingIntent = MediaStore.createDeleteRequest(contentResolver, uris)
                deletionIntentSender.launch(IntentSenderRequest.Builder(pendingIntent).build())
            } else {
                // Older versions delete directly through the content resolver.
                lifecycleScope.launch {
                    // Each URI is deleted through the resolver and then removed from the grid, in
                    // selection order; the mode resets after the loop.
                    for (uri in uris) {
                        contentResolver.delete(uri, null, null)
                        adapter.removeItem(uri)
                    }
                    setMode(GalleryMode.DEFAULT)
                }
            }
        }

        adFrame.visibility = if (AdsStatus.isAdsEnabled()) View.VISIBLE else View.GONE

        // Read only when the intent carries extras; the stored integer is used directly as a
        // drawable resource id.
        val extras = intent.extras
        extras?.let {
            val bgImageRes = it.getInt("GALLERY_BACKGROUND_IMAGE_KEY")
            backgroundImage.setImageResource(bgImageRes)
        }

        initScreen()

        // Each processed image is matched to a grid item by URI; that item is flagged and redrawn
        // alone. An image no longer in the grid is ignored.
        viewModel.processedImages.onEach { image ->
            val item = adapter.items.firstOrNull { it.image.uri == image.uri }

            if (item != null) {
                item.isProcessed = true
                adapter.notifyItemChanged(adapter.items.indexOf(item))
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Passes the tapped position and a copy of the full image list, so the viewer's index lines up
     * with the grid order.
     */
    open fun openImageViewer(position: Int, list: ArrayList<Image>) {
        viewerLauncher.launch(
            Intent(this, ImageViewerActivity::class.java).apply {
                putExtra("INTENT_EXTRA_POSITION", position)
                putParcelableArrayListExtra("INTENT_EXTRA_IMAGES", ArrayList(list))
            }
        )
    }

    companion object

    /**
     * Shares all given images as one intent of JPEG type built from their URIs. The launcher
     * ignores the result.
     */
    open fun shareImages(vararg images: Image) {
        val uris = images.map { image -> image.uri }.toTypedArray()
        val shareIntent = ShareIntents.create(this, "image/jpeg", *uris)
        h_2.b()
        shareIntent.putExtra("allow_start_activity", true)
        shareLauncher.launch(shareIntent)
    }

    /**
     * Updates the icons, the title and the adapter's selection mode first, then the bottom panel,
     * and stores the new mode last. DEFAULT turns off the adapter's selection mode and restores
     * the plain title.
     */
    private fun setMode(newMode: GalleryMode) {
        when (newMode) {
            GalleryMode.DELETE, GalleryMode.SHARE, GalleryMode.SELECT -> {
                backButton.setImageResource(R.drawable.ic_close_gallery_mr)
                this.adapter.setSelectionMode(true)
                updateEmptyState()
                updateSelectionTitle(this.adapter.getSelectedCount())
            }
            GalleryMode.DEFAULT -> {
                backButton.setImageResource(R.drawable.ic_back_gallery_mr)
                menuButton.visibility = View.VISIBLE
                actionBarTitle.text = getString(R.string.gallery)
                this.adapter.setSelectionMode(false)
                updateEmptyState()
            }
        }

        updateBottomPanel(newMode)

        this.mode = newMode
    }

    /**
     * Marks the new item with the image's own processed flag; only unprocessed images go to the
     * view model.
     */
    private fun addImage(image: Image) {
        val itemToAdd = ImageAdapter.ImageItem(image, isProcessed = image.isProcessed)
        adapter.addItem(itemToAdd)

        if (!image.isProcessed) {
            viewModel.processImage(image)
        }
    }

    /**
     * SELECT shows both buttons, SHARE and DELETE show one each. DEFAULT hides only the panel and
     * leaves the buttons' own visibility as it was.
     */
    fun updateBottomPanel(state: GalleryMode) {
        when (state) {
            GalleryMode.DELETE -> {
                galleryBottomPanel.visibility = View.VISIBLE
                shareBottomContainer.visibility = View.GONE
                deleteBottomContainer.visibility = View.VISIBLE
            }
            GalleryMode.SHARE -> {
                galleryBottomPanel.visibility = View.VISIBLE
                shareBottomContainer.visibility = View.VISIBLE
                deleteBottomContainer.visibility = View.GONE
            }
            GalleryMode.SELECT -> {
                galleryBottomPanel.visibility = View.VISIBLE
                shareBottomContainer.visibility = View.VISIBLE
                deleteBottomContainer.visibility = View.VISIBLE
            }
            GalleryMode.DEFAULT -> {
                galleryBottomPanel.visibility = View.GONE
            }
        }
    }

    /**
     * For example, if the first load ended with image A and A was deleted, leaving B last, the
     * flag is true. If both values are null, it is false. The result is always RESULT_OK, and the
     * fade animation runs after super.finish.
     */
    final override fun finish() {
        // Tells the caller whether the last image it knew about is no longer the last one
        val initialUri = initialItem?.image?.uri
        val lastUri = adapter.items.lastOrNull()?.image?.uri
        val intent = Intent().apply {
            putExtra("LAST_ITEM_DELETED", initialUri != lastUri)
        }

        setResult(RESULT_OK, intent)
        super.finish()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    /**
     * An interstitial is shown when ads are on and the placement exists, in every mode. Back
     * leaves the screen only in DEFAULT; any other mode just returns to DEFAULT.
     */
    final override fun onBackPressed() {
        if (AdsStatus.isAdsEnabled()) {
            val placement = AdPlacements.INTERSTITIAL
            if (InterstitialAds.hasPlacement(placement)) {
                InterstitialAds.getInstance().showInterstitial(
                    placement,
                    InterstitialListener("Gallery", placement.isPoststitial)
                )
            }
        }

        if (mode == GalleryMode.DEFAULT) {
            super.onBackPressed()
        } else {
            setMode(GalleryMode.DEFAULT)
        }
    }

    /**
     * In a selection mode a tap toggles the item and recomputes the buttons. For example, in SHARE
     * with one item selected, share is shown, delete is hidden and the panel is visible;
     * deselecting that item hides the panel. In DEFAULT the tap opens the viewer at that index
     * with every grid image.
     */
    private fun onItemClick(index: Int) {
        Feedback.play(FeedbackEvent.Click)

        when (val mode = this.mode) {
            GalleryMode.DELETE, GalleryMode.SHARE, GalleryMode.SELECT -> {
                val item = adapter.items[index]
                item.selected = item.selected.not()
                adapter.notifyItemChanged(index, item)
                updateSelectionTitle(adapter.getSelectedCount())

                val hasSelection = adapter.getSelectedCount() != 0

                shareBottomContainer.visibility =
                    if (hasSelection &&
                        (mode == GalleryMode.SHARE || mode == GalleryMode.SELECT)
                    ) View.VISIBLE else View.GONE

                deleteBottomContainer.visibility =
                    if (hasSelection &&
                        (mode == GalleryMode.DELETE || mode == GalleryMode.SELECT)
                    ) View.VISIBLE else View.GONE

                shareBottomContainer.isEnabled = hasSelection
                deleteBottomContainer.isEnabled = hasSelection
                galleryBottomPanel.visibility =
                    if (hasSelection) View.VISIBLE else View.GONE
            }

            GalleryMode.DEFAULT -> {
                val images = arrayListOf<Image>()
                for (item in adapter.items) {
                    images.add(item.image)
                }
                openImageViewer(index, images)
            }
        }
    }

    /**
     * Returns false outside DEFAULT so the long press is not consumed there. Otherwise it enters
     * SELECT first, then toggles the pressed item, so the title counts it, for example as 1.
     */
    private fun onLongItemClick(index: Int): Boolean {
        if (mode != GalleryMode.DEFAULT) {
            return false
        }

        setMode(GalleryMode.SELECT)
        val item = adapter.items[index]
        item.selected = item.selected.not()
        adapter.notifyItemChanged(index, item)

        updateSelectionTitle(adapter.getSelectedCount())
        updateBottomPanel(mode)

        Analytics.logEvent("GalleryPhotoLongClick", EventType.DEFAULT)
        return true
    }

}
