/*
 * Click listener for dialog buttons on an ok0 owner, where the type fixed at construction chooses
 * the action. Types 0 and any unknown value clear the owner's k flag. Type 1 opens the owner's
 * fixed Uri as a VIEW intent with custom-tabs extras through the owner's launcher. Type 2 starts a
 * coroutine in the owner's scope.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; the button index passed by the dialog is ignored.
     */
    public final int type;
    public final ads_mobile_sdk.ok0 owner;

    public DialogClickHandler(ads_mobile_sdk.ok0 adSession, int i) {
        this.type = i;
        this.owner = adSession;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.type;
        ads_mobile_sdk.ok0 obj = this.owner;
        switch (i2) {
            case 0: {
                Uri uri = ads_mobile_sdk.ok0.q;
                obj.getClass();
                // Resetting k to false on dismissal-style buttons lets the owner treat the dialog
                // as no longer active.
                obj.k.set(false);
                return;
            }
            case 1: {
                Uri uri2 = ads_mobile_sdk.ok0.q;
                obj.getClass();
                ads_mobile_sdk.o21 launcher = obj.g;
                Uri uri = ads_mobile_sdk.ok0.q;
                // The target Uri is the static q on ok0, not data from the dialog.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                Bundle bundle = new Bundle();
                // A null session binder together with the application-id extra marks the intent as
                // a custom tab without an existing session.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                String str = obj.p;
                // The package name must already be set on the owner; if it is null, an
                // uninitialized-property error is raised and no intent is sent.
                if (str == null) {
                    CoroutineUtils2.throwUninitialized("packageName");
                    throw null;
                }
                bundle.putString("com.android.browser.application_id", str);
                intent.putExtras(bundle);
                launcher.a(intent);
                return;
            }
            case 2: {
                Uri uri3 = ads_mobile_sdk.ok0.q;
                obj.getClass();
                // The coroutine runs bk0 with the owner, wrapped in ws3, on the owner's scope b
                // with an empty context.
                CoroutineUtils2.launch(obj.b, EmptyContext.INSTANCE, new ads_mobile_sdk.ws3(new ads_mobile_sdk.bk0(obj, null), null), 2);
                return;
            }
            // Any type other than 0, 1 or 2 behaves like type 0.
            default: {
                Uri uri22 = ads_mobile_sdk.ok0.q;
                obj.getClass();
                obj.k.set(false);
                return;
            }
        }
    }
}
