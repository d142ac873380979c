/*
 * Passes each capabilities result, including null, to Preview.onCapabilities together with the
 * stored preview.
 */
package zenvetec.mirror.view.custom

import io.fotoapparat.capability.Capabilities

class CapabilitiesListener(private val preview: Preview) : (Capabilities?) -> Unit {
    override fun invoke(capabilities: Capabilities?) {
        Preview.onCapabilities(preview, capabilities)
    }
}
