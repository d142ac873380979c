/*
 * Shows each PurchaseFeature as one row, binding its title and summary into an
 * item_purchase_feature view.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.databinding.ItemPurchaseFeatureBinding
import zenvetec.mirror.free.R

internal class FeatureAdapter(
    private val features: List<PurchaseFeature>
) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    override fun getItemCount(): Int {
        return features.count()
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.binding.title.text = features.elementAt(position).title
        holder.binding.summary.text = features.elementAt(position).summary
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; checkNotNull throws
        // if inflation returns null.
        val view = checkNotNull(inflater.inflate(R.layout.item_purchase_feature, parent, false))
        return FeatureViewHolder(view)
    }

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created on first access in onBindViewHolder and reused when the holder is
         * recycled; NONE means no locking, so it must be used from one thread.
         */
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ItemPurchaseFeatureBinding.bind(itemView)
        }
    }
}
