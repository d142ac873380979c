/*
 * Pairs the storage with the dispatcher its loading must run on; the constructor only keeps both
 * and starts no work.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Loads the profile from its storage on the given dispatcher, off the main thread.
 */
public final class ProfileLoader implements TokenUpdater {
    public final CoroutineDispatcher dispatcher;
    public final ProfileStorage storage;

    public ProfileLoader(CoroutineDispatcher dispatcher, ProfileStorage storage) {
        this.dispatcher = dispatcher;
        this.storage = storage;
    }
}
