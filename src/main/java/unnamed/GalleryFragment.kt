/*
 * Base screen that shows the device's images in a three-column grid and leaves the placeholder
 * drawable, the view model and image preview to subclasses. When the view is created, it loads the
 * images if storage permission is held and asks for it otherwise. It then wires the toolbar and
 * bottom-panel buttons and collects four view-model streams: commands, routes, content and
 * selection mode. Commands open the menu or the delete prompt, or delete or share images. Routes
 * open the preview or finish the activity, and selection mode shapes the bottom panel. The result
 * launchers are field initializers, so they are registered before the fragment is created, as the
 * AndroidX activity-result API requires.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrolio.mirror.domain.entity.Image
import com.zenrolio.zenvetec.feature.gallery.databinding.FragmentGalleryBinding
import com.zenrolio.zenvetec.feature.gallery.internal.ImagesContentChangeNotifier as ImageContentObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppDetailsSettingsContract as GalleryPickContract
import unnamed.BaseRationaleDialog as StoragePermissionHandler
import unnamed.GalleryActionInvoker as GalleryFragmentAction
import unnamed.ResultCallback as GalleryResultHandler
import zenvetec.mirror.free.R

abstract class GalleryFragment : Fragment(R.layout.fragment_gallery), StoragePermissionController {
    /**
     * Resolved through FragmentViewBindingDelegate, which turns this fragment into its
     * FragmentGalleryBinding.
     */
    val binding: FragmentGalleryBinding by FragmentViewBindingDelegate(
        GalleryBindingReference(FragmentBinder(FragmentGalleryBinding::class.java)),
    )
    /**
     * Both lazies skip synchronization, so their first read must happen on one thread. This holds
     * because they are read from lifecycle callbacks on the main thread.
     */
    val adapter: GalleryAdapter by lazy(LazyThreadSafetyMode.NONE) { GalleryFragmentAction(this, 9).invoke() as GalleryAdapter }
    /**
     * If storage permission was already granted in onViewCreated, the first read of this handler
     * may come only in onDestroyView.
     */
    val permissionHandler: StoragePermissionHandler by lazy(LazyThreadSafetyMode.NONE) { GalleryFragmentAction(this, 10).invoke() as StoragePermissionHandler }

    val mediaPickerLauncher = registerForActivityResult(GalleryPickContract(), GalleryResultHandler(this, 0))

    /**
     * The permission answer is delivered to handleStoragePermissions.
     */
    val permissionLauncher = CommonUtils.registerPermissionRequest(this, ::handleStoragePermissions)

    /**
     * Launched by shareImages with the built share intent.
     */
    val shareLauncher = CommonUtils.registerActivityResult(this, GalleryResultHandler(this, 1))

    /**
     * Used only from Android 11 on, by deleteImages, which launches it with the list of images to
     * delete.
     */
    val imagePickerDelegate = registerForActivityResult(GalleryRequestContract()) { GalleryResultHandler(this, 3).invoke(it) }

    val activityLauncher = CommonUtils.registerActivityResult(this, GalleryResultHandler(this, 2))

    /**
     * Registered with FragmentUtils in onAttach.
     */
    val attachCallback = GalleryAttachCallback(this, 0)

    /**
     * Supplied by each subclass and set on the empty view in onViewCreated.
     */
    abstract val placeholderDrawable: Drawable

    /**
     * Supplied by each subclass. It loads and removes images and exposes the four streams
     * collected in onViewCreated.
     */
    abstract val viewModel: GalleryViewModel

    /**
     * The answer to the storage permission request: with the permission the images load; either
     * way the host is told through onStoragePermissionResult.
     */
    open fun handleStoragePermissions(granted: Boolean) {
        if (granted) {
            viewModel.loadImages()
        }
        onStoragePermissionResult(granted)
    }

    fun setEmptyStateVisible(visible: Boolean) {
        // Only the toolbar action button's visibility changes here; the empty view itself is
        // untouched.
        binding.toolbarContainer.actionButton.isVisible = visible
    }

    /**
     * Implemented by subclasses. onRoute calls it with the start index and the image list of an
     * OpenImagePreview route.
     */
    abstract fun onImagesChanged(index: Int, images: List<Image>)

    open fun shareImages(images: List<Image>) {
        val context = requireContext()
        // All selected images go into one share with type image/jpeg. For example, three selected
        // images give one intent carrying three URIs.
        val uris = images.map { it.uri }.toTypedArray()
        val intent = ShareHelper.createShareIntent(context, "image/jpeg", *uris)
        shareLauncher.launch(intent)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered after super.onAttach, once the fragment is attached to its context.
        FragmentUtils.registerCallback(this, attachCallback)
    }

    final override fun onDestroyView() {
        val handler = permissionHandler
        // An open rationale dialog is closed before super.onDestroyView, so it does not stay on
        // screen after the view is gone.
        if (handler.dialog.value.isShowing) {
            handler.dialog.value.dismiss()
        }
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is not kept in a field. It is given the fragment's lifecycle rather than
        // the view's, so it can outlast a single view.
        ImageContentObserver(
            requireContext(),
            ContentChangeReference(0, this, GalleryFragment::class.java, "onImageContentChanged", "onImageContentChanged()V", 0, 0),
            lifecycle,
        )

        // With every storage permission held, the images load at once; otherwise the permission
        // handler asks for them.
        if (StoragePermissions.isGranted(StoragePermissions.permissions)) {
            viewModel.loadImages()
        } else {
            permissionHandler.requestPermissions()
        }

        binding.toolbarContainer.run {
            title.setText(R.string.gallery)
            ClickUtils.setOnClickAction(navigationButton, GalleryFragmentAction(this@GalleryFragment, 1))
            ClickUtils.setOnClickAction(actionButton, GalleryFragmentAction(this@GalleryFragment, 2))
        }

        binding.run {
            // The grid has three columns. GalleryFragmentListener decides how many of those
            // columns each item spans.
            val gridLayoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = GalleryFragmentListener(this@GalleryFragment)
            }

            recyclerView.run {
                adapter = this@GalleryFragment.adapter
                layoutManager = gridLayoutManager
                addItemDecoration(GallerySpacingDecoration(Dimensions.toPixels(1, 3.0f)))

                itemAnimator = GalleryItemAnimator()
            }

            emptyView.setImageDrawable(placeholderDrawable)
        }

        binding.bottomPanel.run {
            ClickUtils.setOnClickAction(shareButton, GalleryFragmentAction(this@GalleryFragment, 7))
            ClickUtils.setOnClickAction(deleteButton, GalleryFragmentAction(this@GalleryFragment, 8))
        }

        // The view is already set while onViewCreated runs, so the listener is attached to this
        // fragment's root view.
        this.view?.addOnAttachStateChangeListener(GalleryImagesFragmentAttachListener(this, 2))

        InsetsUtils.applyInsets(binding.rootView, GalleryInsetsListener(0))

        // Each view-model stream is collected while the view lifecycle is at least started
        val commandsOwner = viewLifecycleOwner
        // Every collection is scoped to viewLifecycleOwner, so it is cancelled with the view and a
        // re-created view starts fresh collectors. Scoping it to the fragment instead would leave
        // old collectors writing to a destroyed binding.
        viewModel.commands
            .onEach(
                GalleryMethodReference(
                    2, this, GalleryFragment::class.java, "onHandleCommand",
                    "onHandleCommand(Lcom/zenrolio/mirror/commons/ui/base/Command;)V", 4, 0,
                ),
            )
            .flowWithLifecycle(commandsOwner.lifecycle)
            .launchIn(commandsOwner.lifecycleScope)

        val routesOwner = viewLifecycleOwner
        viewModel.routes
            .onEach(
                GalleryMethodReference(
                    2, this, GalleryFragment::class.java, "onRoute",
                    "onRoute(Lcom/zenrolio/mirror/commons/ui/base/Route;)V", 4, 1,
                ),
            )
            .flowWithLifecycle(routesOwner.lifecycle)
            .launchIn(routesOwner.lifecycleScope)

        val contentOwner = viewLifecycleOwner
        viewModel.content
            .onEach(GalleryContentCollector(this, null, 0))
            .flowWithLifecycle(contentOwner.lifecycle)
            .launchIn(contentOwner.lifecycleScope)

        val selectionOwner = viewLifecycleOwner
        // Each selection-mode value is handed to handleSelectionMode, which shows or hides the
        // bottom-panel buttons.
        viewModel.selectionMode
            .onEach(
                GalleryMethodReference(
                    2, this, GalleryFragment::class.java, "handleSelectionMode",
                    "handleSelectionMode(Lcom/zenrolio/zenvetec/feature/gallery/internal/SelectionMode;)V", 4, 2,
                ),
            )
            .flowWithLifecycle(selectionOwner.lifecycle)
            .launchIn(selectionOwner.lifecycleScope)
    }

    /**
     * Called by the image content observer when the device's images change: the list is loaded
     * again if the images may be read.
     */
    fun onImageContentChanged() {
        if (StoragePermissions.isGranted(StoragePermissions.permissions)) {
            viewModel.loadImages()
        }
    }

    /**
     * The view model's one-shot commands: the dots menu, the delete prompt, and the deletion or
     * sharing of the selected images.
     */
    fun onHandleCommand(command: Any?) {
        // A command of any other type is ignored.
        when (command) {
            is ShowMenuEvent -> MainMenuPopup(requireContext(), binding.toolbarContainer.actionButton).apply {
                shareListener = GalleryFragmentAction(this@GalleryFragment, 0)
                deleteListener = GalleryFragmentAction(this@GalleryFragment, 5)
            }.show()

            is ShowDeleteDialogEvent -> DeletePreviewState(requireActivity(), 0, 0, 0, 14, null).apply {
                onConfirm = GalleryFragmentAction(this@GalleryFragment, 6)
            }.show()

            is DeleteItemsEvent -> deleteImages(command.images)
            is ShareItemsEvent -> shareImages(command.images)
        }
    }

    /**
     * From Android 11 the system asks the user before the images go (GalleryRequestContract, whose
     * result removes them from the list); before that they are deleted at once.
     */
    fun deleteImages(images: List<Image>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imagePickerDelegate.launch(images)
            return
        }
        val gateway = ShareCacheManager.getManager()
        // Deletion runs in the view's lifecycle scope, so leaving the view cancels it.
        // viewModel.removeImage is the callback, and resetCommandState runs only after
        // processUrisSuspend returns.
        viewLifecycleOwner.lifecycleScope.launch {
            gateway.processUrisSuspend(*images.map { it.uri }.toTypedArray(), callback = viewModel::removeImage)
            viewModel.resetCommandState()
        }
    }

    /**
     * Where the view model sends the screen: the full-screen viewer, or back out of the gallery.
     */
    fun onRoute(route: Any?) {
        // A route of any other type is ignored.
        when (route) {
            is OpenImagePreview -> onImagesChanged(route.initialIndex, route.images)
            is CloseGallery -> requireActivity().finish()
        }
    }

    /**
     * The bottom panel shows the button of the current selection mode and is hidden while no
     * selection is made.
     */
    fun handleSelectionMode(state: Any?) {
        binding.bottomPanel.run {
            // For example, a ShareState shows the panel with only the share button; a state that
            // is neither ShareState nor DeleteState hides the whole panel.
            root.isVisible = state is ShareState || state is DeleteState
            shareButton.isVisible = state is ShareState
            deleteButton.isVisible = state is DeleteState
        }
    }

    companion object {
        /**
         * Read by Java callers the way Kotlin code reads a class's delegated properties; no caller
         * uses the entries.
         */
        @JvmField
        val delegatedProperties: Array<PropertyRef> = emptyArray()
    }
}
