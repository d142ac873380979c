// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The view the binding was made from. */
    View getRoot();
}
