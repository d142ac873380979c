/*
 * One class that serves as many unrelated callbacks and adapters. Each one keeps its target in the
 * untyped value field, and each method casts value to the type it needs: a ContentInfo builder, a
 * ContentInfo, a provider client, a Context, a menu presenter, a banner view, a text view, a View,
 * and more. A constructor or factory sets both value and the type tag (7 for a builder, 8 for a
 * ContentInfo, 11 for a provider client, 2 for a Context, 1 for collection info). Only toString
 * and openChannel read type. So a caller must pair each instance only with the methods that match
 * its value, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.textclassifier.TextClassifier;

import androidx.coordinatorlayout.widget.CoordinatorInsets;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.result.PendingResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.custom.Preview;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public class ContentInfoWrapper implements MenuCallback, ContentInfoBuilderImpl, TextViewSuperCalls, BannerListener, PlatformContentInfoHolder, ContentInfoAccessor, StateListener, ValueFunction, VisibilityListener, CancelListener, OnAdShowListener, ContentAdUnitFactory, ProfileProvider, CameraErrorListener, SoftKeyboardController, OnApplyWindowInsetsListener {

    /**
     * Type 0 with a null value.
     */
    public static final ContentInfoWrapper EMPTY = new ContentInfoWrapper(0);
    /**
     * Tag set once at construction. toString checks for 8, and openChannel checks for 24 against
     * any other value.
     */
    public final int type;
    /**
     * Target object, cast by each method to its expected type.
     */
    public Object value;
    public static ContentInfoWrapper sPending;

    public ContentInfoWrapper(int type) {
        this.type = type;
    }
    
    public ContentInfoWrapper(CompatContentInfo compatInfo) {
        this.type = 7;
        ContentInfoBuilders.checkAvailable();
        // requireNonNull throws if the compat wrapper holds no platform ContentInfo, so the copy
        // that follows never starts from null.
        ContentInfo contentInfo = compatInfo.compat.getContentInfo();
        Objects.requireNonNull(contentInfo);
        this.value = ContentInfoBuilders.copyBuilder(contentInfo);
    }

    public ContentInfoWrapper(Context context, Uri uri) {
        this.type = 11;
        // This stays null when no provider matches the uri. queryProvider and close2 both allow
        // for that, and the client stays open until close2 runs.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ContentInfoWrapper(ClipData clip, int source) {
        this.type = 7;
        this.value = ContentInfoBuilders.createBuilder(clip, source);
    }

    public ContentInfoWrapper(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.type = 8;
        contentInfo.getClass();
        this.value = contentInfo;
    }

    /**
     * Queries with the fixed selection "query = ?" and strArr2 as its arguments. It returns null
     * when there is no client or when the remote call fails; a failure is logged rather than
     * thrown.
     */
    public Cursor queryProvider(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Releases the client acquired in the constructor. Nothing happens when none was acquired.
     */
    public void close2() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient != null) {
            contentProviderClient.close();
        }
    }

    public static ContentInfoWrapper fromProviderClient(Context context, Uri uri) {
        return new ContentInfoWrapper(context, uri);
    }

    /**
     * When a submenu closes, its root menu is also closed with false, and then the presenter's own
     * callback, if any, is told.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuPresenterBase) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Returns false for the presenter's own menu or when no callback is set. Any other menu must
     * be a SubMenuModel, because of the cast.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) this.value;
        if (menu != presenter.menu) {
            ((SubMenuModel) menu).getItem().getItemId();
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    public static ContentInfoWrapper fromCollectionInfo(int rowCount, int columnCount, int selectMode, boolean hierarchical) {
        // The platform call takes hierarchical before selectMode, so the arguments are passed in
        // an order different from this method's.
        return new ContentInfoWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectMode), 1);
    }

    public static ContentInfoWrapper fromContext(Context context) {
        ContentInfoWrapper contentInfoWrapper = new ContentInfoWrapper(2);
        contentInfoWrapper.value = context;
        return contentInfoWrapper;
    }

    @Override
    public Object create() {
        // value must be an AdHolder. The new unit reports its status through an AdStatusForwarder
        // tied to the same config that created it.
        AdHolder adHolder = (AdHolder) this.value;
        InterstitialAdConfig interstitialAdConfig = adHolder.adConfig;
        ContentAdUnit adUnit = interstitialAdConfig.createAdUnit(adHolder.adContext, adHolder.adContainer);
        adUnit.setAdStatusListener(new AdStatusForwarder(interstitialAdConfig));
        return adUnit;
    }

    @Override
    public Object createStatic() {
        AdHolder adHolder = (AdHolder) this.value;
        // The static unit is built from the container alone; no context is passed.
        return (InterstitialAdUnit) adHolder.adConfig.createStaticAdUnit(adHolder.adContainer);
    }

    public int getActionBarHeight() {
        Context context = (Context) this.value;
        // Reads the height from the theme's action bar style and falls back to 0 when it is not
        // set.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, Styleables.ACTION_BAR, R.attr.actionBarStyle, 0);
        int layoutDimension = typedArrayObtainStyledAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        // Without embedded tabs the height is capped. For example, a height of 64 px with a
        // stacked maximum of 48 px returns 48.
        if (!context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // Recycled only after both resource reads, since the TypedArray cannot be used once
        // recycled.
        typedArrayObtainStyledAttributes.recycle();
        return layoutDimension;
    }

    @Override
    public void onAdClicked(String provider) {
        BannerAdView bannerAdView = (BannerAdView) this.value;
        boolean z = BannerAdView.firstLoadLogged;
        String id2 = bannerAdView.adConfig.getId();
        id2.getClass();
        // The click is logged first, with the provider and a type name derived from the ad config
        // id, and then forwarded.
        LogSink.INSTANCE.log(new AnalyticsEvent("BannerAdsClick", new AnalyticsParam[]{new AnalyticsParam("provider", provider, null), new AnalyticsParam("type", Analytics2.adTypeName(id2), null)}));
        BannerListener listener = bannerAdView.bannerLoadListener;
        if (listener != null) {
            listener.onAdClicked(provider);
        }
    }

    @Override
    public void onAdRequested() {
        BannerAdView bannerAdView = (BannerAdView) this.value;
        boolean z = BannerAdView.firstLoadLogged;
        BannerAdConfig adConfig = bannerAdView.adConfig;
        long j2 = BannerAdView.bannerCreateTime;
        // Milliseconds since the previous request, shared through a static field by every banner
        // view. It is 0 on the first request. For example, a last request at 10000 and a current
        // time of 40000 give 30000.
        long jCurrentTimeMillis = j2 != 0 ? System.currentTimeMillis() - j2 : 0L;
        BannerAdView.bannerCreateTime = System.currentTimeMillis();
        String id = adConfig.getId();
        long adRefreshIntervalSeconds = adConfig.getAdRefreshIntervalSeconds();
        id.getClass();
        AnalyticsEvent b = Analytics2.buildEvent("BannerAdsRequest", new RequestEventBuilder(id, adRefreshIntervalSeconds, jCurrentTimeMillis));
        LogSink.INSTANCE.log(b);
        // Until the first load has been logged, each request resets the first-load start time and
        // re-reads whether ads are enabled.
        if (!BannerAdView.firstLoadLogged) {
            BannerAdView.firstLoadStartTime = System.currentTimeMillis();
            BannerAdView.bannerAdsEnabled = AdFeatures.current().isAdsEnabled();
        }
        AdStatusView statusView = bannerAdView.infoView;
        if (statusView != null) {
            statusView.updateStatus(AdLoadState.REQUESTING, null);
        }
        BannerListener listener = bannerAdView.bannerLoadListener;
        if (listener != null) {
            listener.onAdRequested();
        }
    }

    @Override
    public void onAdLoaded(String provider) {
        BannerAdView bannerAdView = (BannerAdView) this.value;
        boolean z = BannerAdView.firstLoadLogged;
        // The banner view handles the load before the listener hears about it.
        bannerAdView.loadBannerAd(provider);
        BannerListener listener = bannerAdView.bannerLoadListener;
        if (listener != null) {
            listener.onAdLoaded(provider);
        }
    }

    @Override
    public void onAdFailedToLoad(Integer num, String str) {
        BannerAdView bannerAdView = (BannerAdView) this.value;
        boolean z = BannerAdView.firstLoadLogged;
        String id = bannerAdView.adConfig.getId();
        id.getClass();
        // Logs the ad id together with the error message and code, then shows FAILED and forwards
        // the failure.
        LogSink.INSTANCE.log(Analytics2.buildEvent("BannerAdsFail", new ErrorEventBuilder(id, str, num)));
        AdStatusView statusView = bannerAdView.infoView;
        if (statusView != null) {
            statusView.updateStatus(AdLoadState.FAILED, null);
        }
        BannerListener listener = bannerAdView.bannerLoadListener;
        if (listener != null) {
            listener.onAdFailedToLoad(num, str);
        }
    }

    public void requestFocusAndShow() {
        View focus;
        View view = (View) this.value;
        if (view != null) {
            // A text editor, or a view in edit mode, takes focus itself. Any other view defers to
            // whatever already has focus in its window.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focus = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focus = view;
            }
            // Falls back to the window's content view when nothing has focus.
            if (focus == null) {
                focus = view.getRootView().findViewById(android.R.id.content);
            }
            // The task is posted only while the chosen view's window has focus. Otherwise nothing
            // is scheduled.
            if (focus != null && focus.hasWindowFocus()) {
                focus.post(new TaskDispatcher(focus, 21));
            }
        }
    }

    public int getSelectionStart() {
        // These text accessors require value to be a CompatTextView, and they delegate to its
        // static helpers.
        return CompatTextView.access$001((CompatTextView) this.value);
    }

    public int getSelectionEnd() {
        return CompatTextView.access$101((CompatTextView) this.value);
    }

    public int getCompositionStart() {
        return CompatTextView.access$201((CompatTextView) this.value);
    }

    public int getCompositionEnd() {
        return CompatTextView.access$401((CompatTextView) this.value);
    }

    @Override
    public void setScale(int i, float f) {
    }

    public TextClassifier getTextClassifier() {
        return CompatTextView.access$501((CompatTextView) this.value);
    }

    public void hideKeyboard() {
        View view = (View) this.value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onVisibilityChange(EventKind kind, boolean z) {
        EventHandler handler = (EventHandler) this.value;
        // Only a change with z false is handled.
        if (z) {
            return;
        }
        int iOrdinal = kind.ordinal();
        // Ordinals 0–2 and 4–8 all call handle, and ordinal 3 is ignored. For example, a kind with
        // ordinal 5 and z false runs handle once.
        if (iOrdinal == 0 || iOrdinal == 1 || iOrdinal == 2 || iOrdinal == 4 || iOrdinal == 5) {
            handler.handle();
            return;
        }
        if (iOrdinal == 3) {
            return;
        }
        if (iOrdinal == 6 || iOrdinal == 7 || iOrdinal == 8) {
            handler.handle();
        } else {
            // Any ordinal outside 0–8 goes to noWhenBranchMatched.
            Errors.noWhenBranchMatched();
        }
    }

    @Override
    public void setSource(int i) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void setLinkUri(Uri uri) {
        // The three setters and build need value to be a ContentInfo.Builder, which is the type-7
        // form.
        ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoBuilders.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public CompatContentInfo build() {
        // The built ContentInfo is wrapped as a type-8 instance, so the getters below can read it.
        return new CompatContentInfo(new ContentInfoWrapper(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public ClipData getClip() {
        // These getters need value to be a platform ContentInfo, which is the type-8 form.
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public Uri getLinkUri() {
        return ((ContentInfo) this.value).getLinkUri();
    }

    @Override
    public Bundle getExtras() {
        return ((ContentInfo) this.value).getExtras();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public String toString() {
        // Only type 8 gets the ContentInfoCompat{...} text. Every other type uses Object's
        // default.
        switch (this.type) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public void setSelectionOffsets(int i, int i2, int i3, int i4) {
        CompatTextView.access$601((CompatTextView) this.value, i, i2, i3, i4);
    }

    public void setSpanRanges(int[] iArr, int i) {
        CompatTextView.access$701((CompatTextView) this.value, iArr, i);
    }

    public void setImportance(int i) {
        CompatTextView.access$801((CompatTextView) this.value, i);
    }

    public void setTextClassifier(TextClassifier textClassifier) {
        CompatTextView.access$901((CompatTextView) this.value, textClassifier);
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be null or a Void; it is otherwise ignored, and the stored
        // PendingResult is returned.
        Void v = (Void) obj;
        return (PendingResult) this.value;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The view argument is unused: insets are always applied to the wrapped CoordinatorLayout.
        return CoordinatorInsets.setWindowInsets((CoordinatorLayout) this.value, insets);
    }

    @Override
    public void onCancel() {
        ((Cancellable) this.value).cancel();
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        ((OnAdShowListener) this.value).onDismiss(adInfo);
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        ((OnAdShowListener) this.value).onDisplay(adInfo);
    }

    @Override
    public void onError(String networkName, AdInfo adInfo) {
        ((OnAdShowListener) this.value).onError(networkName, adInfo);
    }

    @Override
    public void onError(CameraException e) {
        e.getClass();
        Preview preview = (Preview) this.value;
        // Hands the camera library's initialization error to the preview with a fixed message.
        preview.logCameraError("Failed to init Fotoapparat", e);
    }

    public int getScreenSizeClass() {
        Configuration configuration = ((Context) this.value).getResources().getConfiguration();
        int i = configuration.screenWidthDp;
        int i2 = configuration.screenHeightDp;
        // The result depends only on dp sizes. For example, 411×731 with a smallest width of 411
        // passes both checks and, since 411 >= 360, returns 3. A width of 320 returns 2, a width
        // of 550 gives 4 because 550 is not under 500, and an 800×1280 screen with a smallest
        // width of 800 gives 5.
        if (configuration.smallestScreenWidthDp <= 600 && i <= 600 && (i <= 960 || i2 <= 720) && (i <= 720 || i2 <= 960)) {
            if (i < 500 && (i <= 640 || i2 <= 480) && (i <= 480 || i2 <= 640)) {
                if (i >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    public WebProfile getProfile(String name) {
        // Gets a profile by name from the WebView profile store, creating it if it does not exist,
        // when multi-profile support is available. Otherwise it throws.
        if (WebViewFeatures.MULTI_PROFILE.isSupported()) {
            return new WebProfile((ProfileBoundaryInterface) BoundaryReflection.castTo(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface) this.value).getOrCreateProfile(name)));
        }
        throw WebViewFeatures.unsupportedOperation();
    }

    public FileChannel openChannel() throws IOException {
        switch (type) {
            case 24:
                // Type 24 treats value as a File, and its stream owns the channel.
                return new FileInputStream((File) value).getChannel();
            default:
                FileChannel channel;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) value;
                // getStatSize returns -1 when the descriptor is not a regular file. In that case
                // the descriptor is closed and an illegal-state error is raised.
                if (parcelFileDescriptor.getStatSize() != -1) {
                    // The auto-close stream closes the descriptor when the stream itself is
                    // closed.
                    channel = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
                } else {
                    parcelFileDescriptor.close();
                    Errors.illegalState("Not a file: ".concat(String.valueOf(parcelFileDescriptor)));
                    channel = null;
                }
                return channel;
        }
    }

    public int[] getSpanOffsets() {
        return CompatTextView.access$301((CompatTextView) this.value);
    }
}
