/*
 * Shows the app's saved images in a three-column grid, opens a tapped image in a viewer, and lets
 * the user select images to share or delete. A long press or the menu's share and delete actions
 * move selectionState away from UNSELECTED through setSelectionState, which redraws the toolbar
 * with applyModeUi; later taps then toggle selection and adjust the bottom panel. imagePaths is
 * the one list behind both the adapter and the viewer intent, and it is rebuilt by refreshGallery
 * from the permission request that onResume makes. Deletions made in the viewer come back through
 * onActivityResult, where an undo bar either moves the file back or removes it for good.
 */
package zenvetec.mirror.view.activity.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrolio.foundation.android.activities.ActivityLauncher
import com.zenrolio.foundation.android.permissions.PermissionRequestHandler

import com.jensdriller.libs.undobar.UndoBar

import common.binding.base.android.extensions.lookup

import java.io.File

import zenvetec.mirror.BaseAdsActivity
import zenvetec.mirror.MediaScannerHelper
import zenvetec.mirror.MirrorApplication
import zenvetec.mirror.ads.AdPlacement
import zenvetec.mirror.ads.InterstitialAdsManager
import zenvetec.mirror.free.R
import zenvetec.mirror.utils.ActivityUtils
import zenvetec.mirror.utils.EventTracker
import zenvetec.mirror.utils.InterstitialListener
import zenvetec.mirror.utils.Logger
import zenvetec.mirror.utils.PermissionHelper
import zenvetec.mirror.utils.ShareHelper
import zenvetec.mirror.utils.StorageHelper
import zenvetec.mirror.utils.files.PathUtils
import zenvetec.mirror.view.activity.ImageViewerActivity
import zenvetec.mirror.view.adapter.gallery.GalleryContentAdapter
import zenvetec.mirror.view.adapter.gallery.SpacingItemDecoration
import zenvetec.mirror.view.dialogs.ConfirmationDialog
import zenvetec.mirror.view.dialogs.ViewerController

class GalleryActivity : BaseAdsActivity() {
    /**
     * Enum of possible gallery selection modes.
     */
    enum class SelectionMode {
        /**
         * DELETE, SHARE and DELETE_SHARE decide which of the share and delete containers may
         * appear; UNSELECTED makes a tap open the viewer instead of toggling selection.
         */
        DELETE,
        SHARE,
        DELETE_SHARE,
        UNSELECTED,
    }

    // region Views
    private val adFrame: FrameLayout by lookup(R.id.adFrame)
    private val emptyView: ImageView by lookup(R.id.emptyView)
    private val backButton: ImageView by lookup(R.id.back_button)
    private val menuButton: ImageView by lookup(R.id.menu_button)
    private val titleView: TextView by lookup(R.id.title)
    private val bottomPanel: ViewGroup by lookup(R.id.galleryBottomPanel)
    private val shareContainer: ViewGroup by lookup(R.id.shareBottomContainer)
    private val deleteContainer: ViewGroup by lookup(R.id.deleteBottomContainer)
    private val recyclerView: RecyclerView by lookup(R.id.recyclerView)
    // endregion

    private lateinit var contentAdapter: GalleryContentAdapter

    /**
     * Created with arrayListOf, which lets openImageViewer cast it to ArrayList for the intent
     * extra.
     */
    private val imagePaths: MutableList<String> = arrayListOf()

    /**
     * Anchored on menuButton; setupListeners first touches it, so it is built during onCreate.
     */
    private val selectionBar: ViewerController by lazy {
        ViewerController(this, menuButton)
    }

    /**
     * Confirm deletes the files first and only then returns to UNSELECTED, so the mode change's
     * updateEmptyView already sees the shortened list.
     */
    private val deleteDialog: ConfirmationDialog by lazy {
        ConfirmationDialog(this).apply {
            setOnConfirm {
                deleteSelected()
                setSelectionState(SelectionMode.UNSELECTED)
            }
            setOnCancel {
                EventTracker.trackDeleteCancelClick()
            }
        }
    }

    /**
     * Written only by setSelectionState; onItemClick, onLongItemClick and onBackPressed branch on
     * it.
     */
    private var selectionState = SelectionMode.UNSELECTED

