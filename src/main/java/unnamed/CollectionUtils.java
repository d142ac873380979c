/*
 * Java-side wrappers over Kotlin collection functions that fill in defaults the way Kotlin's
 * optional parameters would. Each one delegates to CollectionsKt and keeps no state.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    /**
     * A fixed-size list over the given elements; no elements give an empty list.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Arrays.asList wraps the array itself, so changes to the array show through, and the list
        // cannot grow or shrink.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.<T>emptyList();
    }

    /**
     * The first element; throws NoSuchElementException when there is none.
     */
    public static <T> T first(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /**
     * The first count elements, or all of them when there are fewer.
     */
    public static <T> List<T> take(Iterable<? extends T> iterable, int count) {
        // A negative count throws IllegalArgumentException.
        return CollectionsKt.take(iterable, count);
    }

    /**
     * The elements as text. Each set bit of mask puts the default in place of an argument: 1
     * separator ", ", 2 prefix "", 4 postfix "", 8 limit (none), 32 transform (toString); e.g.
     * ("a", "b") with "][", "[", "]" and mask 24 gives "[a][b]".
     */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, Function1 transform, int mask) {
        // The truncation marker is always "...", and it only appears when limit is non-negative
        // and is exceeded.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, "...", (mask & 32) != 0 ? null : transform);
    }

    /**
     * The size of a collection, or defaultSize for any other iterable (used to size a list built
     * from it).
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Only a java.util.Collection reports its size; e.g. a Set of 3 gives 3, while a lazily
        // built Iterable gives defaultSize.
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
