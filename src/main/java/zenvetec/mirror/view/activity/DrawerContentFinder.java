package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import n0.m.b.a;
import n0.m.c.j;
import n0.m.c.k;

/**
 * Finds the drawer scroll view by id when invoked. It must run after the layout is set.
 */
public final class DrawerContentFinder extends k implements a {
    public final Activity activity;
    public final int id;

    @Override
    public Object invoke() {
        View view = this.activity.findViewById(this.id);
        j.d(view, "findViewById(id)");
        return view;
    }

    public DrawerContentFinder(Activity activity, int id) {
        super(0);
        this.activity = activity;
        this.id = id;
    }
}
