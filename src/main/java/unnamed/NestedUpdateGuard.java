/*
 * A coroutine context element that records which data store an update runs for and links to the
 * guard of any enclosing update. checkNestedUpdate walks that chain and throws
 * IllegalStateException with NESTED_UPDATE_MESSAGE when the given store already appears in it.
 * This stops an update from starting inside another update of the same store. The remaining
 * methods implement the element contract through KotlinSupport helpers.
 */
package unnamed;

public final class NestedUpdateGuard implements CoroutineContextElement {
    public static final String NESTED_UPDATE_MESSAGE;
    public final CoroutineScopeHolder dataStore;
    public final NestedUpdateGuard parent;

    static {
        new NestedUpdateGuard.Companion((ConfigSource) null);
        NESTED_UPDATE_MESSAGE = "Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.";
    }

    public NestedUpdateGuard(NestedUpdateGuard parent, CoroutineScopeHolder dataStore) {
        this.parent = parent;
        this.dataStore = dataStore;
    }

    /**
     * Compares stores by identity. For a guard on store X whose parent guards store Y, checking Y
     * throws on the second step. Checking Z visits both guards and returns normally.
     */
    public final void checkNestedUpdate(CoroutineScopeHolder dataStore) {
        if (this.dataStore != dataStore) {
            NestedUpdateGuard parent = this.parent;
            if (parent != null) {
                parent.checkNestedUpdate(dataStore);
            }
        } else {
            throw new IllegalStateException(NESTED_UPDATE_MESSAGE.toString());
        }
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return KotlinSupport.foldElement(this, initial, operation);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        return KotlinSupport.getElement(this, key);
    }

    @Override
    public final CoroutineContextKey getKey() {
        // Every guard shares this key, so a context holds at most one guard; nesting is tracked
        // through parent instead.
        return GuardKey.INSTANCE;
    }

    @Override
    public final CoroutineContextSet minusKey(CoroutineContextKey key) {
        return KotlinSupport.minusElementKey(this, key);
    }

    @Override
    public final CoroutineContextSet plus(CoroutineContextSet context) {
        return KotlinSupport.plusContext(context, this);
    }

    public static final class Companion {
        public Companion(ConfigSource marker) {
        }
    }
}
