/*
 * Looks up a view by the stored id in the stored activity when invoked; DashboardActivity uses
 * position 0 for main_container and 1 for hamburger_button, and both branches run the same lookup.
 */
package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DashboardContainerFinder extends Lambda implements Function0 {
    public final int position;
    public final int id;
    public final Object activity;

    @Override
    public final Object invoke() {
        View view;
        switch (this.position) {
            case 0:
                // The activity is held as Object and cast on each call, so a non-Activity fails
                // here with ClassCastException.
                view = ((Activity) this.activity).findViewById(this.id);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
                return view;
            case 1:
                view = ((Activity) this.activity).findViewById(this.id);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
                return view;
            default:
                // Positions other than 0 and 1 throw NullPointerException, and this is checked
                // only at invoke time.
                throw null;
        }
    }

    public DashboardContainerFinder(int position, int id, Object activity) {
        super(0);
        this.position = position;
        this.id = id;
        this.activity = activity;
    }
}
