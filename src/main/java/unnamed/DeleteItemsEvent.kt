package unnamed

import com.zenrolio.mirror.domain.entity.Image

/**
 * Asks the gallery to delete these images.
 */
data class DeleteItemsEvent(val images: List<Image>)
