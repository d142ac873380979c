/*
 * Suspends while registerSource receives the URI and input event.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun handleInputEventCoroutine(action: MeasurementClient.Impl, uri: Uri, event: InputEvent) {
    action.measurementManager.registerSource(uri, event)
}
