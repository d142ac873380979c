/*
 * Wraps a map from parameter names to value/cache-key pairs, with value equality and iteration. An
 * instance holds the map it is given; the no-argument form and EMPTY use EmptyMap.INSTANCE.
 * Builder starts either empty or from an existing instance's entries, and iteration turns each map
 * entry into a ParameterEntry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An immutable collection of named parameter entries.
 */
public final class Parameters2 implements Iterable<ParameterEntry>, ParametersMarker {

    public static final Parameters2 EMPTY;

    /**
     * Keyed by parameter name; equality and hashCode both depend only on this map.
     */
    public final Map<String, Entry> entries;

    static {
        new Companion(null);
        EMPTY = new Parameters2();
    }

    public Parameters2() {
        this(EmptyMap.INSTANCE);
    }

    public Parameters2(Map entries) {
        this.entries = entries;
    }

    public Parameters2(Map entries, DefaultConstructorMarker marker) {
        this(entries);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any other Parameters2 whose map compares equal is equal, and equal maps give equal hash
        // codes as well.
        return (other instanceof Parameters2) && CoroutineUtils2.areEqual(entries, ((Parameters2) other).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public Iterator<ParameterEntry> iterator() {
        // Builds a snapshot list in the map's iteration order, so removing through the returned
        // iterator leaves the entries untouched.
        ArrayList<ParameterEntry> destination = new ArrayList<>(entries.size());
        for (Map.Entry<String, Entry> item : entries.entrySet()) {
            String key = item.getKey();
            Entry value = item.getValue();
            destination.add(new ParameterEntry(key, value));
        }
        return destination.iterator();
    }

    public String toString() {
        return "Parameters(entries=" + entries + ")";
    }

    /**
     * A single parameter value with an optional memory cache key.
     */
    public static final class Entry {
        public final Object value;
        public final String memoryCacheKey;

        /**
         * @param value          The value for the parameter.
         * @param memoryCacheKey An optional value to use when reading/writing to the memory cache.
         */
        public Entry(Object value, String memoryCacheKey) {
            this.value = value;
            this.memoryCacheKey = memoryCacheKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return (other instanceof Entry)
                    && CoroutineUtils2.areEqual(value, ((Entry) other).value)
                    && CoroutineUtils2.areEqual(memoryCacheKey, ((Entry) other).memoryCacheKey);
        }

        @Override
        public int hashCode() {
            // Example: a null value with a null key hashes to 0; a value hashing to 5 with a null
            // key gives 31 * 5 = 155.
            int result = value != null ? value.hashCode() : 0;
            result = 31 * result + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0);
            return result;
        }

        public String toString() {
            // Builds the text up to the key label, then passes the key and a closing parenthesis
            // to IntCodes.finish to complete it.
            return IntCodes.finish(new StringBuilder("Entry(value=").append(value).append(", memoryCacheKey="), memoryCacheKey, ')');
        }
    }

    /**
     * A mutable builder for [Parameters].
     */
    public static final class Builder {
        /**
         * LinkedHashMap keeps parameters in the order they were first put.
         */
        public final LinkedHashMap<String, Entry> map;

        public Builder() {
            map = new LinkedHashMap<>();
        }

        public Builder(Parameters2 parameters) {
            map = MapUtils.copy(parameters.entries);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
