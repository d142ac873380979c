/*
 * Lazily returns the value of the first provider in the list; both kinds behave identically.
 */
package unnamed;

import java.util.List;

public final class FirstItemSupplier implements LazyAction {
    public final int kind;
    public final List items;

    public FirstItemSupplier(List items, int i) {
        this.kind = i;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            // An empty list throws IndexOutOfBoundsException when invoked, not when the supplier
            // is constructed.
            case 0 -> ((ValueProvider) items.get(0)).getValue();
            default -> ((ValueProvider) items.get(0)).getValue();
        };
    }
}
