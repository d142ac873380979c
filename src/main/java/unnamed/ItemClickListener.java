/*
 * Forwards a gallery row click to a Kotlin function, with the holder's binding-adapter position
 * read at click time, so a moved row reports where it is now.
 */
package unnamed;

import android.view.View;

import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Click on a gallery row: the callback gets the row's adapter position at click time. kind is that
 * of the creating call; only kind 1 exists.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final ItemViewHolder holder;

    public ItemClickListener(int kind, Function1 callback, ItemViewHolder holder) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // A row that is being removed has no position and ignores the click.
        if (position != -1) {
            // The position is boxed to an Integer for the untyped Function1.
            this.callback.invoke(position);
        }
    }
}
