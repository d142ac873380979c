/*
 * A RecyclerView adapter that shows PurchaseFeature titles and descriptions. onCreateViewHolder
 * inflates item_purchase_feature into a PurchaseFeatureViewHolder. The holder's binding delegate
 * gets the ItemPurchaseFeatureBinding through BindingInflater. onBindViewHolder reads the binding
 * through that delegate and sets both text views from the feature at the given position. The item
 * count is the list size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.databinding.ItemPurchaseFeatureBinding;

import java.util.List;

import zenvetec.mirror.free.R;

public final class PurchaseFeatureAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, so changes to it reach the adapter only when the adapter is
     * notified of them.
     */
    public final List features;

    public PurchaseFeatureAdapter(List<PurchaseFeature> list) {
        super();
        this.features = list;
    }

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        PurchaseFeatureViewHolder purchaseFeatureViewHolder = (PurchaseFeatureViewHolder) holder;
        PropertyDelegate bindingDelegate = purchaseFeatureViewHolder.binding$delegate;
        PropertyRef[] properties = PurchaseFeatureViewHolder.$$delegatedProperties;
        // The binding is read through the delegate with the single "binding" property reference,
        // once for the title and once for the description.
        TextView titleView = ((ItemPurchaseFeatureBinding) bindingDelegate.getValue(purchaseFeatureViewHolder, properties[0])).title;
        titleView.setText(((PurchaseFeature) this.features.get(position)).title);
        ((ItemPurchaseFeatureBinding) bindingDelegate.getValue(purchaseFeatureViewHolder, properties[0])).description.setText(((PurchaseFeature) this.features.get(position)).description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout params resolve against it.
        View view = inflater.inflate(R.layout.item_purchase_feature, viewGroup, false);
        if (view != null) {
            return new PurchaseFeatureViewHolder(view);
        }
        // The null return after this call is never used as a holder when Errors.throwIllegalState
        // throws.
        Errors.throwIllegalState("Required value was null.");
        return null;
    }

    public static final class PurchaseFeatureViewHolder extends RecyclerView.ViewHolder {
        /**
         * One reference describes the "binding" property and its getter signature. The delegate's
         * getValue receives it as properties[0].
         */
        public static final PropertyRef[] $$delegatedProperties = {new PropertyRefImpl(PurchaseFeatureViewHolder.class, "binding",
                "getBinding()Lcom/zenrolio/foundation/android/userinteraction/databinding/ItemPurchaseFeatureBinding;",
                0)};

        public final HolderBindingDelegate binding$delegate;

        public PurchaseFeatureViewHolder(View view) {
            super(view);
            // The inflater gets this holder so it can bind the holder's itemView.
            BindingInflater bindingInflater = new BindingInflater(this);
            this.binding$delegate = new HolderBindingDelegate(bindingInflater);
        }
    }
}
