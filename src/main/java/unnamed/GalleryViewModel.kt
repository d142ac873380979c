package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.zenrolio.zenvetec.feature.gallery.internal.SelectionMode
import com.zenrolio.zenvetec.feature.gallery.internal.SelectionMode as DotsMenuAction
import com.zenrolio.foundation.advertising.provider.content.NativeAdInfo
import com.zenrolio.mirror.domain.entity.Image
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState
import com.zenrolio.zenvetec.feature.gallery.internal.item.SelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GalleryEntry as GalleryItem
import unnamed.NativeAdModel as NativeAdItem

open class GalleryViewModel : BaseEventViewModel() {

  /**
   * Emitters suspend only once 30 images are waiting, because addImageToList handles one image at
   * a time with an IO check.
   */
  private val imageChannel = MutableSharedFlow<Image>(extraBufferCapacity = 30)

  val itemsState: MutableStateFlow<List<GalleryItem>>
  val itemsFlow: StateFlow<List<GalleryItem>>

  private val commandState: MutableStateFlow<EditState>
  val commandFlow: StateFlow<EditState>

  var currentImage: Image? = null
  var loadJob: Job? = null
  private var collectJob: Job? = null

  private var nativeAd: NativeAdInfo? = null

  val imageItems: List<ItemState> get() = itemsFlow.value.filterIsInstance<ItemState>()
  val selectedItems: ArrayList<ItemState> get() = ArrayList(imageItems.filter { it.selectionState.isActive })

  val defaultTag: String = ""

  open val imageSource: ImageSource by lazy(LazyThreadSafetyMode.NONE) { ImageSource() }

  init {
    itemsState = MutableStateFlow(emptyList())
    itemsFlow = itemsState.asStateFlow()

    commandState = MutableStateFlow(IdleState())
    commandFlow = commandState.asStateFlow()

    val coveredPlacements = listOf(AdPlacement.NON_SPECIFIED, AdPlacement.GALLERY)
    PlacementCommandFlow(NativeAdController.instance.commands, coveredPlacements)
      .onEach(::handleNativeAdCommand)
      .launchIn(viewModelScope)

    NativeAdController.instance.trackIncomingAds(AdPlacement.GALLERY)
  }

