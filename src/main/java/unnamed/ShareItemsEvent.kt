package unnamed

import com.zenrolio.mirror.domain.entity.Image

/**
 * Asks the gallery to share these images.
 */
data class ShareItemsEvent(val images: List<Image>)
