package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The process-wide profile: one instance, set once in BaseApplication.onCreate.
 */
public final class ProfileState {
    public static final Companion Companion = new Companion();
    public static ProfileState instance;

    public final TokenUpdater tokenUpdater;
    public final ProfileManager profileManager;
    public final UserProfileManager userProfileManager;

    // In-app purchases. The store's listener (an InstallCallbackAdapter on this state) and the
    // purchase sync keep these up to date.

    /**
     * The product store: its products, prices and purchase status. Set when billing is set up.
     */
    public ProductSource productProvider;
    /**
     * The record of purchased products, the same one the product store reads. Set when billing is
     * set up.
     */
    public PurchaseRules store;
    public final ArrayList<ProfileListener> listeners = new ArrayList<>();
    /**
     * The products on sale: those the store has details for and the user does not own. Rebuilt by
     * every sync.
     */
    public final ArrayList<Product> pending = new ArrayList<>();
    /**
     * True once no product refresh is running: a sync has finished, or the store failed while no
     * product was on sale.
     */
    public boolean idle;
    /**
     * The purchase status, published again whenever the purchases change.
     */
    public final MutableStateFlow<SubscriptionStatus> status = StateFlowKt.MutableStateFlow(SubscriptionStatus.FREE);

    public ProfileState(TokenUpdater tokenUpdater, ProfileManager profileManager, UserProfileManager userProfileManager,
                        DefaultConstructorMarker marker) {
        this.tokenUpdater = tokenUpdater;
        this.profileManager = profileManager;
        this.userProfileManager = userProfileManager;
    }

    /**
     * The purchases changed: publishes the store's new status.
     */
    public void notifyChanged() {
        status.setValue(productProvider.getStatus());
    }

    /**
     * Tells each of listeners the prices of the store's products, skipping products the store has
     * no details for.
     */
    public void notifyListeners(List<ProfileListener> listeners) {
        ArrayList<ProductInfo> infos = new ArrayList<>();
        for (Product product : productProvider.getProducts()) {
            ProductInfo info = productProvider.getProductInfo(product);
            if (info != null) {
                infos.add(info);
            }
        }
        for (ProfileListener listener : listeners) {
            listener.onProductsLoaded(infos);
        }
    }

    public static final class Companion {
    }
}
