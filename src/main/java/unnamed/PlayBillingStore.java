/*
 * Runs purchases through a Play Billing client. setListener builds the client once, registers a
 * network callback and collects app session events. After that, purchase, acknowledge, isReady and
 * queryPurchases reach the client through requireBillingClient, so setListener must run first.
 * Play product details kept per catalog product feed both the billing flow and the prices from
 * getProductInfo. getStatus derives the subscription tier from purchaseRules and the stored
 * ads-free flag.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.app.core.android.purchase.PurchaseFlowFactory;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * Product manager backed by Google Play Billing. It keeps Play product details per catalog
 * product, the owned products and the SKUs already acknowledged. It launches the Play purchase
 * flow, so it is the flow factory that the app's PurchaseFlowConfig names.
 */
public class PlayBillingStore implements ProductManager, PurchaseFlowFactory {
    /**
     * The static block sets this to true, so the early return in acknowledge is never taken.
     */
    public static final boolean debug;
    /**
     * Assigned by the first setListener call. purchase calls it directly, without the check done
     * in getInAppPurchaseClientListener.
     */
    public InstallCallbackAdapter listener;
    /**
     * The running purchase sync. While it is non-null, queryPurchases launches nothing.
     */
    public Job pendingJob;
    public BillingClient billingClient;
    public final ProductCatalog catalog;
    public final PurchaseRules purchaseRules;
    public final AdsFreeState adsFreeState;
    /**
     * Maps each catalog Product to its Play ProductDetails. A missing entry makes purchase report
     * "Unknown SKU" and getProductInfo return null.
     */
    public final LinkedHashMap detailsByProduct;
    public final LinkedHashMap ownedProducts;
    /**
     * SKUs already acknowledged. acknowledge skips any purchase that contains one of them.
     */
    public final ArrayList acknowledgedSkus;
    public List productList;
    public final SubscriptionLogger subscriptionTracker;
    /**
     * isReady requires this flag as well as the client's own readiness.
     */
    public boolean connected;
    /**
     * Set once a sync has loaded the store's product details.
     */
    public boolean detailsLoaded;

    public PlayBillingStore(ProductCatalog catalog, PurchaseRules purchaseRules) {
        this.catalog = catalog;
        this.purchaseRules = purchaseRules;
        this.detailsByProduct = new LinkedHashMap<>();
        this.ownedProducts = new LinkedHashMap<>();
        this.acknowledgedSkus = new ArrayList<>();
        this.productList = kotlin.collections.EmptyList.INSTANCE;
        // The ads-free state is built from the application instance, so BaseApplication must exist
        // before this store is constructed.
        this.adsFreeState = new AdsFreeState(BaseApplication.getInstance());
        this.subscriptionTracker = new SubscriptionLogger(
                new TaggedLogger(new DebugLogger(), "subscriptionLogger"), LogSink.INSTANCE);
    }

    public static void logMessage(String message) {
        LogSink.INSTANCE.log(message);
    }

    /**
     * Writes to the log sink and to logcat only while the debug menu is enabled, whereas
     * logMessage always writes to the sink.
     */
    public static void logDebug(String message) {
        if (DebugMenu.isEnabled()) {
            LogSink.INSTANCE.log(message);
            Log.i("GooglePlayInApp", message);
        }
    }

    /**
     * The listener as the Kotlin property inAppPurchaseClientListener reads it: like a lateinit
     * property, it throws UninitializedPropertyAccessException until setListener has set it.
     */
    public final InstallCallbackAdapter getInAppPurchaseClientListener() {
        InstallCallbackAdapter listener = this.listener;
        if (listener == null) {
            CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
        }
        return listener;
    }

