package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig;
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;

import unnamed.AdFeatures;
import unnamed.DefaultPreferencesStore;
import unnamed.InstallCallbackAdapter;
import unnamed.PlayBillingStore;
import unnamed.ProductCatalog;
import unnamed.ProfileState;
import unnamed.PurchaseRules;
import unnamed.SubscriptionStatus;
import zenvetec.mirror.free.R;

/**
 * The purchase status as the Play Billing store decides it after a sync, and the ad gate that
 * follows it. Nothing in the tree creates the store, so it is built as its constructor and the
 * catalog expect and joined to the profile the application created.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStatusTest {

    private final Product noAds = new Product.Purchase("no_ads");
    private final Product premium = new Product.Subscription.Monthly("premium_monthly");
    private PlayBillingStore store;

    @Before
    public void connectStore() throws Exception {
        MainLoopGuard.drop();
        ProfileState profile = ProfileState.instance;
        ProductCatalog catalog = new ProductCatalog(Arrays.asList(noAds, premium), noAds,
                Collections.singletonList(premium));
        PurchaseRules rules = new PurchaseRules(new DefaultPreferencesStore());
        store = new PlayBillingStore(catalog, rules);
        profile.productProvider = store;
        profile.store = rules;
        store.setListener(new InstallCallbackAdapter(profile));
    }

    @After
    public void reset() {
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP, Collections.emptyList());
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.SUBS, Collections.emptyList());
        ProfileState.instance = null;
    }

    private void sync() {
        store.queryPurchases();
        for (int i = 0; i < 20 && !ProfileState.instance.idle; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the sync finished", ProfileState.instance.idle);
    }

    private static Purchase noAdsPurchase(int state) throws Exception {
        return new Purchase("{\"productId\":\"no_ads\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1,"
                + "\"purchaseState\":" + state + ",\"acknowledged\":true}", "sig");
    }

    @Test
    public void nothingOwnedIsFreeWithAds() {
        sync();
        assertEquals(SubscriptionStatus.FREE, store.getStatus());
        assertEquals(SubscriptionStatus.FREE, ProfileState.instance.status.getValue());
        assertTrue(AdFeatures.current().isAdsEnabled());
    }

    @Test
    public void ownedNoAdsProductClosesTheAdGate() throws Exception {
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP,
                Collections.singletonList(noAdsPurchase(0)));
        sync();
        assertEquals(SubscriptionStatus.NO_ADS, store.getStatus());
        assertEquals(SubscriptionStatus.NO_ADS, ProfileState.instance.status.getValue());
        assertFalse(AdFeatures.current().isAdsEnabled());
    }

    @Test
    public void pendingPurchaseDoesNotCount() throws Exception {
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP,
                Collections.singletonList(noAdsPurchase(4)));
        sync();
        assertEquals(SubscriptionStatus.FREE, store.getStatus());
        assertEquals(SubscriptionStatus.FREE, ProfileState.instance.status.getValue());
        assertTrue(AdFeatures.current().isAdsEnabled());
    }

    /** The config names a flow factory by class; the app has none of its own. */
    static final class Flow implements com.app.core.android.purchase.PurchaseFlowFactory {
    }

    @Test
    public void purchaseScreenOpensWithTheProductAndItsStorePrice() {
        PurchaseFlowConfig config = new PurchaseFlowConfig(Flow.class, new InAppProduct.Purchase("no_ads"), R.string.app_name);
        Intent intent = new PurchaseActivity.Contract().createIntent(RuntimeEnvironment.getApplication(), config);
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        sync();
        assertEquals("no_ads", activity.getConfig().product.getSku());
        assertEquals("$0.99", ((TextView) activity.findViewById(R.id.price)).getText().toString());
    }
}
