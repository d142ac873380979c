/*
 * A Function1 that PurchaseFeatureViewHolder gives to its binding delegate to create the item
 * binding for its own view. invoke ignores its argument. It gets a reflective Method for
 * ItemPurchaseFeatureBinding from a LazyTypeHolder and calls that method with the holder's
 * itemView. Any failure is rethrown as is.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.databinding.ItemPurchaseFeatureBinding;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class BindingInflater implements Function1 {
    public final RecyclerView.ViewHolder viewHolder;

    public BindingInflater(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            LazyTypeHolder lazyTypeHolder = new LazyTypeHolder((Class<ViewBinding>) (Class) ItemPurchaseFeatureBinding.class);
            Method inflateMethod = (Method) lazyTypeHolder.lazyValue.getValue();
            View view = this.viewHolder.itemView;
            // The receiver is null, so the method is called statically, with the item view as its
            // only argument.
            return (ViewBinding) inflateMethod.invoke(null, new Object[]{view});
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
