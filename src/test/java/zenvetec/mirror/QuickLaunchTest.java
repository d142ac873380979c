/*
 * Checks the quick-settings tile and the quick-launch notification under Robolectric. The tile
 * test gives TileService a proxy for the hidden IQSService whose startActivity sends the
 * PendingIntent it receives, then reads the started intent from the application shadow. The
 * notification tests switch QuickLaunchService on and off in four ways: directly, through boot
 * broadcasts, through the drawer switch and through the notification's own action broadcasts. Each
 * check counts posted notifications through ShadowNotificationManager. One test swaps the static
 * LogSink.logger for a recording CrashReporter and restores it in finally.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.service.quicksettings.TileService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.CrashReporter;
import unnamed.LogSink;
import unnamed.QuickLaunchService;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.MirrorDrawerSwitchItem;
import zenvetec.mirror.view.activity.MainActivity;

/** The quick-settings tile opens the mirror; the quick-launch notification follows its switch and boot. */
@RunWith(RobolectricTestRunner.class)
public class QuickLaunchTest {

    @After
    public void oneProfilePerProcess() {
        // AppLaunch state is static, so it is reset after every test in the process.
        AppLaunch.reset();
    }

    @Test
    public void tileClickStartsMainActivity() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        // Only created, never bound, so the system side must be set by hand below.
        MirrorTileService tile = Robolectric.buildService(MirrorTileService.class).create().get();
        // From API 34 the tile hands a PendingIntent to the system's IQSService, which sends it.
        // Stand in for that system side (the service is normally attached in onBind).
        Class<?> qs = Class.forName("android.service.quicksettings.IQSService");
        // Implements IQSService through a dynamic proxy, since the interface is hidden from the
        // test's compile classpath.
        Object system = Proxy.newProxyInstance(qs.getClassLoader(), new Class<?>[] {qs}, (proxy, method, args) -> {
            // Only startActivity with a PendingIntent as its second argument does work: it sends
            // the intent, which Robolectric records as a started activity.
            if (method.getName().equals("startActivity") && args.length == 2 && args[1] instanceof PendingIntent) {
                ((PendingIntent) args[1]).send();
            }
            // Every other call returns false for a boolean result and null otherwise.
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : null;
        });
        // Reflection writes the proxy into TileService's private mService field; setAccessible is
        // needed because the field is not public.
        Field service = TileService.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(tile, system);

