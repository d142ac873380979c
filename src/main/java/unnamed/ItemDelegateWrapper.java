/*
 * Makes a RecyclerView accessibility delegate hand out an ItemAccessibilityDelegate for items,
 * keeping the one the superclass created in originalItemDelegate.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public class ItemDelegateWrapper extends RecyclerViewAccessibilityDelegate {
   /**
    * Field initializers run after super(recyclerView) returns, so this call reads the superclass's
    * own delegate rather than the override.
    */
   public final AccessibilityDelegateBase originalItemDelegate = super.getItemDelegate();
   public final ItemAccessibilityDelegate itemDelegate = new ItemAccessibilityDelegate(this);
   public final RecyclerView recyclerView;

   public ItemDelegateWrapper(RecyclerView recyclerView) {
      super(recyclerView);
      this.recyclerView = recyclerView;
   }

   @Override
   public final AccessibilityDelegateBase getItemDelegate() {
      return this.itemDelegate;
   }
}
