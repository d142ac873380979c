/*
 * Passes a LinkedHashMap to its superclass and returns that superclass's field a from
 * ObjectProvider.get.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapSupplier extends ads_mobile_sdk.e implements ObjectProvider {

    @Override
    public final Object get() {
        return this.a;
    }

    public MapSupplier(LinkedHashMap map) {
        super(map);
    }
}
