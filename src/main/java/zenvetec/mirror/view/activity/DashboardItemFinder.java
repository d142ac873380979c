/*
 * Returns the view with the stored id from the stored activity when invoked; DashboardActivity
 * creates it with positions 0 to 3 for the mirror, mirror3d, compare and progress tiles, and all
 * four branches run the same lookup.
 */
package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DashboardItemFinder extends Lambda implements Function0 {
    public final int position;
    public final int id;
    public final Object activity;

    @Override
    public final Object invoke() {
        View view;
        switch (this.position) {
            case 0:
                // The Object field is cast to Activity here, and the null check throws when the id
                // is not in the current layout, as before setContentView.
                view = ((Activity) this.activity).findViewById(this.id);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
                return view;
            case 1:
                view = ((Activity) this.activity).findViewById(this.id);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
                return view;
            case 2:
                view = ((Activity) this.activity).findViewById(this.id);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
                return view;
            case 3:
                view = ((Activity) this.activity).findViewById(this.id);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(id)");
                return view;
            default:
                // Any other position throws NullPointerException; the constructor does not check
                // the range.
                throw null;
        }
    }

    public DashboardItemFinder(int position, int id, Object activity) {
        super(0);
        this.position = position;
        this.id = id;
        this.activity = activity;
    }
}
