/*
 * One step of a field-by-field hash: combine(0, 31, true) gives 1231 * 31 = 38161; int overflow
 * wraps silently.
 */
package unnamed;

/**
 * The steps of a Kotlin data-class hash code: each field's hash is added to the running value,
 * which is then multiplied.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * (hash + the Boolean's hash code) * multiplier; true hashes as 1231 and false as 1237.
     */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
