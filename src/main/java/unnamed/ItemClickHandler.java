/*
 * A click listener for a picker row. It reads the adapter's callback and the holder's position
 * when the click happens, not at bind time. A callback set later, or a row that has moved since
 * binding, is therefore taken into account.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a click on a picker row to the adapter's click callback, with the row's position.
 */
public final class ItemClickHandler implements View.OnClickListener {
    /**
     * The variant number the caller passes; this class has the one behaviour only.
     */
    public final int kind;
    public final ViewModePickerAdapter adapter;
    public final ViewModePickerAdapter.ItemViewHolder holder;

    public ItemClickHandler(int kind, ViewModePickerAdapter adapter, ViewModePickerAdapter.ItemViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Null when no callback has been set on the adapter; the click is then dropped.
        ItemClickCallback callback = this.adapter.clickListener;
        int position = this.holder.getAdapterPosition();
        // A row being removed or not yet laid out has no position.
        if (callback != null && position != RecyclerView.NO_POSITION) {
            callback.invoke(position);
        }
    }
}
