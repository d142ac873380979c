/*
 * Drives the free app's ad paths on Robolectric's paused main looper. Each test launches
 * MainActivity through AppLaunch with a front camera, then advances the looper by two seconds so
 * loads and posted work finish before the asserts. Ads are observed in three ways: the latest
 * dialog when it is a showing FullScreenAdDialog, a shown "Ad" text in the view tree, and
 * AppOpenAdManager's static fields. These statics, zz0.failLoads, the owned test purchases and the
 * profile all outlive a test's Application. So setUp and tearDown reset them, and tests that
 * change the load failure or the purchases do it before launch().
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import ads_mobile_sdk.FullScreenAdDialog;
import ads_mobile_sdk.zz0;
import unnamed.AdsSetup;
import unnamed.AppOpenAdManager;
import unnamed.FollowUpAdController;
import unnamed.PreferencesStore;
import unnamed.BannerAdView;
import unnamed.ClickHandler;
import unnamed.DefaultPreferencesStore;
import unnamed.InterstitialAdController;
import unnamed.InterstitialPromoManager;
import unnamed.InstallCallbackAdapter;
import unnamed.PlayBillingStore;
import unnamed.ProductCatalog;
import unnamed.ProfileState;
import unnamed.PurchaseRules;
import unnamed.SettingsRepository;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.GalleryActivity;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * Ads for a free user from the app's start: the banner, the app-open ad on return, the exit
 * interstitial and the promotion after it, the gallery's native ad; a failed load; none after the no-ads purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        MainLoopGuard.drop();
        // Reset on both sides of a test, so state left behind by a test class without this
        // tearDown cannot leak in.
        resetAppOpen();
    }

    @After
    public void tearDown() throws Exception {
        // Set by failedLoadsLeaveTheAppWorking; cleared so later tests load ads normally.
        zz0.failLoads = false;
        resetAppOpen();
        // Undoes the owned purchase from noAdsPurchaseShowsNone, so the next test starts as a free
        // user.
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP, Collections.emptyList());
        AppLaunch.reset();
    }

    /** AppOpenAdManager keeps its state in statics, which outlive each test's Application. */
    private static void resetAppOpen() {
        AppOpenAdManager.ad = null;
        AppOpenAdManager.isLoading = false;
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.skipNextShow = false;
        AppOpenAdManager.loadTime = 0;
        AppOpenAdManager.lastDisplayTime = 0;
        AppOpenAdManager.currentActivity = null;
    }

    private static ActivityController<MainActivity> launch() throws ReflectiveOperationException {
        AppLaunch.frontCameraGranted();
        ActivityController<MainActivity> controller = AppLaunch.startMain();
        // startMain only runs tasks that are due now; this two-second advance also runs delayed
        // ones.
        idle();
        return controller;
    }

    private static void idle() {
        // idleFor moves the paused looper's clock forward two seconds and runs every task due by
        // then, including delayed ones that a plain idle() leaves queued.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The full-screen ad on screen, or null. */
    private static FullScreenAdDialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can be one that was already dismissed, so only a full-screen ad that
        // is still showing counts.
        return dialog instanceof FullScreenAdDialog && dialog.isShowing() ? (FullScreenAdDialog) dialog : null;
    }

    /** A shown view marked "Ad" under root, or null. */
    private static TextView adLabel(View root) {
        // contentEquals compares characters, so a spanned text reading "Ad" matches too. isShown
        // requires the view and all its ancestors to be visible and attached.
        if (root instanceof TextView && "Ad".contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        // The search is depth-first in child order and the first match wins; null means there is
        // no shown label anywhere below root.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = adLabel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void leaveAndReturn(ActivityController<MainActivity> controller) {
        // Stops and then starts without restart(), the way the app goes to the background and
        // comes back. The idle in between lets work posted on stop run first.
        controller.pause().stop();
        idle();
        controller.start().resume();
        idle();
    }

    @Test
    public void bannerFillsItsContainer() throws Exception {
        MainActivity activity = launch().get();
        ViewGroup container = activity.findViewById(R.id.ads_container);
        assertEquals(1, container.getChildCount());
        BannerAdView banner = (BannerAdView) container.getChildAt(0);
        assertNotNull("the loaded banner is shown", adLabel(banner));
        // A positive height shows the container is laid out around the loaded banner and not
        // collapsed.
        assertTrue(container.getHeight() > 0);
        assertEquals("the banner takes the container's width", container.getWidth(), banner.currentAdView.getWidth());
    }

    @Test
    public void appOpenAdShowsOnReturnToTheAppAndCloses() throws Exception {
        ActivityController<MainActivity> controller = launch();
        // The first start only loads an app-open ad; it is shown on a later return.
        assertNull("not on the first start", shownAd());
        assertNotNull("the first start loads one", AppOpenAdManager.ad);

        leaveAndReturn(controller);
        FullScreenAdDialog ad = shownAd();
        assertNotNull("returning shows the app-open ad", ad);

        // Clicking the close button is the user's dismissal. The idle lets the dismissal and the
        // next load run before the checks.
        ad.closeButton.performClick();
        idle();
        assertNull(shownAd());
        assertFalse(AppOpenAdManager.isShowingAd);
        // Unlike the exit interstitial, closing this ad leaves the screen running.
        assertFalse(controller.get().isFinishing());
        assertNotNull("the next one is loaded", AppOpenAdManager.ad);
    }

    /** The screen turns after a return to the app (restart(): recreate() then knows the screen is started again). */
    @Test
    public void turningTheScreenShowsNoAppOpenAd() throws Exception {
        ActivityController<MainActivity> controller = launch();
        controller.pause().stop();
        idle();
        controller.restart().resume();
        idle();
        // The return shows the app-open ad, so shownAd() is not null here. Closing it first means
        // isShowingAd after recreate() reflects only the recreate.
        shownAd().closeButton.performClick();
        idle();

        // recreate() destroys and rebuilds the activity, as a configuration change does.
        controller.recreate();
        idle();
        assertFalse("a turn of the screen is no return to the app", AppOpenAdManager.isShowingAd);
    }

    @Test
    public void exitInterstitialShowsAndItsDismissFinishesTheExit() throws Exception {
        MainActivity activity = launch().get();
        // The dispatcher runs the back callbacks MainActivity registered, as a system back would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        FullScreenAdDialog ad = shownAd();
        assertNotNull("back on the mirror shows the exit interstitial", ad);
        // Finishing does not start while the ad is up; it starts only when the ad is dismissed, as
        // the check after the close shows.
        assertFalse("the screen waits for the ad", activity.isFinishing());

        ad.closeButton.performClick();
        idle();
        assertTrue("dismissing the ad completes the exit", activity.isFinishing());
    }

    @Test
    public void galleryListCarriesTheNativeAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers FakeMediaStore under the media store's authority, so the gallery's image query
        // is answered by it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Both read permissions are granted, which covers whichever one the gallery checks at the
        // test's SDK level.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The one picture the grid should show, inserted before the gallery starts and runs its
        // query.
        putImage(app, "mir_1.jpg");
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Polls up to 300 times with 10 ms sleeps, about 3 s, until the adapter holds the picture
        // and the ad. Each sleep gives the background load time, and idle() runs what it posts
        // back.
        for (int i = 0; i < 300 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() < 2); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("one picture and the ad after it", 2, grid.getAdapter().getItemCount());
        assertEquals("the native view type", 1, grid.getAdapter().getItemViewType(1));
        // Robolectric draws nothing on its own. An exact 900 by 1600 measure and layout make the
        // grid create and bind its children; without them getChildAt(1) is null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        // Child 1 is the ad item, because the laid-out grid starts at position 0.
        TextView headline = grid.getChildAt(1).findViewById(R.id.ad_headline);
        assertNotNull(headline);
        assertEquals("Test Ad", headline.getText().toString());
    }

    private static void putImage(Application app, String name) throws Exception {
        // The picture file goes into MirrorPlus under the public Pictures folder, and its path is
        // stored in the row's DATA column below.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MirrorPlus");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATA, file.getPath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void failedLoadsLeaveTheAppWorking() throws Exception {
        // Set before launch() so that even the first banner, app-open and interstitial loads fail.
        zz0.failLoads = true;
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertNull("no banner", adLabel(activity.findViewById(R.id.ads_container)));
        // After the failure, the loading flag is left cleared.
        assertFalse(AppOpenAdManager.isLoading);

        leaveAndReturn(controller);
        assertNull("no app-open ad", shownAd());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull("no interstitial", shownAd());
        assertTrue("the exit goes on without it", activity.isFinishing());
    }

    @Test
    public void noAdsPurchaseShowsNone() throws Exception {
        Product noAds = new Product.Purchase("no_ads");
        PlayBillingStore store = new PlayBillingStore(new ProductCatalog(Arrays.asList(noAds), noAds,
                Collections.emptyList()), new PurchaseRules(new DefaultPreferencesStore()));
        // The store becomes the profile's product provider and reports through an
        // InstallCallbackAdapter on the same profile, before any purchase is queried.
        ProfileState.instance.productProvider = store;
        store.setListener(new InstallCallbackAdapter(ProfileState.instance));
        BillingClient.setOwnedPurchasesForTest(BillingClient.ProductType.INAPP, Collections.singletonList(
                new Purchase("{\"productId\":\"no_ads\",\"purchaseToken\":\"t\",\"purchaseTime\":1,"
                        + "\"purchaseState\":0,\"acknowledged\":true}", "sig")));
        // The owned purchase is queried and delivered during the idle, all before launch(), so the
        // app starts already knowing about it.
        store.queryPurchases();
        idle();

        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Zero children means no banner view is added at all. failedLoadsLeaveTheAppWorking only
        // checks for a missing "Ad" label.
        assertEquals("no banner", 0, ((ViewGroup) activity.findViewById(R.id.ads_container)).getChildCount());
        leaveAndReturn(controller);
        assertNull("no app-open ad", shownAd());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull("no interstitial", shownAd());
        assertTrue(activity.isFinishing());
    }

    /** The rules of the app-open ad: one skip after a store/web visit, one ad at a time, 4 hours of freshness. */
    @Test
    public void appOpenAdRules() throws Exception {
        MainActivity activity = launch().get();
        assertNotNull(AppOpenAdManager.ad);

        // After ClickHandler(2) runs, the next showAdIfAvailable shows nothing and the one after
        // it shows the ad.
        new ClickHandler(2).run();
        AppOpenAdManager.showAdIfAvailable(activity);
        assertNull("the return from the store is not an app open", shownAd());

        AppOpenAdManager.showAdIfAvailable(activity);
        FullScreenAdDialog first = shownAd();
        assertNotNull("the skip counts once", first);
        AppOpenAdManager.showAdIfAvailable(activity);
        // The repeated call opened no new dialog, so the latest one is still the first ad.
        assertSame("one ad at a time", first, ShadowDialog.getLatestDialog());
        first.closeButton.performClick();
        idle();

        // Backdates the load by exactly 4 hours, 14,400,000 ms, so an ad of exactly that age
        // counts as stale.
        AppOpenAdManager.loadTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000L;
        AppOpenAdManager.showAdIfAvailable(activity);
        assertNull("a 4-hour-old ad is not shown", shownAd());
        // The stale ad is not shown; a new load starts instead, and the idle below completes it.
        assertTrue("a new one is requested", AppOpenAdManager.isLoading);
        idle();
        assertFalse(AppOpenAdManager.isLoading);
        AppOpenAdManager.showAdIfAvailable(activity);
        assertNotNull(shownAd());
    }

    /** The promotion that follows the interstitial (its storage is read and set through it). */
    private static InterstitialPromoManager promo() {
        return (InterstitialPromoManager) InterstitialAdController.instance.host.followUp;
    }

    /** Sets the launch count that the promotion's first-show rule reads. */
    private static void setLaunchCount(int count) {
        SettingsRepository launches = promo().promoState.sessionInfo;
        // putInt takes the value first and the key second; the key here is the launch-count key
        // from the same repository.
        launches.store.putInt(count, launches.keys.getLaunchCountKey());
    }

    @Test
    public void promotionFollowsTheInterstitialAndCloses() throws Exception {
        MainActivity activity = launch().get();
        // Two launches meet the first-show rule. The count is set after launch(), once the
        // promotion exists.
        setLaunchCount(2);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        shownAd().closeButton.performClick();
        idle();

        // The promotion opens as an InteractionDialog activity. Robolectric only records the start
        // without running it, so the activity is built below from the same intent.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the promotion follows the dismissed interstitial", started);
        assertEquals(InteractionDialog.class.getName(), started.getComponent().getClassName());
        InteractionDialog promo = Robolectric.buildActivity(InteractionDialog.class, started).setup().get();
        idle();
        // RedistButton hands its click listener to its inner button.
        ((ViewGroup) promo.findViewById(R.id.button_confirm)).getChildAt(0).performClick();
        idle();
        assertTrue("its button dismisses it", promo.isFinishing());
        // The show counter is 1 after one promotion was shown and closed.
        assertEquals(1, promo().promoState.settings.getInt(0, "interstitial-promo-show-counter"));
    }

    /** The promotion's rules: 2 launches before the first show, then 4 interstitials, at most 2 shows. */
    @Test
    public void promotionRules() throws Exception {
        launch();
        PreferencesStore store = promo().promoState.settings;
        FollowUpAdController promo = promo();
        setLaunchCount(1);
        assertFalse("not before the second launch", promo.isReady());
        setLaunchCount(2);
        assertTrue(promo.isReady());

        // Records a show made now with a counter of 1, so the rule about interstitials after a
        // show governs the next checks.
        store.putLong(System.currentTimeMillis(), "interstitial-promo-shown-date");
        store.putInt(1, "interstitial-promo-show-counter");
        // Three interstitials leave it one short of the four needed; the fourth, below, makes it
        // ready.
        for (int i = 0; i < 3; i++) {
            promo.onAdShown();
        }
        assertFalse("after a show, 4 interstitials first", promo.isReady());
        promo.onAdShown();
        assertTrue(promo.isReady());
        // A counter of 2 reaches the cap even though the interstitial count is met.
        store.putInt(2, "interstitial-promo-show-counter");
        assertFalse("at most 2 shows", promo.isReady());
    }
}
