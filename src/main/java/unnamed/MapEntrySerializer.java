/*
 * Serializes map entries as a pair of key and value through the PairSerializerBase hooks. It
 * splits an entry with keyOf and valueOf when encoding, and rebuilds a read-only Entry with
 * toResult when decoding. Its descriptor is built as a map kind named
 * kotlin.collections.Map.Entry, with elements from the key and value serializers.
 */
package unnamed;

import java.util.Map;

public final class MapEntrySerializer extends PairSerializerBase {
    public final TypeDescriptorImpl descriptor;

    /**
     * Immutable key and value pair returned by decoding.
     */
    public static final class Entry implements Map.Entry, ReadOnlyMarker {
        public final Object key;
        public final Object value;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to another Entry whose key and value are both equal by areEqual.
            return this == obj || ((obj instanceof Entry) && CoroutineUtils2.areEqual(getKey(), ((Entry) obj).getKey()) && CoroutineUtils2.areEqual(getValue(), ((Entry) obj).getValue()));
        }

        @Override
        public final Object getKey() {
            return this.key;
        }

        @Override
        public final Object getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            int i = 0;
            // The hash is 31 times the key hash plus the value hash, with null counting as 0. For
            // example, key hash 2 and value hash 5 give 67.
            int hashCode = (getKey() == null ? 0 : getKey().hashCode()) * 31;
            if (getValue() != null) {
                i = getValue().hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final Object setValue(Object obj) {
            // Every attempt to change the value throws, because the entry is read-only.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final String toString() {
            return "MapEntry(key=" + getKey() + ", value=" + getValue() + ')';
        }
    }

    public MapEntrySerializer(CodecDescriptor keySerializer, CodecDescriptor valueKSerializer) {
        super(keySerializer, valueKSerializer, null);
        this.descriptor = SerialDescriptors.build("kotlin.collections.Map.Entry", MapKind.INSTANCE, new TypeDescriptor[0], new ElementsBuilder(1, keySerializer, valueKSerializer));
    }

    @Override
    public final Object keyOf(Object obj) {
        // Accepts any Map.Entry, not just Entry, when encoding.
        return ((Map.Entry) obj).getKey();
    }

    @Override
    public final Object valueOf(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    @Override
    public final Object toResult(Object key, Object value) {
        return new Entry(key, value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }
}
