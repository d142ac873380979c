/*
 * Suspends while the owner's cleanUp runs, then returns without a value.
 */
package unnamed

suspend fun cleanUpCoroutine(owner: CleanUpOwner) {
    owner.cleanUp()
}
