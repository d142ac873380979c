/*
 * Shows each entry of items, a string resource ID, as a row whose radio button is labelled with
 * that string. A row is checked only when its position equals selectedPosition, so changing that
 * field affects a row only once it is bound again. Each bind attaches a new ItemClickListener
 * built from the adapter, the holder and the resource ID.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.androidx.viewbinding.internal.recyclerview.RecyclerViewViewBindingProperty
import com.zenrolio.androidx.viewbinding.internal.recyclerview.ViewHolderViewBinder
import com.zenrolio.foundation.android.userinteraction.databinding.ItemFeedbackQuizBinding
import zenvetec.mirror.free.R

internal class FeedbackQuizAdapter(
    private val items: List<Int>,
    private val itemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<FeedbackQuizAdapter.ViewHolder>() {

    /**
     * The value -1 matches no position, so no row starts checked.
     */
    var selectedPosition: Int = -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listItem = items[position]
        holder.binding.radioButton.isChecked = (selectedPosition == position)
        holder.binding.radioButton.text = holder.view.context.getString(listItem)

        holder.itemView.setOnClickListener(ItemClickListener(this, holder, listItem))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, parent only supplies layout params and RecyclerView adds the
        // row itself; checkNotNull throws IllegalStateException on a null view.
        val view = checkNotNull(inflater.inflate(R.layout.item_feedback_quiz, parent, false))

        return ViewHolder(view, itemClickListener)
    }

    inner class ViewHolder(
        val view: View,
        val itemClickListener: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {
        // Binds the item layout lazily to this holder on first access
        val binding: ItemFeedbackQuizBinding by RecyclerViewViewBindingProperty {
            ViewHolderViewBinder(ItemFeedbackQuizBinding::class.java).bind(this)
        }
    }
}
