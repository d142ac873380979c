package unnamed

/**
 * A value that an r0 registry stores under a key and that a po2 holds. Minimal form: its callers
 * (FunctionDispatcher kinds 1 and 23) only pass it along.
 */
open class wk1
