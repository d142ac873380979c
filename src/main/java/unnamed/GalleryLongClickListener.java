/*
 * Long-click listener that reports the holder's adapter position to a callback and returns the
 * callback's Boolean as the consumed flag.
 */
package unnamed;

import android.view.View;

import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    public final Function1 callback;
    public final ItemViewHolder item;

    public GalleryLongClickListener(Function1 callback, ItemViewHolder item) {
        this.callback = callback;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) if the
        // holder is unbound; a null callback result fails on unboxing.
        return ((Boolean) this.callback.invoke(Integer.valueOf(this.item.getBindingAdapterPosition()))).booleanValue();
    }
}
