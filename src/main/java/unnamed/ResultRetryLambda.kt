/*
 * Runs one of two suspend steps chosen by kind. Each step pairs its result with a count, read from
 * the owner's counter when flag is true and taken from the fixed count otherwise. Kind 0 loads a
 * result and turns any throwable into a LoadError; every other kind fetches feedback.
 */
package unnamed

class ResultRetryLambda(
    val kind: Int,
    val owner: CoroutineScopeHolder,
    val count: Int,
) {
    suspend operator fun invoke(flag: Boolean): Any? {
        return when (kind) {
            0 -> {
                val result = try {
                    owner.loadResult(flag) as LoadResult
                } catch (e: Throwable) {
                    val limit = if (flag) {
                        (owner.counter().readCount() as Number).toInt()
                    } else {
                        count
                    }
                    LoadError(e, limit)
                }
                LoadOutcome(result, flag)
            }
            else -> {
                val feedback = owner.store.value.fetch(DelayedActionLambda(3, null))
                val n = if (flag) (owner.counter().readCount() as Number).toInt() else count
                // A null feedback gives the hash 0.
                FeedbackInput(feedback, feedback?.hashCode() ?: 0, n)
            }
        }
    }
}
