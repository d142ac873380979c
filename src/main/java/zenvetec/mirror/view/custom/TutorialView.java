/*
 * Shows a three-page tutorial that scrolls horizontally and keeps a page indicator in step with
 * it. The constructor inflates the layout and attaches a TutorialAdapter that serves a fixed list
 * of Page image and text pairs. It then attaches a PositionSnapHelper whose listener passes each
 * new position on to the indicator's selection. The first page uses its own layout, and the later
 * pages share a second one that is chosen through the view type.
 */
package zenvetec.mirror.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import java.util.List;

import k0.a0.d.u;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import l0.a.a.r;

import zenvetec.mirror.free.R;

public final class TutorialView extends ConstraintLayout {

    public final Lazy recyclerViewLazy = r.Q(() -> findViewById(R.id.recycler_view));

    public final Lazy indicatorViewLazy = r.Q(() -> findViewById(R.id.indicator_view));

    public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.PageViewHolder> {
        /**
         * The indicator count of 3 set in the constructor has to match the size of this list.
         */
        public final List<Page> items = CollectionsKt.listOf(new Page(R.drawable.ic_tutorial_1, R.string.tutorial_1), new Page(R.drawable.ic_tutorial_2, R.string.tutorial_2), new Page(R.drawable.ic_tutorial_3, R.string.tutorial_3));

        public final class PageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final TextView textView;

            /**
             * Both item layouts must contain views with ids image and text, because
             * onBindViewHolder uses these fields without a null check.
             */
            public PageViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.image);
                this.textView = (TextView) itemView.findViewById(R.id.text);
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            // The view type is the layout resource to inflate.
            if (i == R.layout.item_tutorial_1) {
                view = LayoutInflater.from(TutorialView.this.getContext()).inflate(R.layout.item_tutorial_1, viewGroup, false);
            } else {
                view = LayoutInflater.from(TutorialView.this.getContext()).inflate(R.layout.item_tutorial2_3, viewGroup, false);
            }
            return new PageViewHolder(view);
        }

        public void onBindViewHolder(PageViewHolder pageViewHolder, int i) {
            // The adapter position indexes straight into items, so only positions 0 to 2 are
            // valid.
            Page page = this.items.get(i);
            pageViewHolder.imageView.setImageResource(page.image);
            pageViewHolder.textView.setText(page.text);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemViewType(int i) {
            // Position 0 maps to item_tutorial_1, and positions 1 and 2 map to item_tutorial2_3.
            // onCreateViewHolder maps the returned value back to the layout to inflate.
            return i == 0 ? R.layout.item_tutorial_1 : R.layout.item_tutorial2_3;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return this.items.size();
        }
    }

    public TutorialView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View.inflate(context, R.layout.view_tutoral, this);
        RecyclerView recyclerView = getRecyclerView();
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        getRecyclerView().setAdapter(new TutorialAdapter());
        // The RecyclerView's own size does not change with the adapter's contents.
        getRecyclerView().setHasFixedSize(true);
        new PositionSnapHelper().attachWithSnapListener(getRecyclerView(), position -> {
            getIndicatorView().setSelection(position);
            // Function1 expects a return value, so the lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // A count of 3 and a starting selection of 0 match the three pages and the snap helper's
        // starting snapPosition of 0.
        getIndicatorView().setCount(3);
        getIndicatorView().setSelection(0);
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewLazy.getValue();
    }

    private final PageIndicatorView getIndicatorView() {
        return (PageIndicatorView) this.indicatorViewLazy.getValue();
    }

    public final class PositionSnapHelper extends u {
        public Function1<? super Integer, Unit> snapListener;
        /**
         * Starts at 0, matching the first page, so a first result of 0 raises no callback.
         */
        public int snapPosition;

        @Override // k0.a0.d.u
        public int e(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            int position = super.e(layoutManager, velocityX, velocityY);
            // Notify the listener only when the snapped position changes.
            if (this.snapPosition != position) {
                Function1<? super Integer, Unit> listener = this.snapListener;
                if (listener != null) {
                    listener.invoke(Integer.valueOf(position));
                }
                // Example: results 0, 1, 1, 2 notify for 1 and 2 only. The field is updated even
                // when no listener is set.
                this.snapPosition = position;
            }
            return position;
        }

        public final void attachWithSnapListener(RecyclerView recyclerView, Function1<? super Integer, Unit> onPositionSnap) {
            this.snapListener = onPositionSnap;
            super.a(recyclerView);
        }
    }

    public static final class Page {
        public final int image;
        public final int text;

        public Page(int image, int text) {
            this.image = image;
            this.text = text;
        }

        public boolean equals(Object obj) {
            // Two pages are equal when they are the same object or when both resource ids match.
            if (this != obj) {
                if (obj instanceof Page) {
                    Page page = (Page) obj;
                    if (this.image == page.image && this.text == page.text) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: image 2 and text 5 give 2*31+5 = 67. Larger ids may overflow, and int
            // arithmetic wraps around.
            return (this.image * 31) + this.text;
        }

        public String toString() {
            // Produces text such as Page(image=2, text=5).
            StringBuilder builder = new StringBuilder("Page(image=");
            builder.append(this.image);
            builder.append(", text=");
            builder.append(this.text);
            builder.append(")");
            return builder.toString();
        }
    }
}
