/*
 * Decides where the app starts: while the remote config is neither fetched nor activated it shows
 * a splash layout and waits a fixed delay, otherwise it moves on at once. navigateToNextScreen
 * then picks MainActivity or DashboardActivity from the start-screen experiment variant, and a
 * fetch is started before super.onCreate whenever the fetched flag is not set.
 */
package zenvetec.mirror.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import core.app.ui.listener.SplashDelayRunnable;
import core.app.util.flags.SplashFlags;
import core.app.util.remote.config.RemoteConfigListener;
import core.app.util.remote.config.RemoteConfigState;
import core.app.util.remote.config.StartScreenExperiment;

import k0.b.k.h;

import kotlin.NoWhenBranchMatchedException;

import l0.a.a.r;
import l0.f.b.c.s.e;
import l0.f.b.c.s.f;

import zenvetec.mirror.free.R;

public final class SplashActivity extends h {
    /**
     * Splash wait in milliseconds, 4000 or four seconds, used only by onCreate's postDelayed.
     */
    public final long splashDelayMillis;

    public SplashActivity() {
        splashDelayMillis = 4000L;
    }

    public static final void openNextScreen(SplashActivity activity) {
        activity.navigateToNextScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SplashFlags prefs = RemoteConfigState.flags;
        if (!prefs.getPreferences().b(prefs.configFetchedKey, false)) {
            f remoteConfig = new l0.f.b.c.s.g.c_2(R.xml.remote_config_defaults);
            RemoteConfigListener listener = new RemoteConfigListener();
            // On the main looper the fetch goes through e with a Handler bound to this thread; on
            // any other thread the listener is passed straight to the config object.
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                new e(remoteConfig, new Handler(), listener).execute(new Void[0]);
            } else {
                remoteConfig.a(listener);
            }
        }
        super.onCreate(savedInstanceState);
        SplashFlags flags = RemoteConfigState.flags;
        // Both flags are checked again after super.onCreate; the splash waits only when neither is
        // set, so either flag alone skips straight to navigateToNextScreen.
        if (!flags.getPreferences().b(flags.configFetchedKey, false)) {
            SplashFlags nextFlags = RemoteConfigState.flags;
            if (!nextFlags.getPreferences().b(nextFlags.configActivatedKey, false)) {
                setContentView(R.layout.activity_splash);
                (new Handler()).postDelayed(new SplashDelayRunnable(this), this.splashDelayMillis);
                return;
            }
        }

        navigateToNextScreen();
    }

    public final void navigateToNextScreen() {
        Intent intent;
        StartScreenExperiment abTest = StartScreenExperiment.INSTANCE;
        int ordinal = StartScreenExperiment.getVariant().ordinal();
        // Ordinals 0 and 1 lead to MainActivity and 2 to DashboardActivity; any other ordinal
        // throws NoWhenBranchMatchedException.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }

            intent = new Intent(this, DashboardActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        // NEW_TASK with CLEAR_TASK clears the existing task before the next screen starts, so back
        // does not return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        r.a0(this, intent);
    }
}
