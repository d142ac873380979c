/*
 * Tests, under Robolectric, how owning the no-ads product moves from the BillingClient's
 * owned-purchase lists into the subscription status, the ad gate and the drawer's upgrade item.
 * Each test seeds owned purchases, launches MainActivity through AppLaunch, and then starts a
 * store sync, either by reporting a network to the registered callbacks or by emitting a
 * foreground start. It then waits until the store has no pending job and ProfileState is idle. The
 * status is read both from PlayBillingStore.getStatus and from ProfileState's published value, and
 * its effect is checked through AdFeatures and view visibility.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static zenvetec.mirror.AppLaunch.idle;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdFeatures;
import unnamed.AppSession;
import unnamed.PlayBillingStore;
import unnamed.ProfileListener;
import unnamed.ProfileState;
import unnamed.SubscriptionStatus;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The app's start sets up Play Billing (a stand-in that answers unpaid) over the no-ads
 * product; the drawer's upgrade item opens the purchase screen, and the purchase status that
 * PlayBillingStore.getStatus decides from the owned products opens or closes the ad gate.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStatusTest {

    @After
    public void reset() {
        // Both product types are emptied because a test may seed either; a purchase left over
        // would make the next test's app start as paid.
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP, Collections.emptyList());
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.SUBS, Collections.emptyList());
        AppLaunch.reset();
    }

    private static PlayBillingStore store() {
        // The cast fails with ClassCastException if ProfileState holds any provider other than the
        // PlayBillingStore these tests inspect.
        return (PlayBillingStore) ProfileState.instance.productProvider;
    }

    /** The system reports a network to the callbacks the app registered; the store syncs. */
    private static void networkAvailable() throws InterruptedException {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The callbacks are copied first, so a callback that registers or unregisters during
        // onAvailable cannot change the collection being looped over.
        for (ConnectivityManager.NetworkCallback callback
                : new ArrayList<>(Shadows.shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        awaitSync();
    }

    /**
     * The app comes to the foreground, which makes the store sync. (Robolectric runs no
     * androidx.startup initializer, so the process lifecycle that would report it never starts.)
     */
    private static void foregroundStart() throws InterruptedException {
        // tryEmit returns false when the flow cannot take the event without suspending; asserting
        // it makes a dropped event fail here instead of timing out in awaitSync.
        assertTrue(AppSession.instance.events.tryEmit(Lifecycle.Event.ON_START));
        awaitSync();
    }

    private static void awaitSync() throws InterruptedException {
        // Polls up to 300 rounds of about 10 ms, so roughly three seconds plus looper time. Each
        // round runs idle() first, so main-thread work posted by the sync can finish. Both
        // conditions are required, because the store may be done while ProfileState is still
        // applying the result.
        for (int i = 0; i < 300; i++) {
            idle();
            if (store().pendingJob == null && ProfileState.instance.idle) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the purchase sync did not finish");
    }

    /**
     * Builds the purchase from the JSON the billing library parses. Only purchaseState varies: the
     * tests pass 0 for an owned product and 4 for the pending case.
     */
    private static Purchase noAdsPurchase(int state) throws Exception {
        return new Purchase("{\"productId\":\"no_ads\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1,"
                + "\"purchaseState\":" + state + ",\"acknowledged\":true}", "sig");
    }

    /** Opens the drawer's upgrade item and builds the purchase screen it starts. */
    private static PurchaseActivity openUpgrade(MainActivity main) {
        // The upgrade item sits in the drawer, so the drawer is opened and laid out before the
        // item is looked up.
        main.findViewById(R.id.hamburger_button).performClick();
        idle();
        View upgrade = main.findViewById(R.id.upgrade_menu_item);
        assertEquals("the upgrade item shows while ads are on", View.VISIBLE, upgrade.getVisibility());
        // Drops activities queued during launch, so the next lookup returns the one that this
        // click started.
        Shadows.shadowOf(main).clearNextStartedActivities();
        assertTrue(upgrade.performClick());
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("the upgrade item starts an activity", next);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start activities from intents; building one with the captured
        // intent runs create, start and resume, and the screen reads the same extras.
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, next).setup().get();
        idle();
        return screen;
    }

    /** The job: upgrade item -> purchase screen with the product's price; buying ends unpaid. */
    @Test
    public void upgradeItemOpensPurchaseScreenAndBuyingEndsUnpaid() throws Exception {
        MainActivity main = AppLaunch.launchMain();
        // The network lets the store load the product and its price before the screen opens, which
        // the price assertion depends on.
        networkAvailable();
        PurchaseActivity screen = openUpgrade(main);
        assertEquals(MirrorApp.NO_ADS_PRODUCT_ID, screen.getConfig().product.getSku());
        assertEquals("$0.99", ((TextView) screen.findViewById(R.id.price)).getText().toString());

        assertTrue(screen.findViewById(R.id.purchase_button).performClick());
        idle();
        // The billing flow yields no purchase, so the screen must stay open and nothing paid must
        // reach the status, the ad gate or the drawer.
        assertFalse("no purchase completes the screen", screen.isFinishing());
        assertEquals(SubscriptionStatus.FREE, ProfileState.instance.status.getValue());
        assertTrue(AdFeatures.current().isAdsEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_menu_item).getVisibility());
    }

    /** Without a network the store is not ready and the screen shows the no-internet dialog. */
    @Test
    public void withoutNetworkTheNoInternetDialogShows() throws Exception {
        MainActivity main = AppLaunch.launchMain();
        // A foreground start syncs with no network callback, so the store is not ready when the
        // purchase screen opens.
        foregroundStart();
        openUpgrade(main);
        // getLatestDialog returns the last dialog shown in the process, which here is the one the
        // purchase screen opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the no-internet dialog shows", dialog);
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.text);
        assertEquals(main.getString(R.string.localization_upgrade_error_cannot_connect_to_store), text.getText().toString());
    }

    /**
     * getStatus: an owned no-ads product is NO_ADS, which closes the ad gate and hides the item.
     * Once Play no longer reports it owned (a refund), the next sync revokes it in the same session.
     */
    @Test
    public void ownedNoAdsProductClosesTheAdGateUntilRevoked() throws Exception {
        // Seeded before launch, so the first sync already reports the product as owned.
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP,
                Collections.singletonList(noAdsPurchase(0)));
        MainActivity main = AppLaunch.launchMain();
        networkAvailable();
        assertEquals(SubscriptionStatus.NO_ADS, store().getStatus());
        assertEquals(SubscriptionStatus.NO_ADS, ProfileState.instance.status.getValue());
        assertFalse(AdFeatures.current().isAdsEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_menu_item).getVisibility());

        ArrayList<Product> revoked = new ArrayList<>();
        // The listener is added after the first sync, so only a revocation caused by the second
        // sync is recorded.
        ProfileState.instance.addListener(main, new ProfileListener() {
            public void onProductsLoaded(List products) { }
            public void onPurchaseCompleted(Product product) { }
            public void onPurchaseError(String message, int reasonCode, boolean userCancelled) { }
            public void onPurchaseRevoked(Product product) {
                revoked.add(product);
            }
        });
        // Emptying the owned list and syncing again is how these tests model a refund: getStatus
        // finds no paid product and the status drops back to FREE.
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP, Collections.emptyList());
        networkAvailable();
        assertEquals(1, revoked.size());
        assertEquals(SubscriptionStatus.FREE, ProfileState.instance.status.getValue());
        assertTrue(ProfileState.instance.pending.contains(revoked.get(0)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_menu_item).getVisibility());
        // The running MainActivity keeps its layout; a fresh one checks the ad gate when created,
        // and one child in ads_container shows the banner came back.
        MainActivity next = AppLaunch.startMain().get();
        assertEquals("the next main screen has the banner", 1,
                ((ViewGroup) next.findViewById(R.id.ads_container)).getChildCount());
    }

    /** getStatus: a pending purchase is not paid, so the app stays FREE with ads on. */
    @Test
    public void pendingPurchaseDoesNotCount() throws Exception {
        // State 4 is the pending case, so getStatus must not count the product as paid.
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP,
                Collections.singletonList(noAdsPurchase(4)));
        AppLaunch.launchMain();
        networkAvailable();
        assertEquals(SubscriptionStatus.FREE, store().getStatus());
        assertEquals(SubscriptionStatus.FREE, ProfileState.instance.status.getValue());
        assertTrue(AdFeatures.current().isAdsEnabled());
    }
}
