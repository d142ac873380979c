/*
 * Holds the app's single purchase state and passes store events on to registered ProfileListeners.
 * The three profile parts are fixed at construction, while productProvider and store are filled in
 * later when billing is set up, so addListener and purchase handle a missing store. status starts
 * as FREE and is refreshed by notifyChanged.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The process-wide profile: one instance, set once in BaseApplication.onCreate.
 */
public final class ProfileState {
    public static final Companion Companion = new Companion();
    /**
     * A static field, so reading it before it is set gives null.
     */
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
    /**
     * A plain ArrayList with no locking, so listeners are added and removed on one thread, as
     * lifecycle callbacks are.
     */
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
        // Reads the status afresh from the store each time; MutableStateFlow drops a value equal
        // to the current one, so collectors only hear real changes.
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
            // A null info means the store has no details, so that product is left out rather than
            // sent without prices.
            if (info != null) {
                infos.add(info);
            }
        }
        for (ProfileListener listener : listeners) {
            listener.onProductsLoaded(infos);
        }
    }

    /**
     * Adds a listener for as long as owner lives: it is dropped again when owner is destroyed. A
     * ready store tells it the prices at once. Without a store, or when the store is idle but not
     * ready (no connection), it gets the connection failure (code 1) at once. Otherwise it waits
     * for the running sync.
     */
    public void addListener(LifecycleOwner owner, ProfileListener listener) {
        listeners.add(listener);
        // The observer removes itself and the listener on destroy, so a destroyed screen is not
        // kept referenced.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                source.getLifecycle().removeObserver(this);
                listeners.remove(listener);
            }
        });
        // Order matters: a ready manager wins even when idle, so the error branch is reached only
        // without a ready store, e.g. productProvider still null, or idle after a failed
        // connection.
        if (productProvider instanceof ProductManager && ((ProductManager) productProvider).isReady()) {
            notifyListeners(Collections.singletonList(listener));
        } else if (productProvider == null || idle) {
            listener.onPurchaseError("Client is not ready", 1, false);
        } else {
            // Nothing is sent here; the listener was already added above, so later broadcasts
            // reach it.
            LogSink.INSTANCE.log("Purchase client is not connected yet, waiting...");
        }
    }

    /**
     * Starts the store's purchase flow for the catalog product with this sku; the outcome reaches
     * the listeners. Without a store, or for a sku the store does not sell, the listeners get a
     * purchase failure (code 5).
     */
    public void purchase(Activity activity, String sku) {
        if (productProvider instanceof ProductManager) {
            for (Product product : productProvider.getProducts()) {
                // Skus are compared with equals, so the match is exact and case-sensitive, and the
                // first product with that sku is bought.
                if (product.getSku().equals(sku)) {
                    ((ProductManager) productProvider).purchase(activity, product);
                    return;
                }
            }
        }
        // Iterates a copy, so a listener that removes itself or another listener while handling
        // the error does not disturb the loop.
        for (ProfileListener listener : new ArrayList<>(listeners)) {
            listener.onPurchaseError("Unknown SKU", 5, false);
        }
    }

    public static final class Companion {
    }
}
