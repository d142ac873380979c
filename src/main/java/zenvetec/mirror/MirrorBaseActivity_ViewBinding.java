/*
 * Binds MirrorBaseActivity's hamburger button, light button and app-name image on top of the base
 * bindings, and routes light-button clicks to onLightClick; unbind nulls those fields, detaches
 * the listener and then calls the base unbind.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class MirrorBaseActivity_ViewBinding extends BaseCameraActivity_ViewBinding {
    private MirrorBaseActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's lightButton field is nulled.
     */
    private View lightButtonView;

    public MirrorBaseActivity_ViewBinding(final MirrorBaseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Plain lookup, so the field stays null when the layout lacks this view, unlike the
        // required lookups below, which throw.
        target.hamburgerButton = source.findViewById(R.id.hamburger_button);
        view = Utils.findRequiredView(source, R.id.light_button, "field 'lightButton' and method 'onLightClick'");
        target.lightButton = Utils.castView(view, R.id.light_button, "field 'lightButton'", ImageButton.class);
        lightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLightClick(p0);
            }
        });
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", ImageView.class);
    }

    @Override
    public void unbind() {
        MirrorBaseActivity target = this.target;
        // Clearing target first makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lightButton = null;
        target.hamburgerButton = null;
        target.appName = null;

        lightButtonView.setOnClickListener(null);
        lightButtonView = null;

        super.unbind();
    }
}
