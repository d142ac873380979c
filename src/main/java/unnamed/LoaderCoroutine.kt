/*
 * Runs the holder's source load as a coroutine body and returns its result unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoaderCoroutine(
  private val holder: ContentLoader.Holder,
) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    return holder.source.load()
  }
}
