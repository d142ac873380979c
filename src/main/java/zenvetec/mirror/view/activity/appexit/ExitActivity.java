/*
 * Shows an exit screen with five rating image buttons, configured by a RatingConfig that is read
 * under "KEY_CONFIG" from the launching intent's extras or, after recreation, from the saved
 * state. The view binding is created lazily by a delegate that is keyed by a property reference
 * held in a static array. onCreate restores the config, applies the ExitScreen theme before
 * calling super, builds two color state lists from theme attributes and wires the click listeners.
 * onSaveInstanceState writes the config back under the same key, so a recreated activity finds it
 * again.
 */
package zenvetec.mirror.view.activity.appexit;

import a2.c_2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.m_2;

import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import f.h_2;

import java.util.Iterator;
import java.util.List;

import zenvetec.mirror.databinding.ActivityExitBinding;
import zenvetec.mirror.free.R;

import nc.l_2;

import nd.f_2;

import oc.e;
import oc.t_2;
import oc.x_2;

import q5.b_2;

import vc.i_2;

public final class ExitActivity extends h_2 {

    public static final Companion Companion = new Companion(null);

    /**
     * Read only through getBinding2, which passes bindingDelegates[0] as the property key.
     */
    public final b_2 binding$delegate;
    public int contentViewId;
    /**
     * Assigned in onCreate; onSaveInstanceState calls oc.i_2.l with "config" and throws if this is
     * still null.
     */
    public RatingConfig config;

    static {

        // A single-entry array whose property reference for "binding" identifies the delegate when
        // getBinding2 reads it.
        i_2[] delegatedProperties = new i_2[1];
        t_2 kpropertyOne = new t_2(ExitActivity.class, "binding", "getBinding()Lmmapps/mirror/databinding/ActivityExitBinding;", 0);
        x_2.a.getClass();
        delegatedProperties[0] = kpropertyOne;
        bindingDelegates = delegatedProperties;
    }

    public ExitActivity() {
        super(R.layout.activity_exit);
        contentViewId = -1;
        // Builds an ActivityExitBinding from a root view that the activity supplies.
        final q5.a_2 viewBindingFactory = new q5.a_2<>(ActivityExitBinding.class, new l_2() {

            @Override
            public Object invoke(Object o) {
                Activity activity = (Activity) o;
                oc.i_2.f(activity, "it");
                // -1: no explicit root id, so the first child of the content view is bound
                int contentView = -1;
                if (contentView != -1) {
                    return l0.b_2.f(activity, contentView);
                }
                View requireViewById = l0.b_2.f(ExitActivity.this, android.R.id.content);
                oc.i_2.e(requireViewById, "requireViewById(this, id)");

                return c_2.t((ViewGroup)requireViewById);
            }
        });
        // The delegate calls the factory with the activity, so the binding is built from the
        // activity's own content view.
        binding$delegate = c_2.h0(this, new l_2() {

            @Override
            public Object invoke(Object o) {
                Activity activity = (Activity) o;
                oc.i_2.f(activity, "p0");
                return viewBindingFactory.a(activity);
            }
        });
    }

    public final ActivityExitBinding getBinding2() {
        return (ActivityExitBinding)binding$delegate.b(this, bindingDelegates[0]);
    }

    public final List<ImageView> getRatingButtons() {

        // The order c, d, e, f, g fixes the order in which onCreate attaches the rating listeners.
        return m_2.c(new ImageView[]{getBinding2().c, getBinding2().d, getBinding2().e, getBinding2().f, getBinding2().g});
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Bundle extras;
        // On recreation the saved bundle takes precedence over the intent, so the config written
        // in onSaveInstanceState is the one restored.
        if (savedInstanceState == null) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }
        RatingConfig config;
        if (extras != null) {
            config = (RatingConfig)extras.getParcelable("KEY_CONFIG");
        } else {
            config = null;
        }

        oc.i_2.c(config);
        this.config = config;
        ExitActivity activity = this;
        // The theme must be set before super.onCreate so that the inflated views use the
        // ExitScreen style.
        setTheme(R.style.ExitScreen);
        super.onCreate(savedInstanceState);
        c_2.p(activity);
        int positiveColor = c_2.w(this, R.attr.ratingColorPositive);
        int negativeColor = c_2.w(this, R.attr.ratingColorNegative);
        // A ColorStateList uses the first spec that matches, so the disabled spec comes first and
        // the empty spec catches every other state.
        c_2.a = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, new int[0]},
                new int[]{android.R.color.white, positiveColor});
        c_2.b = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, new int[0]},
                new int[]{android.R.color.white, negativeColor});

        Iterator<ImageView> it = getRatingButtons().iterator();

        while (it.hasNext()) {
            // Every rating button gets the same listener type, built with argument 0; views h and
            // b get arguments 1 and 2.
            it.next().setOnClickListener(new ae.a_2(this, 0));
        }
        getBinding2().h.setOnClickListener(new ae.a_2(this, 1));
        getBinding2().b.setOnClickListener(new ae.a_2(this, 2));
    }

    @Override
    public final void onResume() {
        f_2.c(f_2.a("Exit", "Open"));
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState( Bundle outState) {
        oc.i_2.f(outState, "outState");
        RatingConfig config = this.config;
        if (config == null) {
            oc.i_2.l("config");
            throw null;
        }
        // Same key that onCreate reads, so the round trip keeps the config across recreation.
        outState.putParcelable("KEY_CONFIG", config);
        super.onSaveInstanceState(outState);
    }

    public static final i_2<Object>[] bindingDelegates;

    public static final class Companion {

        public Companion(e marker) {}
    }
}
