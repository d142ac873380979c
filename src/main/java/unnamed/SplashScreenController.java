/*
 * Applies the splash screen theme to an activity. The constructor picks the helper once from the
 * SDK level, and applySplashTheme then switches the activity to its postSplashScreenTheme. On API
 * 31 and later it also installs a hierarchy listener on the decor view, while older levels read
 * the splash attributes from the theme first.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;

import zenvetec.mirror.free.R;

public final class SplashScreenController {
    public static final Companion Companion = new Companion(null);
    public final LegacySplashHelper helper;

    public SplashScreenController(Activity activity, DefaultConstructorMarker config) {
        // API 31 or later gets the Android 12 helper; earlier versions get the legacy one.
        this.helper = Build.VERSION.SDK_INT >= 31 ? new Android12SplashHelper(activity) : new LegacySplashHelper(activity);
    }

    public static class LegacySplashHelper {
        public final Activity activity;

        public LegacySplashHelper(Activity activity) {
            activity.getClass();
            this.activity = activity;
        }

        public void applySplashTheme() {
            // One TypedValue is reused for every lookup, so each resolve overwrites the one before
            // it.
            TypedValue value = new TypedValue();
            Activity context = this.activity;
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true);
            if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
                theme.getDrawable(value.resourceId);
            }
            theme.resolveAttribute(R.attr.splashScreenIconSize, value, true);
            // The theme is switched only when the attribute resolves to a non-zero resource id.
            if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
                context.setTheme(value.resourceId);
            }
        }
    }

    public static final class Android12SplashHelper extends LegacySplashHelper {
        public final SplashScreenHierarchyListener hierarchyListener;

        public Android12SplashHelper(Activity activity) {
            super(activity);
            activity.getClass();
            // The listener gets both this helper and the activity.
            this.hierarchyListener = new SplashScreenHierarchyListener(this, activity);
        }

        @Override
        public final void applySplashTheme() {
            Activity context = this.activity;
            Resources.Theme theme = context.getTheme();
            theme.getClass();
            TypedValue value = new TypedValue();
            // Only the post-splash theme is applied here; the legacy attribute lookups are
            // skipped.
            if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
                context.setTheme(value.resourceId);
            }
            ((ViewGroup) context.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker config) {}
    }
}