    /**
     * setupListeners also builds contentAdapter, which is lateinit and must exist before any later
     * call uses it; images are loaded later, from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_plus)

        ActivityUtils.setup(this)

        setupListeners()
        loadAds()
    }

    /**
     * Three columns, with a SpacingItemDecoration of 8 between cells.
     */
    private fun setupAdapter() {
        contentAdapter = GalleryContentAdapter(imagePaths).apply {
            setOnLongItemClickListener { onLongItemClick(it) }
            setOnItemClickListener { onItemClick(it) }
        }

        val manager = GridLayoutManager(this, 3)
        val decoration = SpacingItemDecoration(8)

        recyclerView.run {
            adapter = contentAdapter
            layoutManager = manager
            addItemDecoration(decoration)
        }
    }

    /**
     * With zero selected it shows the prompt and the menu button; otherwise it hides the menu and
     * formats the count, e.g. 3 selected passes "3" into selected_count.
     */
    private fun updateTitle(itemsSelected: Int) {
        titleView.text = if (itemsSelected == 0) {
            menuButton.visibility = View.VISIBLE
            getString(R.string.select_items)
        } else {
            menuButton.visibility = View.GONE
            getString(R.string.selected_count, itemsSelected.toString())
        }
    }

    private fun setupListeners() {
        setupAdapter()

        selectionBar.apply {
            setActionsEnabled(true)

            setOnShareClick {
                setSelectionState(SelectionMode.SHARE)
                EventTracker.trackShareModeClick()
            }

            setOnDeleteClick {
                setSelectionState(SelectionMode.DELETE)
                EventTracker.trackDeleteModeClick()
            }
        }

        backButton.setOnClickListener { onBackPressed() }
        menuButton.setOnClickListener {
            EventTracker.trackMenuClick()
            selectionBar.show()
        }

        // Shares only the first selected position; tracking fires even when nothing is selected.
        shareContainer.setOnClickListener {
            val selected = contentAdapter.getSelectedPositions()
            if (!selected.isNullOrEmpty()) {
                ShareHelper.shareFile(File(imagePaths[selected[0]]), this)
            }
            EventTracker.trackShareClick()
        }

        // Only asks for confirmation; the files are removed by deleteDialog's confirm handler.
        deleteContainer.setOnClickListener {
            deleteDialog.show(
                messageId = R.string.delete_alert_body,
                positiveId = R.string.delete,
                negativeId = android.R.string.cancel
            )
            EventTracker.trackDeleteClick()
        }
    }

    /**
     * Redraws a single edited file in place; if no view holder is found for the path's position,
     * the cast gives null and nothing happens.
     */
    private fun refreshItem(filePath: String) {
        val idx = imagePaths.indexOf(filePath)
        val viewHolder: GalleryContentAdapter.ImageViewHolder? =
            recyclerView.findViewHolderForAdapterPosition(idx) as? GalleryContentAdapter.ImageViewHolder
        viewHolder?.updateImage(File(filePath))
    }

    /**
     * The list is cleared before refilling, so a null result from getImagePaths leaves it empty
     * and updateEmptyView shows the placeholder.
     */
    private fun reloadImages() {
        imagePaths.clear()
        PathUtils.getImagePaths(this)?.also { imagePaths.addAll(it) }
        contentAdapter.notifyDataSetChanged()
        scanGalleryFolderIfNeeded()
        updateEmptyView()
    }

    // Runs only until the application marks the gallery folder as scanned
    private fun scanGalleryFolderIfNeeded() {
        // The flag is set right after scanFolder returns, so later reloads skip the scan.
        if (!MirrorApplication.getPreferences().isGalleryFolderScanned()) {
            MediaScannerHelper.scanFolder(this, PathUtils.getGalleryDir(this))
            MirrorApplication.getPreferences().setGalleryFolderScanned()
        }
    }

