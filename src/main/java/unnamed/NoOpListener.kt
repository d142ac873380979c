package unnamed

/**
 * A listener that does nothing; ShareHelper.NO_OP_LISTENER holds the shared instance.
 */
class NoOpListener
