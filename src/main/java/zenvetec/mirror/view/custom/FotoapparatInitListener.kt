/*
 * Handles the camera start result: true requests capabilities through CapabilitiesListener, while
 * false or null disables the preview.
 */
package zenvetec.mirror.view.custom

import zenvetec.mirror.utils.AnalyticsHelper

class FotoapparatInitListener(private val preview: Preview) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        when (result) {
            true -> preview.fotoapparat?.capabilities?.whenAvailable(CapabilitiesListener(preview))
            else -> {
                // Without a previewListener, the failure is neither shown nor logged.
                preview.previewListener?.let {
                    it.setPreviewEnabled(false)
                    AnalyticsHelper.logError("Preview", "Failed Fotoapparat initialization")
                }
            }
        }
    }
}
