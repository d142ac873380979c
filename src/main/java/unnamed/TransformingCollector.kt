package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Runs the action for every value before passing it downstream
class TransformingCollector<T>(
  private val downstream: FlowCollector<T>,
  private val action: suspend (T) -> Unit,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    action(value)
    // If the action throws, the value is never passed downstream.
    downstream.emit(value)
  }
}