    /**
     * In selection modes a tap toggles the item and recomputes the bottom panel from the new
     * count. Example in DELETE_SHARE: going from 1 to 2 selected hides share and keeps delete;
     * going back to 0 disables both and hides the whole panel.
     */
    private fun onItemClick(position: Int) {
        when (selectionState) {
            SelectionMode.DELETE,
            SelectionMode.SHARE,
            SelectionMode.DELETE_SHARE -> {
                // The second argument is true only in SHARE mode.
                contentAdapter.toggleItemSelection(position, SelectionMode.SHARE == selectionState)
                updateTitle(contentAdapter.getSelectedCount())

                shareContainer.visibility =
                    if ((contentAdapter.getSelectedCount() == 1) &&
                        (selectionState == SelectionMode.SHARE ||
                            selectionState == SelectionMode.DELETE_SHARE)
                    ) View.VISIBLE else View.GONE

                deleteContainer.visibility =
                    if (contentAdapter.getSelectedCount() > 0 &&
                        (selectionState == SelectionMode.DELETE ||
                            selectionState == SelectionMode.DELETE_SHARE)
                    ) View.VISIBLE else View.GONE

                val disabled = contentAdapter.getSelectedCount() == 0
                shareContainer.isEnabled = !disabled
                deleteContainer.isEnabled = !disabled

                bottomPanel.visibility = if (disabled) View.GONE else View.VISIBLE
            }
            SelectionMode.UNSELECTED -> {
                // Outside selection a tap opens the viewer at that path.
                openImageViewer(imagePaths[position])
            }
        }
    }

    /**
     * Returns false while a selection mode is already active; otherwise it enters DELETE_SHARE
     * with the pressed item selected. Title and bar are updated again after the toggle because
     * setSelectionState drew them before the item was selected.
     */
    private fun onLongItemClick(position: Int): Boolean {
        if (selectionState != SelectionMode.UNSELECTED) {
            return false
        }

        setSelectionState(SelectionMode.DELETE_SHARE)

        contentAdapter.toggleItemSelection(position)

        updateTitle(contentAdapter.getSelectedCount())
        updateBottomBar(selectionState)
        EventTracker.trackLongItemClick()

        return true
    }

    override fun onBackPressed() {
        // The interstitial is requested on every back press when ads are on, including ones that
        // only leave selection mode.
        if (isAdsEnabled()) {
            InterstitialAdsManager.getInstance().showInterstitial(AdPlacement.GALLERY, InterstitialListener("Gallery"))
        }

        // Back first leaves selection mode; only from UNSELECTED does it close the activity.
        if (selectionState == SelectionMode.UNSELECTED) {
            super.onBackPressed()
        } else {
            setSelectionState(SelectionMode.UNSELECTED)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the request code openImageViewer uses.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val extras: Bundle? = data.extras
            if (extras != null) {
                val imgFileName = extras.getString("fileName") ?: ""
                val tmpDir = extras.getString("tempFileName") ?: ""

                // Both names are needed for undo: undo renames tempFileName back to fileName, and
                // hiding the bar deletes tempFileName.
                if (imgFileName.isNotEmpty() && tmpDir.isNotEmpty()) {
                    // getInt gives 0 when "position" is absent, so undo would reinsert at the top.
                    val position = extras.getInt("position")

                    val tmpFile = File(tmpDir)
                    val imageFile = File(imgFileName)

                    UndoBar.Builder(this).apply {
                        setMessage(R.string.deleted)
                        setDuration(2500)
                        setListener(object : UndoBar.Listener {
                            override fun onUndo(token: Parcelable?) {
                                if (PathUtils.renameFile(tmpFile, imageFile)) {
                                    // The path goes back at its old index so the grid order
                                    // matches what the user saw.
                                    imagePaths.add(position, imgFileName)
                                    updateEmptyView()
                                    contentAdapter.notifyDataSetChanged()
                                    Logger.log(Logger.getMethodName())
                                } else {
                                    Logger.logError("Rename", "Failed to rename to temp back for undo")
                                }
                            }

                            override fun onHide() {
                                // The original path is rescanned only after the temp file is
                                // deleted.
                                if (PathUtils.deleteFile(tmpFile)) {
                                    MediaScannerHelper.scanFile(this@GalleryActivity, imageFile.absolutePath)
                                } else {
                                    Logger.logError("Delete", "Failed to delete dir")
                                }
                            }
                        })
                        show()
                    }
                }

                // Files the viewer edited are redrawn one by one without reloading the list.
                extras.getStringArrayList("dirty_files")
                    ?.forEach(this::refreshItem)
            }
        }
    }

