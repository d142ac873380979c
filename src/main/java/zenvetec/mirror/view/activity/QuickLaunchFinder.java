package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import n0.m.b.a;
import n0.m.c.j;
import n0.m.c.k;

/**
 * Finds the quick-launch menu item by id when invoked, so only after the layout is set.
 */
public final class QuickLaunchFinder extends k implements a {
    public final Activity activity;
    public final int id;

    @Override
    public Object invoke() {
        View view = this.activity.findViewById(this.id);
        j.d(view, "findViewById(id)");
        return view;
    }

    public QuickLaunchFinder(Activity activity, int id) {
        super(0);
        this.activity = activity;
        this.id = id;
    }
}
