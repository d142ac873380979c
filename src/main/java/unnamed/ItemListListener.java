/*
 * Listener for a list: one method receives updated items, the other the changed list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ItemListListener {

    void onItemsUpdated(ArrayList newItems);

    void onListChanged(List items);

}
