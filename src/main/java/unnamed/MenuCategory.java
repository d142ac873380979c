/*
 * An immutable value holding a category's title, an optional summary and a collapsed flag.
 * Equality and hashing use all three fields, while ordering uses the title alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuCategory implements Comparable {

    public final String title;
    public final String summary;
    public final boolean collapsed;

    public MenuCategory(String title, String summary, boolean collapsed) {
        // A null title throws a NullPointerException here; summary may be null.
        title.getClass();
        this.title = title;
        this.summary = summary;
        this.collapsed = collapsed;
    }

    /**
     * Bit 2 of the mask replaces the given summary with null, and bit 4 replaces the flag with
     * false. For example, mask 6 with ("A", "x", true) yields ("A", null, false).
     */
    public MenuCategory(String str, String str2, boolean z, int i, DefaultConstructorMarker configSource) {
        this(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? false : z);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuCategory)) {
            return false;
        }
        MenuCategory menuCategory = (MenuCategory) object;
        return CoroutineUtils2.areEqual(this.title, menuCategory.title) && CoroutineUtils2.areEqual(this.summary, menuCategory.summary) && this.collapsed == menuCategory.collapsed;
    }

    @Override
    public final int hashCode() {
        // Computes ((title*31) + summary)*31 + flag, with 0 standing in for a null summary, so it
        // covers the same fields equals compares.
        int hashCode = this.title.hashCode() * 31;
        String str = this.summary;
        return Boolean.hashCode(this.collapsed) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return IntCodes.appendAndBuild(IntCodes.builderOf("MenuCategory(title=", this.title, ", summary=", this.summary, ", collapsed="), this.collapsed, ")");
    }

    /**
     * Orders by title alone, so two categories with equal titles compare as 0 even when equals
     * returns false. A null argument throws.
     */
    @Override
    public final int compareTo(Object object) {
        MenuCategory menuCategory = (MenuCategory) object;
        menuCategory.getClass();
        return this.title.compareTo(menuCategory.title);
    }
}
