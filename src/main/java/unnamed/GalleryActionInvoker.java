/*
 * Maps a small integer action id to one gallery-screen action, so a single Function0 class serves
 * as many callbacks of a GalleryFragment. Most ids forward to the fragment's view model: entering
 * share or delete selection, reporting a granted permission, or sending a UI event into its
 * uiEvents channel. Id 9 builds the item adapter. Any id outside 0 to 9 builds the storage
 * permission dialog, which itself uses ids 3 and 4 as its grant and cancel callbacks. invoke
 * returns UnitValue.INSTANCE except in those two building cases.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ChannelsKt;

import com.zenrolio.zenvetec.feature.gallery.internal.SelectionMode;
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState;
import zenvetec.mirror.free.R;

public final class GalleryActionInvoker implements Function0 {
   public final int actionId;
   public final GalleryFragment fragment;

   public GalleryActionInvoker(GalleryFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int index = 0;
      switch(this.actionId) {
      case 0: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         this.fragment.getViewModel().enterSelectionMode(SelectionMode.SHARE);
         return UnitValue.INSTANCE;
      }
      case 1: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         CommonUtils.handleBack(this.fragment);
         return UnitValue.INSTANCE;
      }
      case 2: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         BaseEventViewModel viewModel = this.fragment.getViewModel();
         CoroutineUtils.logEvent("GalleryDotsMenuClick");
         ShowMenuEvent event = ShowMenuEvent.INSTANCE;
         // trySendBlocking may block the caller until the channel accepts the event, and its
         // result is ignored here.
         ChannelsKt.trySendBlocking(viewModel.uiEvents, event);
         return UnitValue.INSTANCE;
      }
      case 3: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         // Id 3 is the granted callback of the rationale dialog built in the default branch.
         this.fragment.getViewModel().onPermissionGranted();
         return UnitValue.INSTANCE;
      }
      case 4:
         // Id 4 is the cancel callback given to that same dialog.
         this.fragment.handleStoragePermissions(false);
         return UnitValue.INSTANCE;
      case 5: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         this.fragment.getViewModel().enterSelectionMode(SelectionMode.DELETE);
         return UnitValue.INSTANCE;
      }
      case 6: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         GalleryViewModel viewModel = this.fragment.getViewModel();
         ArrayList selectedItems = viewModel.getSelectedItems();
         ArrayList images = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selectedItems, 10));
         int size = selectedItems.size();

         // Collects each selected item's image; index is still 0 here, as set at the top of
         // invoke.
         while(index < size) {
            Object item = selectedItems.get(index);
            index++;
            images.add(((ItemState)item).image);
         }

         // With nothing selected, neither analytics nor a delete event is sent. Otherwise the
         // count is logged first (three selected items log Count 3 under
         // GalleryDialogDeleteClick), and then the images go to the channel.
         if (!images.isEmpty()) {
            EventParamsBuilder paramList = new EventParamsBuilder();
            int count = images.size();
            AnalyticsParam param = new AnalyticsParam("Count", count, null);
            List params = paramList.params;
            params.add(param);
            AnalyticsEvent event = new AnalyticsEvent("GalleryDialogDeleteClick", params);
            LogSink.INSTANCE.logEvent(event);
            DeleteItemsEvent deleteEvent = new DeleteItemsEvent(images);
            ChannelsKt.trySendBlocking(viewModel.uiEvents, deleteEvent);
         }

         return UnitValue.INSTANCE;
      }
      case 7: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         GalleryViewModel viewModel = this.fragment.getViewModel();
         CoroutineUtils.logEvent("GalleryShareClick");
         ArrayList selectedItems = viewModel.getSelectedItems();
         ArrayList shareableItems = new ArrayList<>();
         int size = selectedItems.size();
         int itemIndex = 0;

         // Corrupted images are dropped first, so a selection of four with one corrupted shares
         // three. If all are corrupted, no share event is sent, though GalleryShareClick has
         // already been logged.
         while(itemIndex < size) {
            Object item = selectedItems.get(itemIndex);
            itemIndex++;
            if (!((ItemState)item).isImageCorrupted) {
               shareableItems.add(item);
            }
         }

         ArrayList images = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shareableItems, 10));
         int shareableCount = shareableItems.size();

         // index is still 0 here, since only the delete branch advances it.
         while(index < shareableCount) {
            Object item = shareableItems.get(index);
            index++;
            images.add(((ItemState)item).image);
         }

         if (!images.isEmpty()) {
            ShareItemsEvent event = new ShareItemsEvent(images);
            ChannelsKt.trySendBlocking(viewModel.uiEvents, event);
         }

         return UnitValue.INSTANCE;
      }
      case 8: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         BaseEventViewModel viewModel = this.fragment.getViewModel();
         CoroutineUtils.logEvent("GalleryDeleteClick");
         ShowDeleteDialogEvent event = ShowDeleteDialogEvent.INSTANCE;
         ChannelsKt.trySendBlocking(viewModel.uiEvents, event);
         return UnitValue.INSTANCE;
      }
      case 9: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         // The adapter receives references to the view model's onItemClicked, onLongItemClicked
         // and onNativeAdShown, so item clicks and ad-shown reports go straight to the view model.
         return new GalleryAdapter(new ViewModelFunctionRef(1, this.fragment.getViewModel(), GalleryViewModel.class, "onItemClicked", "onItemClicked(I)V", 0, 0), new ViewModelFunctionRef(1, this.fragment.getViewModel(), GalleryViewModel.class, "onLongItemClicked", "onLongItemClicked(I)Z", 0, 1), new ViewModelFunctionRef(1, this.fragment.getViewModel(), GalleryViewModel.class, "onNativeAdShown", "onNativeAdShown(Z)V", 0, 2));
      }
      default: {
         PropertyRef[] properties = GalleryFragment.delegatedProperties;
         // requireActivity throws if the fragment is not attached, so this branch must run while
         // the fragment is attached.
         FragmentActivity activity = this.fragment.requireActivity();
         ActivityResultLauncher permissionLauncher = this.fragment.getPermissionLauncher();
         GalleryActionInvoker onGranted = new GalleryActionInvoker(this.fragment, 3);
         GalleryActionInvoker onCancel = new GalleryActionInvoker(this.fragment, 4);
         String permission = StoragePermissions.STORAGE_PERMISSION;
         // The dialog gets its cancel callback at construction. The request action, a LambdaAction
         // over the permission launcher and the storage permission, and the granted action are set
         // afterwards.
         BaseRationaleDialog dialog = new PermissionRationaleDialog(activity, permission, R.string.storage_permission_dialog_text, true, onCancel);
         dialog.requestAction = new LambdaAction(8, permissionLauncher, permission);
         dialog.grantedAction = onGranted;
         return dialog;
      }
      }
   }
}
