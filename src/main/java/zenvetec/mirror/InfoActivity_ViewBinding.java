/*
 * Binds InfoActivity's appVersion text view as a required view, and unbind sets it back to null. A
 * second unbind throws because the first one clears the target.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class InfoActivity_ViewBinding implements Unbinder {

    private InfoActivity target;

    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.appVersion = null;
    }
}
