/*
 * Value holder for a title, a subtitle and an item list, with null-tolerant equality and hashing
 * over all three final fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TupleData {
    public final String title;
    public final String subtitle;
    public final List items;

    public TupleData(String str, String str2, List list) {
        this.title = str;
        this.subtitle = str2;
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TupleData)) {
            return false;
        }
        TupleData tupleData = (TupleData) obj;
        // Objects.equals treats two nulls as equal, and the lists compare element by element.
        return Objects.equals(this.title, tupleData.title) && Objects.equals(this.subtitle, tupleData.subtitle) && Objects.equals(this.items, tupleData.items);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        String str2 = this.subtitle;
        List list = this.items;
        // Hashes the same three fields that equals compares, keeping hashCode consistent with
        // equals.
        return Objects.hash(new Object[]{str, str2, list});
    }
}
