/*
 * Checks that a non-null root is a PhotoView and returns a binding that holds no view; a null root
 * is reported by parameter name through Preconditions2.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import unnamed.Preconditions2;
import unnamed.LayoutBinding;

public final class FragmentScreenSlidePageBinding implements LayoutBinding {

    public static FragmentScreenSlidePageBinding bind(View rootView) {
        if (rootView != null) {
            PhotoView rootView2 = (PhotoView) rootView;
            return new FragmentScreenSlidePageBinding();
        }
        Preconditions2.throwNullPointer("rootView");
        return null;
    }
}