        tile.onClick();
        // Runs the work the click and the sent PendingIntent posted.
        idle();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the tile starts an activity", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries allow_start_activity set to true.
        assertTrue(started.getBooleanExtra("allow_start_activity", false));
    }

    @Test
    public void quickLaunchNotificationFollowsSwitchAndBoot() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = Shadows.shadowOf(manager);
        // Starting from zero makes the counts below exact.
        assertEquals(0, notifications.size());

        QuickLaunchService.setEnabled(true);
        assertEquals("switching on posts the notification", 1, notifications.size());
        // The switch is also stored in the preferences.
        assertTrue(QuickLaunchService.getPreferences().isEnabled());

        QuickLaunchService.setEnabled(false);
        assertEquals("switching off removes it", 0, notifications.size());

        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // A boot broadcast while switched off must post nothing.
        app.sendBroadcast(boot);
        idle();
        assertEquals("switched off: no notification after boot", 0, notifications.size());

        QuickLaunchService.setEnabled(true);
        manager.cancelAll(); // a reboot clears the shown notifications
        assertEquals(0, notifications.size());
        // Switched on, the boot receiver posts the notification again.
        app.sendBroadcast(boot);
        idle();
        assertEquals("switched on: posted again after boot", 1, notifications.size());
    }

    /** While charging, the notification shows the charger's speed from the charging current. */
    @Test
    public void notificationShowsAFastCharger() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        // A sticky ACTION_BATTERY_CHANGED at level 50 of scale 100, charging on AC, is returned at
        // once to anyone registering for that action.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // CURRENT_NOW is in microamperes, so 1,500,000 means 1.5 A; the assertions below expect
        // that current to read as an ultra-fast charger.
        Shadows.shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000);

        QuickLaunchService.setEnabled(true);
        // The first notification posted is the quick-launch one.
        Notification shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The sub text names the charger speed, and the small icon is the fast-charge one.
        assertEquals(app.getString(R.string.ultra_fast_charger), shown.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals(R.drawable.ic_charge_fast, shown.getSmallIcon().getResId());
    }

    /** The drawer's quick-launch switch posts the notification and removes it. */
    @Test
    public void drawerSwitchPostsAndRemovesNotification() throws Exception {
        // Grants a front camera so the main screen can start.
        Application app = AppLaunch.frontCameraGranted();
        MainActivity activity = AppLaunch.startMain().get();
        // The drawer holds the quick-launch switch.
        activity.findViewById(R.id.hamburger_button).performClick();
        idle();

        ShadowNotificationManager notifications = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        MirrorDrawerSwitchItem item = activity.findViewById(R.id.quick_launch_menu_item);
        assertNotNull(item);
        assertFalse("off until switched on", item.isChecked());
        assertEquals(0, notifications.size());

        // performClick returns true when a click listener ran.
        assertTrue(item.performClick());
        idle();
        assertTrue(item.isChecked());
        assertTrue(QuickLaunchService.getPreferences().isEnabled());
        assertEquals("switched on: the notification is posted", 1, notifications.size());

        // A second click turns the switch, the preference and the notification off again.
        assertTrue(item.performClick());
        idle();
        assertFalse(item.isChecked());
        assertFalse(QuickLaunchService.getPreferences().isEnabled());
        assertEquals("switched off: the notification is removed", 0, notifications.size());
    }

    /** The notification's button broadcasts reach the receiver, which flips the button and logs. */
    @Test
    public void notificationButtonBroadcastsReachReceiver() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // The previous logger is kept so finally can put it back, since the field is static.
        CrashReporter previous = LogSink.logger;
        // Records events and log lines; exceptions and properties are ignored.
        LogSink.logger = new CrashReporter() {
            @Override public void log(String message) { lines.add(message); }
            @Override public void recordException(Throwable throwable) { }
            @Override public void logEvent(String name) { events.add(name); }
            @Override public void setProperty(String key, String value) { }
        };
        try {
            ShadowNotificationManager notifications = Shadows.shadowOf(
                    (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            QuickLaunchService.setEnabled(true);
            assertEquals(1, notifications.size());
            // Before any button press the action offers to enable.
            assertEquals(app.getString(R.string.quick_launch_enable), buttonTitle(notifications));

            // setPackage makes the broadcast explicit, so it reaches this app's registered
            // receiver.
            app.sendBroadcast(new Intent(QuickLaunchService.ACTION_ENABLE).setPackage(app.getPackageName()));
            idle();
            assertFalse("enable: the light is on", QuickLaunchService.active);
            assertEquals(1, notifications.size());
            // After ACTION_ENABLE the notification is replaced, not added, and its button now
            // offers disable.
            assertEquals("enable: the button now offers to switch off",
                    app.getString(R.string.quick_launch_disable), buttonTitle(notifications));
            // Each press logs one NotificationFlashlightButtonClick event and a line with the new
            // state.
            assertEquals(1, events.size());
            assertEquals("NotificationFlashlightButtonClick", events.get(0));
            assertTrue(lines.contains("NotificationFlashlightButtonClick: Enabled=true"));

            // ACTION_DISABLE brings the button title back to enable.
            app.sendBroadcast(new Intent(QuickLaunchService.ACTION_DISABLE).setPackage(app.getPackageName()));
            idle();
            assertTrue("disable: back to rest", QuickLaunchService.active);
            assertEquals(app.getString(R.string.quick_launch_enable), buttonTitle(notifications));
            assertEquals(2, events.size());
            assertEquals("NotificationFlashlightButtonClick", events.get(1));
            assertTrue(lines.contains("NotificationFlashlightButtonClick: Enabled=false"));
        } finally {
            // Restored even when an assertion fails, so later tests log normally.
            LogSink.logger = previous;
        }
    }

    private static String buttonTitle(ShadowNotificationManager notifications) {
        // Reads the first action of the first posted notification; asserting actions first makes a
        // missing button fail clearly instead of throwing.
        Notification shown = notifications.getAllNotifications().get(0);
        assertNotNull(shown.actions);
        return String.valueOf(shown.actions[0].title);
    }
}
