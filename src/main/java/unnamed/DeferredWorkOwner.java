/*
 * The callback that a kind 2 TaskDispatcher calls to do the held work.
 */
package unnamed;

/**
 * Holds work that was put off; TaskDispatcher kind 2 does it when its turn comes.
 */
public interface DeferredWorkOwner {
    void doDeferredWork();
}
