/*
 * Wraps a ScrollView root in a binding without checking any children; bind rejects only a null
 * root, naming the parameter in the NullPointerException.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerContentStubBinding implements ViewBinding {

    public final ScrollView rootView;

    public DrawerContentStubBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static DrawerContentStubBinding bind(View rootView) {
        if (rootView != null) {
            // A root of another class throws ClassCastException.
            ScrollView rootView2 = (ScrollView) rootView;
            return new DrawerContentStubBinding(rootView2);
        }
        Intrinsics.throwJavaNpe("rootView");
        return null;
    }
}
