/*
 * Wraps a Space view as a ViewBinding whose root is that same view, with bind() turning a generic
 * View into the binding.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    public EmptyViewBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException when the given root is not a Space.
        return new EmptyViewBinding((Space) rootView);
    }
}
