/*
 * View holder that keeps its item view and a listener for later binding; both must be non-null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryItemDecoration extends RecyclerView.ViewHolder {
    public final GalleryItemView adapter;
    public final SourceScreen listener;

    public GalleryItemDecoration(GalleryItemView adapter, SourceScreen listener) {
        super(adapter);
        // getClass throws NullPointerException for a null argument, before either field is set.
        adapter.getClass();
        listener.getClass();
        this.adapter = adapter;
        this.listener = listener;
    }
}
