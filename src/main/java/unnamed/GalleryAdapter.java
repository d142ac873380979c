/*
 * Feeds a RecyclerView a mixed list of gallery images and native ads. getItemViewType maps each
 * entry to type 0 or 1, onCreateViewHolder builds the matching holder, and the full bind either
 * loads the image into its view or attaches the ad's view. Binds that carry a payload only refresh
 * the selection and the text-detection label, so the image is not loaded again. The click
 * callbacks are handed to every image holder, and onAdShown hears about every full ad bind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.zenrolio.foundation.advertising.provider.content.NativeAdInfo;
import com.zenrolio.mirror.domain.entity.Image;
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState;
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import zenvetec.mirror.free.R;

public final class GalleryAdapter extends ListAdapter<GalleryEntry, RecyclerView.ViewHolder> {

    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onAdShown;

    static {
        new Companion(null);
    }

    /**
     * Item identity and change payloads come from GalleryDiffCallback; the getClass calls reject
     * null callbacks with a NullPointerException before any field is set.
     */
    public GalleryAdapter(Function1 onItemClick, Function1 onItemLongClick, Function1 onAdShown) {
        super(new GalleryDiffCallback());
        onItemClick.getClass();
        onItemLongClick.getClass();
        onAdShown.getClass();
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onAdShown = onAdShown;
    }

    // View type 0 is a gallery image, 1 is a native ad
    @Override
    public final int getItemViewType(int position) {
        GalleryEntry itemAt = (GalleryEntry) getItem(position);
        if (itemAt instanceof ItemState) {
            return 0;
        }
        if (itemAt instanceof NativeAdModel) {
            return 1;
        }
        // An entry of any other kind is reported through Logger2 and then treated as an image.
        Logger2.unexpectedBranch();
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        holder.getClass();
        final GalleryEntry itemAt = (GalleryEntry) getItem(i);
        // An ItemState given to a holder that is not an ItemViewHolder is left untouched.
        if (itemAt instanceof ItemState) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ItemState itemState = (ItemState) itemAt;
                boolean corrupted = itemState.isImageCorrupted;
                ImageView photoImage = itemViewHolder.photoImage;
                Image image = itemState.image;
                View label3dImage = itemViewHolder.label3dImage;
                // Single images are shown with the 3D label hidden, unmirrored and
                // unrotated; every other image gets the label and a horizontal mirror.
                if (image instanceof Image.Single) {
                    label3dImage.getClass();
                    label3dImage.setVisibility(View.GONE);
                    photoImage.setScaleX(1.0f);
                    photoImage.setRotation(0.0f);
                } else {
                    label3dImage.getClass();
                    label3dImage.setVisibility(View.VISIBLE);
                    photoImage.setScaleX(-1.0f);
                    String fileName = image.getFileName();
                    fileName.getClass();
                    boolean namedMJpg = StringsKt.endsWith(fileName, "m.jpg", false);
                    float rotation = 0.0f;
                    // Worked cases: on API 30, "a_m.jpg" gets 90 degrees and "a.jpg" gets 0; on
                    // API 28 both get 90; a corrupted image always gets 0. The suffix match is
                    // case-sensitive.
                    if ((Build.VERSION.SDK_INT < 29 || namedMJpg) && !corrupted) {
                        rotation = 90.0f;
                    }
                    photoImage.setRotation(rotation);
                }
                // A corrupted image shows the damaged-preview drawable instead of its Uri, with
                // horizontal padding and CENTER_INSIDE, so the icon is not cropped.
                if (corrupted) {
                    Integer placeholder = Integer.valueOf(R.drawable.ic_damaged_preview);
                    ContextOwner sharedComponent = ShareHelper.getSharedComponent(photoImage.getContext());
                    Context context = photoImage.getContext();
                    RecordingItemInfo.Builder request = new RecordingItemInfo.Builder(context);
                    request.data = placeholder;
                    request.target(photoImage);
                    request.transitionFactory = new Crossfade.Factory(100, false, 2, null);
                    int padding = IntCodes.convert(1, 34.0f);
                    photoImage.setPadding(padding, photoImage.getPaddingTop(), padding, photoImage.getPaddingBottom());
                    photoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    sharedComponent.enqueue(request.build());
                } else {
                    Uri uri = image.getUri();
                    ContextOwner sharedComponent = ShareHelper.getSharedComponent(photoImage.getContext());
                    Context context = photoImage.getContext();
                    RecordingItemInfo.Builder request = new RecordingItemInfo.Builder(context);
                    request.data = uri;
                    request.target(photoImage);
                    // Only the Uri request sets CachePolicy.DISABLED; the placeholder request
                    // keeps the default.
                    request.cachePolicy = CachePolicy.DISABLED;
                    request.transitionFactory = new Crossfade.Factory(100, false, 2, null);
                    // Holders are recycled, so the padding set for a corrupted image must be reset
                    // to 0 here, or a later valid image would be inset.
                    photoImage.setPadding(0, photoImage.getPaddingTop(), 0, photoImage.getPaddingBottom());
                    photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    sharedComponent.enqueue(request.build());
                }
                // Selection and the text-detection label are refreshed on every full bind, in the
                // same way as in the payload bind below.
                itemViewHolder.updateSelection(itemState.selectionState);
                boolean textDetected = itemState.isTextDetected;
                View labelTextDetectionImage = itemViewHolder.labelTextDetectionImage;
                labelTextDetectionImage.getClass();
                labelTextDetectionImage.setVisibility(textDetected ? View.VISIBLE : View.GONE);
                return;
            }
            return;
        }
        if (itemAt instanceof NativeAdModel) {
            // adShown stays false when the holder is not a GalleryItemDecoration or the ad info
            // gives no view wrapper, and onAdShown still receives that false.
            boolean adShown = false;
            if (holder instanceof GalleryItemDecoration) {
                NativeAdInfo nativeAdInfo = ((NativeAdModel) itemAt).nativeAdInfo;
                GalleryItemDecoration galleryItemDecoration = (GalleryItemDecoration) holder;
                GalleryItemView adapter = galleryItemDecoration.adapter;
                // Old children are removed first, so a recycled container never shows the previous
                // ad's view next to the new one.
                adapter.removeAllViews();
                SourceScreen listener = galleryItemDecoration.listener;
                Context context3 = adapter.getContext();
                context3.getClass();
                // The layout passed in is built from the holder's SourceScreen and the container's
                // context.
                INativeAdViewWrapper nativeAdViewWrapper = nativeAdInfo.getNativeAdViewWrapper(NativeAdLayouts.create(listener, context3));
                if (nativeAdViewWrapper != null) {
                    Object adView = nativeAdViewWrapper.getAdView();
                    adView.getClass();
                    adapter.addView((View) adView);
                    adShown = true;
                }
            }
            this.onAdShown.invoke(adShown);
            return;
        }
        Logger2.unexpectedBranch();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        holder.getClass();
        payloads.getClass();
        // A non-empty payload list means a partial update: only selection and the text label
        // change, and the image request is skipped.
        if (!payloads.isEmpty()) {
            GalleryEntry itemAt = (GalleryEntry) getItem(position);
            if (itemAt instanceof ItemState) {
                if (holder instanceof ItemViewHolder) {
                    // Only the first payload is read, and it must be an ItemState, or the cast
                    // throws ClassCastException; any further payloads are ignored.
                    Object payload = payloads.get(0);
                    payload.getClass();
                    ItemState itemState = (ItemState) payload;
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.updateSelection(itemState.selectionState);
                    boolean textDetected = itemState.isTextDetected;
                    View labelTextDetectionImage = itemViewHolder.labelTextDetectionImage;
                    labelTextDetectionImage.getClass();
                    labelTextDetectionImage.setVisibility(textDetected ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            }
            // Ad entries that arrive with payloads are not rebound at all, so onAdShown is not
            // invoked for them.
            if (!(itemAt instanceof NativeAdModel)) {
                Logger2.unexpectedBranch();
                return;
            }
            return;
        }
        // With no payloads, the base class falls back to the two-argument bind above, which does
        // the full image or ad bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        group.getClass();
        if (viewType != 0) {
            // Ads go into a bordered GalleryItemView whose holder is tagged with
            // SourceScreen.GALLERY, the placement later used to build the ad layout.
            if (viewType == 1) {
                GalleryItemView container = new GalleryItemView(Objects.requireNonNull(group.getContext()), null, 0, 6, null);
                container.setShouldDrawBorders(true);
                return new GalleryItemDecoration(container, SourceScreen.GALLERY);
            }
            // Any view type other than 0 or 1 is reported through Logger2.illegalState.
            Logger2.illegalState("Unknown view type");
            return null;
        }
        Context context = group.getContext();
        context.getClass();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.getClass();
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = inflater.inflate(R.layout.item_gallery, group, false);
        if (view != null) {
            return new ItemViewHolder(view, onItemClick, onItemLongClick);
        }
        Logger2.illegalState("Required value was null.");
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