    /**
     * Passed as the first callback to requestStoragePermission in onResume, so the list is rebuilt
     * each time the activity resumes.
     */
    private fun refreshGallery() {
        StorageHelper.init()
        reloadImages()
    }

    /**
     * UNSELECTED hides only the panel and leaves its children as they are; each other mode sets
     * both children again.
     */
    private fun updateBottomBar(selectionMode: SelectionMode) {
        when (selectionMode) {
            SelectionMode.DELETE_SHARE -> {
                bottomPanel.visibility = View.VISIBLE
                shareContainer.visibility = View.VISIBLE
                deleteContainer.visibility = View.VISIBLE
            }
            SelectionMode.SHARE -> {
                bottomPanel.visibility = View.VISIBLE
                shareContainer.visibility = View.VISIBLE
                deleteContainer.visibility = View.GONE
            }
            SelectionMode.DELETE -> {
                bottomPanel.visibility = View.VISIBLE
                shareContainer.visibility = View.GONE
                deleteContainer.visibility = View.VISIBLE
            }
            SelectionMode.UNSELECTED -> {
                bottomPanel.visibility = View.GONE
            }
        }
    }

    private fun setSelectionState(selectionMode: SelectionMode) {
        // applyModeUi reads only its argument, so storing the state afterwards does not change
        // what it draws.
        applyModeUi(selectionMode)
        selectionState = selectionMode
    }

    override fun onResume() {
        super.onResume()
        adFrame.visibility = if (isAdsEnabled()) View.VISIBLE else View.GONE
        // The second callback closes the gallery.
        PermissionHelper.requestStoragePermission(this, { refreshGallery() }, { finish() })
    }

    private fun openImageViewer(fileName: String) {
        val intent = Intent(this, ImageViewerActivity::class.java).apply {
            // The viewer receives the whole list plus the tapped name, and its results come back
            // to onActivityResult.
            putStringArrayListExtra("images", imagePaths as ArrayList<String>)
            putExtra("fileName", fileName)
            putExtra("images_count", PathUtils.getImagesCount(fileName))
        }

        ActivityLauncher.startForResult(this, intent, 1000)
    }

    /**
     * The fade transition applies to every finish, including the one from a refused permission.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequestHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Leaving selection restores the back icon, title and menu, turns off selection and hides the
     * panel. Entering a mode switches to the close icon; the bottom panel stays as it was until a
     * tap or updateBottomBar changes it.
     */
    private fun applyModeUi(selectionMode: SelectionMode) {
        when (selectionMode) {
            SelectionMode.UNSELECTED -> {
                backButton.setImageResource(R.drawable.ic_back_gallery_mr)
                menuButton.visibility = View.VISIBLE
                titleView.text = getString(R.string.gallery)
                contentAdapter.setSelectionEnabled(false)
                updateEmptyView()
                updateBottomBar(selectionMode)
            }
            SelectionMode.DELETE, SelectionMode.SHARE, SelectionMode.DELETE_SHARE -> {
                backButton.setImageResource(R.drawable.ic_close_gallery_mr)
                contentAdapter.setSelectionEnabled()
                updateEmptyView()
                updateTitle(contentAdapter.getSelectedCount())
            }
        }
    }

    /**
     * This shows the placeholder only while the list is empty. Otherwise it restores the menu
     * button when nothing is selected.
     */
    private fun updateEmptyView() {
        // Reset first so the placeholder disappears once images exist.
        emptyView.visibility = View.GONE
        if (imagePaths.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else if (contentAdapter.getSelectedCount() == 0) {
            menuButton.visibility = View.VISIBLE
        }
    }

    /**
     * Each selected slot is blanked first and all blanks are removed afterwards, so indices stay
     * valid during the loop. Example: positions [1, 3] of [a, b, c, d] give [a, "", c, ""], then
     * [a, c].
     */
    private fun deleteSelected() {
        val selected = contentAdapter.getSelectedPositions()

        for (pos in selected) {
            PathUtils.deleteFile(File(imagePaths[pos]))
            imagePaths[pos] = ""
        }
        imagePaths.removeAll { it.isEmpty() }

        // Counts selected positions, whatever each deleteFile call returned.
        EventTracker.trackImagesDeleted(selected.size)
    }
}
