/*
 * Shows gallery images in a full-screen pager and reports back which items were rotated and, after
 * a delete, the deleted item's uri. View lookups, item data and several handlers are lazy
 * properties resolved on first use, and the view model comes from ViewModelLazy. onCreate sets a
 * cancelled result first, starts loading the current image when items exist, wires the buttons to
 * PreviewClickHandler actions and collects the view model's event and state flows. System bars are
 * hidden or shown again on each resume and on each regain of window focus, following
 * immersiveMode.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.zenrolio.mirror.domain.entity.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.CreationExtrasProvider;
import zenvetec.mirror.view.activity.DefaultViewModelFactoryProvider;
import zenvetec.mirror.view.activity.ViewModelStoreProvider;

public class GalleryImageViewerActivity extends PreviewActivity {
    public static final int INITIAL_INDEX;

    public final Lazy items$delegate;
    public final Lazy currentIndex$delegate;
    public final Lazy viewModel$delegate;

    public final Lazy viewPager$delegate;
    public final Lazy rotateButton$delegate;
    public final Lazy menuButton$delegate;

    public final Lazy backButton$delegate;

    public final Lazy lazyActionThree$delegate;
    public final Lazy lazyActionFour$delegate;

    public final ActivityResultLauncher resultLauncher;
    public final PreviewClickHandler rotationCallback;

    static {
        INITIAL_INDEX = 0;
        new Companion(null);
    }

    public GalleryImageViewerActivity() {
        super();
        // The view model is created on the first getViewModel call, through this activity's
        // ViewModelStore, default factory and creation extras providers.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageViewerViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
        // These lazies use LazyThreadSafetyMode.NONE, which has no locking, and each first read
        // looks its view up by id; they must be read on one thread and only after setContentView.
        viewPager$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FullImageViewerFinder(this, R.id.full_image_viewer));
        rotateButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RotateButtonFinder(this, R.id.rotate_btn));
        menuButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MenuButtonFinder(this, R.id.menu_button));
        backButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BackButtonFinder(this, R.id.back_button));
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavigationBarFinder(this, R.id.navigation_bar_view));
        lazyActionThree$delegate = LazyKt.lazy(new PreviewClickHandler(this, 3));
        lazyActionFour$delegate = LazyKt.lazy(new PreviewClickHandler(this, 4));
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the activity is started.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallbackDispatcher(this, 1));
        items$delegate = LazyKt.lazy(new PreviewClickHandler(this, 5));
        currentIndex$delegate = LazyKt.lazy(new PreviewClickHandler(this, 6));
        rotationCallback = new PreviewClickHandler(this, 7);
        // The click handler reaches these parts through PreviewActivity.
        this.deleteRequestLauncher = this.resultLauncher;
        this.lazyActionThree = this.lazyActionThree$delegate;
        this.lazyActionFour = this.lazyActionFour$delegate;
        this.menuButton = this.menuButton$delegate;
    }

    public final void applyImmersiveMode() {
        if (this.immersiveMode) {
            // In immersive mode the system bars are hidden, otherwise they are shown again;
            // repeated calls just re-apply the current setting.
            final WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(this.getWindow(), this.getWindow().getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(1);
        } else {
            new WindowInsetsControllerCompat(this.getWindow(), this.getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
        }
    }

    public final void finishWithDeletion() {
        final Intent intent = new Intent();
        // The rotated list is copied, then a second intent copied from the first adds the current
        // item's uri, and the result is RESULT_OK (-1).
        intent.putExtra("ITEMS_ROTATED_IN_PREVIEW", new ArrayList<>(this.getViewModel().rotatedItems));
        final Intent intent2 = new Intent(intent);
        intent2.putExtra("ITEMS_DELETED_IN_PREVIEW", this.getCurrentPreviewItem().getPreviewImage().getUri());
        this.setResult(-1, intent2);
        this.finish();
        // The analytics event name depends on whether the current page is a PreviewImageFragment
        // or some other preview page.
        if (this.getCurrentPreviewItem() instanceof PreviewImageFragment) {
            CoroutineUtils.logEvent("PreviewImageDotsMenuDeleteClick");
        } else {
            CoroutineUtils.logEvent("Preview3dDotsMenuDeleteClick");
        }
    }

    public final PreviewPageFragment getCurrentPreviewItem() {
        final ViewPager viewPager = (ViewPager) this.viewPager$delegate.getValue();
        // Reads the adapter's fragments list at the pager's current position; the adapter must be
        // a PreviewPagerAdapter, and its list must cover that position.
        final PreviewPagerAdapter adapter = (PreviewPagerAdapter) viewPager.getAdapter();
        final int currentItem = ((ViewPager) this.viewPager$delegate.getValue()).getCurrentItem();
        return (PreviewPageFragment) adapter.fragments.get(currentItem);
    }

    public final List getItems() {
        return (List) this.items$delegate.getValue();
    }

    public final int getCurrentIndex() {
        // The lazy value is held as a Number and unboxed to int on each call.
        return ((Number) this.currentIndex$delegate.getValue()).intValue();
    }

    @Override
    public final void createAdapter(final Fragment fragment) {
        // Only image fragments receive the rotation callback; other fragments are left unchanged.
        if (fragment instanceof PreviewImageFragment) {
            ((PreviewPageFragment) fragment).rotationCallback = this.rotationCallback;
        }
    }

    @Override
    public final void applyEdgeToEdge() {
        setupViews();
    }

    public PreviewPagerAdapter createAdapter() {
        // Objects.requireNonNull throws NullPointerException if getPagerFragmentManager returns
        // null here.
        return new ImagePagerAdapter(Objects.requireNonNull(this.getPagerFragmentManager()), this.getItems());
    }

    public final ImageViewerViewModel getViewModel() {
        return (ImageViewerViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = new Intent();
        // A RESULT_CANCELED (0) result carrying the rotated items is set before anything else, so
        // leaving without a later setResult still returns them; the list is copied at this moment.
        intent.putExtra("ITEMS_ROTATED_IN_PREVIEW", new ArrayList<>(this.getViewModel().rotatedItems));
        this.setResult(0, intent);
        // setContentView must come before every read of the lazy view properties below.
        this.setContentView(R.layout.activity_gallery_image_viewer);
        final Collection items = (Collection) this.getItems();
        // With a null or empty item list no loading starts and the rotate button is hidden.
        if (items != null && !items.isEmpty()) {
            CoroutineUtils2.launch(CoroutineUtils.getLifecycleScope(this), null, new ViewerCoroutine(this, null, 0), 3);
            final ImageViewerViewModel viewModel = this.getViewModel();
            final Image image = (Image) this.getItems().get(this.getCurrentIndex());
            // The image at the current index is loaded in the view model's scope, so the load is
            // tied to the view model rather than to this activity.
            CoroutineUtils2.launch(ViewModelKt.getViewModelScope(viewModel), null, new ImageLoadTask(viewModel, image, null), 3);
        }
        ((ImageButton) this.rotateButton$delegate.getValue()).setVisibility(items != null && !items.isEmpty() && this.getItems().get(this.getCurrentIndex()) instanceof Image.Single ? View.VISIBLE : View.GONE);
        ClickUtils.setOnClickAction((ImageButton) this.rotateButton$delegate.getValue(), new PreviewClickHandler(this, 8));
        ClickUtils.setOnClickAction((ImageView) this.menuButton$delegate.getValue(), new PreviewClickHandler(this, 9));
        ClickUtils.setOnClickAction((ImageView) this.backButton$delegate.getValue(), new PreviewClickHandler(this, 10));
        this.initViewPager();
        final View content = ViewFinder.requireViewById(this, android.R.id.content);
        // Insets go to the first child of the content frame, which is the root of the layout just
        // set.
        final View childAt = ((ViewGroup) content).getChildAt(0);
        InsetsUtils.applyInsets(childAt, new GalleryInsetsListener(1));
        final Flow events = this.getViewModel().events;
        // Both flows are collected in the lifecycle scope, so collection stops when that scope is
        // cancelled.
        CoroutineUtils.launchIn(FlowKt.onEach(events, new ViewerCoroutine(this, null, 1)), CoroutineUtils.getLifecycleScope(this));
        final StateFlow state = this.getViewModel().state;
        CoroutineUtils.launchIn(FlowKt.onEach(state, new ViewerStateCoroutine(this, null)), CoroutineUtils.getLifecycleScope(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyImmersiveMode();
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        // Bars are re-applied only when focus is gained, not when it is lost.
        if (b) {
            applyImmersiveMode();
        }
    }

    public static final class Companion {
        public Companion(final DefaultConstructorMarker configSource) {
        }
    }
}
