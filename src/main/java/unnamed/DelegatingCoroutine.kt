/*
 * Suspends on the owner's invoke and returns whatever value it produces.
 */
package unnamed

suspend fun delegatingCoroutine(owner: DelegateOwner): Any? {
    return owner.invoke()
}
