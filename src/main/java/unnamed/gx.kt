package unnamed

/**
 * Minimal form its one caller (FunctionDispatcher kind 1) needs: derives the registry key of an
 * r0 from its source value.
 */
object gx {
    /** The key is the value's string form; a null value gives "null". */
    @JvmStatic
    fun F(x: Any?): Any? = x.toString()
}
