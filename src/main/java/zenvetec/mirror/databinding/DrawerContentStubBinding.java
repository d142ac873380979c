package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import unnamed.Preconditions2;
import unnamed.LayoutBinding;

/**
 * Binding with no child lookups. It only requires a non-null ScrollView root.
 */
public final class DrawerContentStubBinding implements LayoutBinding {

    public static DrawerContentStubBinding bind(View rootView) {
        // Null is tested first because casting null would not throw.
        if (rootView != null) {
            ScrollView rootView2 = (ScrollView) rootView;
            return new DrawerContentStubBinding();
        }
        Preconditions2.throwNullPointer("rootView");
        return null;
    }
}
