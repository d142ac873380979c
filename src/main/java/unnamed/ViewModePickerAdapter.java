/*
 * RecyclerView adapter that shows each string of the given list in the text view of an
 * item_view_mode_picker row. It attaches an ItemClickHandler, built with this adapter and the
 * row's holder, to that text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import zenvetec.mirror.free.R;

public final class ViewModePickerAdapter extends RecyclerView.Adapter {

    public final List items;
    public ItemClickCallback clickListener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.getClass();

        TextView label = item.label;
        // Items are cast to CharSequence, so the list must hold text. The list is kept by
        // reference, so changes to it need an adapter notification before they appear.
        label.setText((CharSequence) this.items.get(position));

        // Set on every bind, replacing the handler left from the holder's previous position.
        label.setOnClickListener(new ItemClickHandler(0, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        return new ItemViewHolder(Objects.requireNonNull((View) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_mode_picker, parent, false)));
    }

    public ViewModePickerAdapter(List<String> items) {
        super();
        items.getClass();

        this.items = items;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
    
        public ItemViewHolder(View item) {
            super(item);
            item.getClass();
            // Looked up once per holder, so binding needn't search the view tree.
            View view = item.findViewById(R.id.textView);
            view.getClass();
            this.label = (TextView) view;
        }
    }
}
