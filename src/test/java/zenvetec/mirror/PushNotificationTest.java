/*
 * Tests marketing push under Robolectric from broadcast to notification tap. start builds the
 * Application with camera granted and a validated network, then attaches the manifest's content
 * providers itself, so Firebase and WorkManager initialize as they would on a device. deliver
 * turns a Bundle shaped by message into the broadcast that FCM's receiver takes, then creates and
 * starts the service that the receiver asks for. That service enqueues work tagged with the
 * worker's class name, and awaitNotification polls until the worker has posted. The After hook
 * clears process-wide singletons, so each test's Application gets its own WorkManager and startup
 * instances.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;

import androidx.startup.AppInitializer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Marketing push: a message that FCM hands to the manifest's messaging service
 * (NotificationPromotionService) enqueues NotificationWorker, which posts the notification; its
 * tap opens the app, or the message's link for "open_link".
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * WorkManager tags every request with its worker's class name, so this string finds the
     * enqueued notification work by tag.
     */
    private static final String WORKER = "com.zenrolio.marketing.service.worker.NotificationWorker";

    @After
    public void oneProfilePerProcess() throws Exception {
        AppLaunch.reset();
        // WorkManager and androidx.startup keep their instance for the process: the next test's
        // Application starts its own.
        WorkManagerImpl.setDelegate(null);
        // The default instance sits in a private static field with no public reset; if it stayed
        // set, getInstance would return the previous test's WorkManager bound to an old
        // Application.
        Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
        // AppInitializer also caches itself statically; once cleared, the next test's
        // androidx.startup provider initializes again against the new Application.
        Field startup = AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
    }

    @Test
    public void openLinkMessageIsPostedAndItsTapOpensTheLink() throws Exception {
        Application app = start();
        deliver(message("open_link", "https://example.com/offer", "Spring sale", "Half price today"));
        // Exactly one request proves the service enqueued the worker once for one message.
        assertEquals("the message enqueues the worker", 1, notificationWork(app).size());

        Notification posted = awaitNotification(app);
        assertEquals("marketing", posted.getChannelId());
        assertEquals("Spring sale", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", posted.extras.getString(Notification.EXTRA_TEXT));

        // The tap: the app's launcher activity starts with the message's type and link, and the
        // provider's activity callbacks open the link from there.
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        // Comparing components rather than whole intents allows the tap to add the message's
        // extras on top of the launch target.
        Intent launch = AppLaunch.launchIntent();
        assertEquals(launch.getComponent(), tap.getComponent());
        // Building the launcher activity with the tap intent runs its lifecycle, and the
        // provider's activity callbacks can then start the ACTION_VIEW activity checked below.
        Robolectric.buildActivity(launcher(launch), tap).setup();
        Intent opened = nextStartedWith(app, Intent.ACTION_VIEW);
        assertNotNull("the tap opens the link", opened);
        assertEquals(Uri.parse("https://example.com/offer"), opened.getData());
    }

    @Test
    public void defaultMessageOpensTheAppAndIncompleteMessagesAreDropped() throws Exception {
        Application app = start();
        deliver(message("default", null, null, null)); // data only: no notification payload
        // The first message has a type but no title, so message adds no notification keys; the
        // second has notification keys but no type. Neither should enqueue work.
        deliver(message(null, null, "No type", "Dropped"));
        assertTrue("messages without a notification or a known type are dropped", notificationWork(app).isEmpty());

        deliver(message("default", null, "News", "A new mirror mode"));
        Notification posted = awaitNotification(app);
        assertEquals("A new mirror mode", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        Intent launch = AppLaunch.launchIntent();
        assertEquals("the tap opens the app", launch.getComponent(), tap.getComponent());
        assertNull("without a link to open", tap.getStringExtra("click_link"));
    }

    @Test
    public void aSecondLinkMessageTapOpensItsOwnLink() throws Exception {
        Application app = start();
        deliver(message("open_link", "https://example.com/first", "First", "Old offer"));
        awaitNotification(app);
        deliver(message("open_link", "https://example.com/second", "Second", "New offer"));
        Notification posted = awaitNotification(app);
        // awaitNotification returns the notification at index 0, which may still show the first
        // message. This polls up to 200 times 50 ms until it carries the second title.
        for (int i = 0; i < 200 && !"Second".equals(posted.extras.getString(Notification.EXTRA_TITLE)); i++) {
            Thread.sleep(50);
            posted = awaitNotification(app);
        }
        assertEquals("Second", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        // The tap must carry the second link; extras left over from the first message's intent
        // would fail here.
        assertEquals("https://example.com/second", tap.getStringExtra("click_link"));
    }

    /** The app as a phone runs it: a front camera, camera granted, a validated network. */
    private static Application start() throws Exception {
        Application app = AppLaunch.frontCameraGranted();
        // WorkManager runs work only in the app's default process, named in its ApplicationInfo.
        if (app.getApplicationInfo().processName == null) {
            // On Android a package's default process name is its package name, which is what
            // WorkManager checks before it runs work.
            app.getApplicationInfo().processName = app.getPackageName();
        }
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // As the system does, start the manifest's content providers with the Application as
        // their context, highest initOrder first: FirebaseWrappedInitProvider, and androidx.startup's,
        // which initializes WorkManager.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // Sorting descending by initOrder matches the order the system uses to start providers;
        // the subtraction is safe for the small values involved.
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            // Each provider is created through its no-argument constructor; attachInfo sets its
            // context and calls onCreate, as the system does at process start.
            Class.forName(provider.name).asSubclass(ContentProvider.class).getDeclaredConstructor()
                    .newInstance().attachInfo(app, provider);
        }
        return app;
    }

    /** A push message as FCM hands it over: notification payload keys and data fields. */
    private static Bundle message(String type, String link, String title, String body) {
        Bundle bundle = new Bundle();
        // Notification keys are written only when a title is given, so a null title yields a
        // data-only message.
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        if (type != null) {
            bundle.putString("type", type);
        }
        if (link != null) {
            bundle.putString("click_link", link);
        }
        return bundle;
    }

    /**
     * As Play services hands a message over: its broadcast (a high-priority one, sent in the
     * foreground) reaches FCM's receiver in the manifest, which starts the app's MESSAGING_EVENT
     * service; the service takes the queued message and handles it on its own thread.
     */
    private static void deliver(Bundle bundle) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers, so only FCM's receiver in the
        // manifest handles it.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtras(bundle).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        idle();
        Intent event = Shadows.shadowOf(app).getNextStartedService();
        // The receiver may start the service off the main thread, so this polls up to 100 times 20
        // ms; if no service starts, event stays null and the next line fails.
        for (int i = 0; event == null && i < 100; i++, event = Shadows.shadowOf(app).getNextStartedService()) {
            Thread.sleep(20);
        }
        assertEquals("com.google.firebase.MESSAGING_EVENT", event.getAction());
        // The service class comes from the intent's component, so whichever service the manifest
        // registers for the action is built.
        Service service = Robolectric.buildService(
                Class.forName(event.getComponent().getClassName()).asSubclass(Service.class), event).create().get();
        service.onStartCommand(event, 0, 1);
        // The service stops itself once the message is handled.
        for (int i = 0; !Shadows.shadowOf(service).isStoppedBySelf() && i < 100; i++) {
            Thread.sleep(20);
        }
    }

    private static List<WorkInfo> notificationWork(Application app) throws Exception {
        // get() blocks on the returned future until WorkManager's database answers.
        return WorkManager.getInstance(app).getWorkInfosByTag(WORKER).get();
    }

    /** WorkManager runs the worker on its own threads once the network constraint is met. */
    private static Notification awaitNotification(Application app) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 200 rounds of 50 ms, so about ten seconds. Each round runs idle() so main-thread
        // steps of the work can proceed.
        for (int i = 0; i < 200; i++) {
            idle();
            if (!Shadows.shadowOf(manager).getAllNotifications().isEmpty()) {
                return Shadows.shadowOf(manager).getAllNotifications().get(0);
            }
            Thread.sleep(50);
        }
        // The failure message includes the work infos, so the state the work reached shows in the
        // report.
        throw new AssertionError("the worker posted no notification; work: " + notificationWork(app));
    }

    private static Intent nextStartedWith(Application app, String action) {
        // Each call removes one activity from the queue, so activities before the match are
        // discarded and later ones stay queued.
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if (action.equals(started.getAction())) {
                return started;
            }
        }
        return null;
    }

    private static Class<? extends android.app.Activity> launcher(Intent launch) throws ClassNotFoundException {
        return Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
    }
}
