/*
 * Returns the view with the stored id from the stored activity when invoked; DashboardActivity
 * uses it for the gallery tile, cast to LinearLayout.
 */
package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryFinder extends Lambda implements Function0 {
    public final Activity activity;
    public final int id;

    @Override
    public Object invoke() {
        View view = this.activity.findViewById(this.id);
        // Throws if findViewById found nothing, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
        return view;
    }

    public GalleryFinder(Activity activity, int id) {
        super(0);
        this.activity = activity;
        this.id = id;
    }
}