  /**
   * Each image is appended on its own, so the list grows while a load is still running.
   */
  private suspend fun addImageToList(image: Image) {
    val imageUri = image.uri
    val isAvailable = withContext(Dispatchers.IO) { isImageAvailable(imageUri) }
    // An image that cannot be opened is shown as a corrupted copy
    val imageToAdd = if (isAvailable) {
      image
    } else {
      when (image) {
        is Image.Single -> {
          Image.Single(image.uri, true, image.fileName)
        }

        is Image.Set -> {
          Image.Set(image.uri, true, image.fileName)
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }
    // The copy is built from image items only, which drops any ad item; updateItems then puts it
    // back exactly once.
    val newItems = ArrayList<GalleryItem>(imageItems)
    newItems.add(
      ItemState(
        imageToAdd,
        SelectionState.Inactive,
        imageToAdd.isCorrupted, false, 0,
      )
    )
    updateItems(newItems)
  }

  fun resetCommandState() {
    setAllSelected(false)
    commandState.value = IdleState()
  }

  fun removeImage(contentUri: Uri?) {
    if (contentUri == null) return
    val newItems = ArrayList<GalleryItem>(imageItems)
    for (item in newItems) {
      // Only the first item with this URI is removed.
      if (item is ItemState && item.image.uri == contentUri) {
        newItems.remove(item)
        break
      }
    }
    // This runs even when nothing matched, which places the ad again.
    updateItems(newItems)
  }

  fun removeNativeAd() {
    nativeAd = null
    val controller = NativeAdController.instance
    // The ad is told it was closed before its entry leaves the controller map.
    controller.ads[AdPlacement.GALLERY]?.nativeAdInfo?.onAdClosed()
    controller.ads.remove(AdPlacement.GALLERY)

    val list = itemsState.value.filterNot { it is NativeAdItem }
    itemsState.value = ArrayList(list)
  }

  fun updateSelectionState() {
    // When idle, this closes the gallery and reports whether the current image is no longer
    // listed. Otherwise it only leaves share or delete mode.
    if (commandFlow.value is IdleState) {
      val currentUri = currentImage?.uri
      val isCurrentImageMissing = imageItems.none { it.image.uri == currentUri }
      events.trySend(CloseGallery(isCurrentImageMissing))
      return
    }
    resetCommandState()
  }

  fun loadImages() {
    // A running load is cancelled and its partial list is cleared before the new load starts.
    if (loadJob?.isActive == true) {
      loadJob?.cancel()
    }
    // Images still waiting or being checked from an earlier load are dropped with their collector;
    // each load starts its own, since only a load emits images.
    collectJob?.cancel()
    // A finished load's list is cleared too, since every image is added again: a reload (after a
    // change of the device's images, or a new view) must not list an image twice.
    itemsState.value = emptyList()
    collectJob = imageChannel
      .onEach(::addImageToList)
      .launchIn(viewModelScope)
    loadJob = viewModelScope.launch {
      val images = imageSource.loadImages()
      images.forEach { imageChannel.emit(it) }
      // The load ends once the collector has listed its images, so a job that joins it sees them.
      itemsFlow.first { items -> items.count { it is ItemState } >= images.size }
    }
  }

  /**
   * Callers must pass a list without an ad item. With more than 3 items the ad goes at index 3, so
   * 5 images give 6 entries. With 1 to 3 items it goes last, and an empty list gets no ad.
   */
  private fun updateItems(items: ArrayList<GalleryItem>) {
    nativeAd?.let<NativeAdInfo, Unit> { nativeAdInfo ->
      val nativeAdItem = NativeAdItem(nativeAdInfo)
      val listItemCount = items.size
      when {
        listItemCount > 3 -> items.add(3, nativeAdItem)
        listItemCount > 0 -> items.add(nativeAdItem)
      }
    }
    itemsState.value = items
  }

  fun openImagePreview(position: Int) {
    val editState = commandFlow.value
    // The position counts the ad entry, and tapping the ad does nothing.
    val selectedItem = itemsState.value[position] as? ItemState ?: return

    if (editState is IdleState) {
      Analytics.send("ImagePreviewOpen")
      // This index counts only images, so after the ad it is one less than the position; position
      // 5 gives index 4.
      val initialIndex = imageItems.indexOf(selectedItem)
      navigationEvents.trySend(OpenImagePreview(initialIndex, imageItems.map { it.image }))
    } else {
      viewModelScope.launch {
        val newItems = ArrayList<GalleryItem>()
        imageItems.forEach {
          if (it == selectedItem) {
            // Only the tapped item's selection flag is flipped.
            newItems.add(it.copy(selectionState = SelectionState.Active(!it.selectionState.isActive)))
          } else {
            newItems.add(it)
          }
        }
        updateItems(newItems)
      }
    }
  }

  /**
   * The list as the screen shows it, ad entry included.
   */
  val content: Flow<List<GalleryItem>> get() = itemsFlow

  /**
   * Idle, or which selection (share or delete) is being made.
   */
  val selectionMode: Flow<EditState> get() = commandFlow

  /**
   * Whether the image behind uri can still be opened; a removed or unreadable file cannot.
   */
  private fun isImageAvailable(uri: Uri): Boolean =
    ShareCacheManager.getManager().openFileDescriptor(uri, "r")
      .onSuccess { it.close() }
      .isSuccess

  fun reload() {
    loadImages()
  }

  fun onPermissionGranted() {
    loadImages()
  }

  fun enterSelectionMode(mode: SelectionMode) {
    handleDotsMenuAction(mode)
  }

  fun onItemClicked(position: Int) {
    openImagePreview(position)
  }

  /**
   * A long press starts a share selection with the pressed image selected; during a selection it
   * toggles the image like a tap.
   */
  fun onLongItemClicked(position: Int): Boolean {
    if (itemsState.value.getOrNull(position) !is ItemState) {
      return false
    }
    if (commandFlow.value is IdleState) {
      enterSelectionMode(SelectionMode.SHARE)
    }
    openImagePreview(position)
    return true
  }

  /**
   * An ad entry that could not be shown is taken out of the list.
   */
  fun onNativeAdShown(shown: Boolean) {
    if (!shown) {
      removeNativeAd()
    }
  }

  fun handleDotsMenuAction(action: DotsMenuAction) {
    when (action) {
      DotsMenuAction.SHARE -> {
        Analytics.send("GalleryDotsMenuShareClick")
        commandState.value = ShareState()
      }

      DotsMenuAction.DELETE -> {
        Analytics.send("GalleryDotsMenuDeleteClick")
        commandState.value = DeleteState()
      }
    }
    setAllSelected(true)
  }

  private fun handleNativeAdCommand(command: NativeAdController.Command) {
    when (command) {
      is NativeAdController.Command.OnAdLoaded -> {
        nativeAd = command.nativeAdInfo
        // The list is rebuilt so the new ad is inserted into it.
        updateItems(ArrayList<GalleryItem>(imageItems))
      }

      is NativeAdController.Command.OnAdRemoved -> removeNativeAd()
    }
  }

  private fun setAllSelected(selected: Boolean) {
    val newItems = ArrayList<GalleryItem>()
    if (selected) {
      imageItems.forEach {
        // Selecting keeps each item's own flag inside Active. Clearing sets every item to
        // Inactive.
        val newState =
          it.copy(selectionState = SelectionState.Active(it.selectionState.isActive))
        newItems.add(newState)
      }
    } else {
      imageItems.forEach {
        val newState =
          it.copy(selectionState = SelectionState.Inactive)
        newItems.add(newState)
      }
    }
    updateItems(newItems)
  }
}
