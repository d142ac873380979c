package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.TileService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.ProfileState;
import unnamed.QuickLaunchService;
import zenvetec.mirror.view.activity.MainActivity;

/** The quick-settings tile opens the mirror; the quick-launch notification follows its switch and boot. */
@RunWith(RobolectricTestRunner.class)
public class QuickLaunchTest {

    @After
    public void oneProfilePerProcess() {
        ProfileState.instance = null;
    }

    @Test
    public void tileClickStartsMainActivity() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        MirrorTileService tile = Robolectric.buildService(MirrorTileService.class).create().get();
        // From API 34 the tile hands a PendingIntent to the system's IQSService, which sends it.
        // Stand in for that system side (the service is normally attached in onBind).
        Class<?> qs = Class.forName("android.service.quicksettings.IQSService");
        Object system = Proxy.newProxyInstance(qs.getClassLoader(), new Class<?>[] {qs}, (proxy, method, args) -> {
            if (method.getName().equals("startActivity") && args.length == 2 && args[1] instanceof PendingIntent) {
                ((PendingIntent) args[1]).send();
            }
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : null;
        });
        Field service = TileService.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(tile, system);

        tile.onClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the tile starts an activity", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("allow_start_activity", false));
    }

    @Test
    public void quickLaunchNotificationFollowsSwitchAndBoot() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = Shadows.shadowOf(manager);
        assertEquals(0, notifications.size());

        QuickLaunchService.setEnabled(true);
        assertEquals("switching on posts the notification", 1, notifications.size());
        assertTrue(QuickLaunchService.getPreferences().isEnabled());

        QuickLaunchService.setEnabled(false);
        assertEquals("switching off removes it", 0, notifications.size());

        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        app.sendBroadcast(boot);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("switched off: no notification after boot", 0, notifications.size());

        QuickLaunchService.setEnabled(true);
        manager.cancelAll(); // a reboot clears the shown notifications
        assertEquals(0, notifications.size());
        app.sendBroadcast(boot);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("switched on: posted again after boot", 1, notifications.size());
    }
}
