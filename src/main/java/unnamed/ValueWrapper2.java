/*
 * Box around any value, with value-based equality, hashing and a text form. A Payload value prints
 * as itself.
 */
package unnamed;

public final class ValueWrapper2 {
	public final Object value;
	public static final EmptyValueType EMPTY = new EmptyValueType(null);

	public static final DefaultAdapter DEFAULT_ADAPTER = new DefaultAdapter();

	public ValueWrapper2(Object value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof ValueWrapper2) {
			Object value = ((ValueWrapper2) other).value;
			return CoroutineUtils2.equalValues(this.value, value);
		} else {
			return false;
		}
	}


	@Override
	public final int hashCode() {
		Object value = this.value;
		// A null value hashes to 0.
		return value != null ? value.hashCode() : 0;
	}


	@Override
	public final String toString() {
		Object value = this.value;
		// A wrapped 5 prints as "Value(5)" and null prints as "Value(null)".
		return value instanceof Payload ? ((Payload) value).toString() : "Value(" + value + ")";
	}
}
