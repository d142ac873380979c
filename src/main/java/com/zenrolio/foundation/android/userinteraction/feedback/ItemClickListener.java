/*
 * Click handler for one row of FeedbackQuizAdapter that moves the adapter's single selection to
 * the clicked row and reports the click.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.view.View;

import kotlinx.coroutines.g0;

public final class ItemClickListener implements View.OnClickListener {
    public final FeedbackQuizAdapter adapter;
    public final FeedbackQuizAdapter.ViewHolder viewHolder;
    public final int position;

    public ItemClickListener(FeedbackQuizAdapter adapter, FeedbackQuizAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FeedbackQuizAdapter adapter = this.adapter;
        FeedbackQuizAdapter.ViewHolder viewHolder = this.viewHolder;
        int position = this.position;
        g0.h(adapter, "this$0");
        g0.h(viewHolder, "this$1");
        // The old selected row is refreshed before selectedPosition changes and the new one after,
        // so both rows redraw their highlight. The index sent to the callback is the one captured
        // when the listener was created, not the current binding position.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = viewHolder.getBindingAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
        viewHolder.itemClickListener.invoke(Integer.valueOf(position));
    }
}
