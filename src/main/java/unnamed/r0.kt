/*
 * Values live in a private map, so this class can store them but offers no way to read them back.
 */
package unnamed

/**
 * Keeps wk1 values by key; the key of a value comes from this registry's source value a (see
 * gx.F). Minimal form its one caller (FunctionDispatcher kind 1) needs.
 */
open class r0(@JvmField val a: Any?) {
    private val values = HashMap<String, wk1>()

    /** Stores value under key, replacing any value stored under the same key. */
    fun a0(value: wk1, key: String) {
        // A later value stored under the same key replaces the earlier one.
        values[key] = value
    }
}
