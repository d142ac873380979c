/*
 * Passes the list and target straight to ListProcessor.process, adding no logic.
 */
package unnamed

import java.util.List

suspend fun processList(list: List<Any?>, target: ProcessTarget) {
    ListProcessor.process(list, target)
}
