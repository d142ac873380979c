/*
 * Future step that runs once a preceding step finishes. It asks a ViewFutureProvider, obtained
 * through the owner, to work on a named ad view and returns that provider's future. The incoming
 * value only marks completion; all real inputs are captured in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncAdShow implements AsyncFunction {
    public final int mode;
    public final ads_mobile_sdk.ia owner;
    public final Context context;
    public final String name;
    public final View view;
    public final Activity activity;

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) {
        int mode = this.mode;
        Activity activity = this.activity;
        View view = this.view;
        String name = this.name;
        Context context = this.context;
        ads_mobile_sdk.ia owner = this.owner;
        // The input is cast to Void, so any non-null input fails here with ClassCastException.
        Void ignored = (Void) input;
        // Mode 0 calls requestForView and every other value calls loadForView, both with the same
        // four captured arguments.
        switch (mode) {
            case 0:
                return ((ViewFutureProvider) owner.b.f.get()).requestForView(context, name, view, activity);
            default:
                return ((ViewFutureProvider) owner.b.f.get()).loadForView(context, name, view, activity);
        }
    }

    /**
     * Captures every argument unchanged; mode is the last parameter but is only read when apply
     * runs.
     */
    public AsyncAdShow(ads_mobile_sdk.ia owner, Context context, String name, View view, Activity activity, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.name = name;
        this.view = view;
        this.activity = activity;
    }
}