    @Override
    public final void setListener(InstallCallbackAdapter listener) {
        // Setup runs only on the first call. Once billingClient exists, later calls return at once
        // and the new listener is discarded.
        if (this.billingClient != null) {
            return;
        }
        this.listener = listener;
        // Pending purchases are enabled for one-time products, and purchase updates go to a
        // CallbackDispatcher bound to this store.
        this.billingClient = BillingClient.newBuilder(BaseApplication.getInstance())
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection().setListener(new CallbackDispatcher(this, 10)).build();
        BaseApplication application = BaseApplication.getInstance();
        Object service = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // Without ConnectivityManager setup fails with IllegalStateException. The billing client is
        // already built, but the network callback, event collection and debug actions are skipped.
        if (service == null) {
            Logger2.fail("The service ConnectivityManager could not be retrieved.");
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        try {
            // A SecurityException from registration is only logged, so event collection and the
            // debug actions below are still set up.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                    new ConnectivityCallback(this, 1));
        } catch (SecurityException e) {
            LogSink.INSTANCE.log("RD-1423", e);
        }

        Flow events = AppSession.instance.events;
        StoreCallback callback = new StoreCallback(this, 0);
        // Starts collecting the app session's event flow into a StoreCallback bound to this store.
        CoroutineUtils.collect(events, callback, null, null, 61);

        // With the debug menu on, adds one "Consume purchase" action for each Product.Purchase in
        // the catalog. Catalog entries of other product types get no action.
        if (DebugMenu.isEnabled()) {
            ArrayList purchases = new ArrayList<>();
            for (Object element : (Iterable) this.catalog.products) {
                if (element instanceof Product.Purchase) {
                    purchases.add(element);
                }
            }

            for (Object element : purchases) {
                Product.Purchase purchase = (Product.Purchase) element;
                DebugMenu.addAction(new MenuCategory("Google in-app Purchase", null, true, 2, null), "Consume purchase",
                        Intrinsics.stringPlus("Click to consume ", purchase.getSku()), new TaggedTask(8, this, purchase));
            }
        }
    }

    @Override
    public final void purchase(Activity activity, Product product) {
        // Checks run in this order: the client is ready and connected, then details exist for the
        // product. Each failure reports through the listener and returns without launching the
        // flow.
        if (!isReady()) {
            this.listener.dispatchEvent("Client is not ready", 5, false);
            return;
        }
        ProductDetails details = (ProductDetails) this.detailsByProduct.get(product);
        if (details == null) {
            RuntimeException exception = new RuntimeException(
                    Intrinsics.stringPlus("Trying to purchase unknown sku: ", product.getSku()));
            LogSink.INSTANCE.reportError(exception);
            this.listener.dispatchEvent("Unknown SKU", 5, false);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        // Only subscriptions need an offer token, taken from the offer that OfferUtils.findOffer
        // picks for this product. One-time products launch with their details alone.
        if (CoroutineUtils2.areEqual(details.getProductType(), "subs")) {
            ProductDetails.SubscriptionOfferDetails offer = OfferUtils.findOffer(details, product);
            String offerToken = offer.getOfferToken();
            builder.setOfferToken(offerToken);
        }

        BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(CollectionsKt.listOf(builder.build())).build();
        // The outcome of the flow arrives later, through the purchases listener set in
        // setListener.
        this.requireBillingClient().launchBillingFlow(activity, billingParams);
    }

    @Override
    public final ProductInfo getProductInfo(Product product) {
        // Returns null when details are missing or when the Play product type does not match the
        // catalog kind ("inapp" for Purchase, "subs" for Subscription). It also returns null when
        // there are no one-time offer details, or when no offer or base pricing phase is found.
        ProductDetails detailsByType = (ProductDetails) this.detailsByProduct.get(product);
        Long discountPrice = null;
        if (detailsByType != null) {
            if (product instanceof Product.Purchase) {
                if (CoroutineUtils2.areEqual(detailsByType.getProductType(), "inapp")) {
                    ProductDetails.OneTimePurchaseOfferDetails details = detailsByType.getOneTimePurchaseOfferDetails();
                    if (details != null) {
                        // One-time products carry no original price or trial, hence the null, 0L
                        // and 0 arguments.
                        return new ProductInfo(((Product.Purchase) product).getSku(), details.getFormattedPrice(),
                                details.getPriceAmountMicros(), null, 0L, details.getPriceCurrencyCode(), 0);
                    }
                }
            } else {
                if (!(product instanceof Product.Subscription)) {
                    // Products that are neither Purchase nor Subscription are passed to
                    // Logger2.fail and give null.
                    Logger2.fail("Unknown product type");
                    return null;
                }
                if (CoroutineUtils2.areEqual(detailsByType.getProductType(), "subs")) {
                    ProductDetails.SubscriptionOfferDetails offer = OfferUtils.findOffer(detailsByType, product);
                    if (offer != null) {
                        ProductDetails.PricingPhase basePhase = OfferUtils.pricingPhase(offer);
                        if (basePhase != null) {
                            ProductDetails.PricingPhase discountPhase = OfferUtils.discountPhase(offer);
                            String formattedPrice = basePhase.getFormattedPrice();
                            long priceAmountMicros = basePhase.getPriceAmountMicros();
                            String priceCurrencyCode = basePhase.getPriceCurrencyCode();
                            int trialDays = OfferUtils.trialDays(offer);
                            String discountText = discountPhase != null ? discountPhase.getFormattedPrice() : null;
                            if (discountPhase != null) {
                                discountPrice = discountPhase.getPriceAmountMicros();
                            }
                            // When a discount phase exists, the discounted price is shown and the
                            // base phase becomes the original price. For example, a 1.99 discount
                            // on a 4.99 base gives ProductInfo(sku, "1.99", 1990000, "4.99",
                            // 4990000, code, trialDays). Without a discount phase, the base price
                            // is shown with no original price.
                            if (discountText != null && discountPrice != null) {
                                return new ProductInfo(((Product.Subscription) product).getSku(), discountText, discountPrice,
                                        formattedPrice, priceAmountMicros, priceCurrencyCode, trialDays);
                            }
                            return new ProductInfo(((Product.Subscription) product).getSku(), formattedPrice,
                                    priceAmountMicros, null, 0L, priceCurrencyCode, trialDays);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final List getProducts() {
        return this.catalog.products;
    }

    @Override
    public final SubscriptionStatus getStatus() {
        ProductCatalog catalog = this.catalog;
        ArrayList ownedProducts = new ArrayList<>();
        for (Object element : (Iterable) catalog.products) {
            // A product counts as owned when purchaseRules accepts it; the ownedProducts map is
            // not consulted here.
            if (this.purchaseRules.isPurchased((Product) element)) {
                ownedProducts.add(element);
            }
        }

        AdsFreeState adsFreeState = this.adsFreeState;
        // FREE is returned only when nothing is owned and the stored ads-free flag is false.
        if (ownedProducts.isEmpty()
                && !(Boolean) adsFreeState.flag.getValue(adsFreeState, AdsFreeState.delegatedProperties[0])) {
            return SubscriptionStatus.FREE;
        }

        boolean noAds = false;
        for (Object element : ownedProducts) {
            if (CoroutineUtils2.areEqual((Product) element, catalog.noAdsProduct)) {
                noAds = true;
                break;
            }
        }

        boolean premium = false;
        for (Object element : ownedProducts) {
            if (catalog.premiumProducts.contains((Product) element)) {
                premium = true;
                break;
            }
        }

        // Owning only the no-ads product gives NO_ADS. Owning only products that are neither
        // no-ads nor premium, or owning nothing while the ads-free flag is set, gives CANCELED.
        if (noAds && premium) {
            return SubscriptionStatus.NO_ADS_PREMIUM;
        } else if (noAds) {
            return SubscriptionStatus.NO_ADS;
        } else {
            return premium ? SubscriptionStatus.PREMIUM : SubscriptionStatus.CANCELED;
        }
    }

    public final void acknowledge(Purchase purchase) {
        if (!debug && DebugMenu.isEnabled()) {
            logDebug("Skipping acknowledgement for " + purchase.getProducts());
            return;
        }
        // The whole purchase is skipped if any of its SKUs is already acknowledged. Otherwise its
        // token is sent, and the reply goes to a TaggedTask that holds this store and the
        // purchase.
        for (String sku : purchase.getProducts()) {
            if (this.acknowledgedSkus.contains(sku)) {
                return;
            }
        }

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        this.requireBillingClient().acknowledgePurchase(params, new TaggedTask(9, this, purchase));
    }

    /**
     * Throws IllegalStateException until setListener has built the client.
     */
    public final BillingClient requireBillingClient() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            return billingClient;
        }
        Logger2.fail("Required value was null.");
        return null;
    }

    /**
     * Scans the catalog products in order and returns the first whose SKU equals sku, or null when
     * none matches. Duplicate SKUs therefore resolve to the earliest product.
     */
    public final Product findProduct(String sku) {
        Iterator iterator = ((Iterable) this.catalog.products).iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while (!CoroutineUtils2.areEqual(((Product) element).getSku(), sku));

        return (Product) element;
    }

    @Override
    public final boolean isReady() {
        // This goes through requireBillingClient, so it fails the same way when setListener has
        // not run.
        return this.requireBillingClient().isReady() && this.connected;
    }

    public final void queryPurchases() {
        // The job is stored before its completion handler is attached, so a second call made while
        // the sync runs returns here.
        if (this.pendingJob != null) {
            return;
        }
        (this.pendingJob = CoroutineUtils2.launch(CoroutineUtils2.createScope(), null, new PurchaseSyncCoroutine(this, null), 3))
                .invokeOnCompletion(new StoreCallback(this, 1));
    }

    /**
     * SKUs that are not in the catalog are dropped, so a purchase can map to an empty product
     * list. A null order ID becomes an empty string.
     */
    public final PurchaseRecord toPurchaseRecord(Purchase purchase) {
        ArrayList<Product> products = new ArrayList<>();
        for (String sku : purchase.getProducts()) {
            Product product = this.findProduct(sku);
            if (product != null) {
                products.add(product);
            }
        }

        long purchaseTime = purchase.getPurchaseTime();
        String orderId = purchase.getOrderId();
        String orderIdOrEmpty = orderId == null ? "" : orderId;
        boolean autoRenewing = purchase.isAutoRenewing();
        String purchaseToken = purchase.getPurchaseToken();
        int quantity = purchase.getQuantity();
        PurchaseState state;
        // Play states 0, 1 and 2 map one-to-one onto PurchaseState; any other value throws
        // IllegalStateException.
        switch (purchase.getPurchaseState()) {
            case 0:
                state = PurchaseState.UNSPECIFIED_STATE;
                break;
            case 1:
                state = PurchaseState.PURCHASED;
                break;
            case 2:
                state = PurchaseState.PENDING;
                break;
            default:
                throw new IllegalStateException("Unknown purchase state: " + purchase.getPurchaseState());
        }

        return new PurchaseRecord(products, purchaseTime, orderIdOrEmpty, autoRenewing, purchaseToken, quantity, state);
    }

    static {
        new Companion(null);
        debug = true;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
