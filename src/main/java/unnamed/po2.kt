/*
 * @JvmField exposes a to Java as a plain field, with no getter or setter.
 */
package unnamed

/**
 * Holds one wk1 value, null until one is set. Minimal form its one caller (FunctionDispatcher
 * kind 23) needs.
 */
open class po2 {
    @JvmField
    var a: wk1? = null
}
