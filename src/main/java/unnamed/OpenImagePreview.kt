package unnamed

import com.zenrolio.mirror.domain.entity.Image

/**
 * Opens the full-screen viewer on images, starting at initialIndex.
 */
data class OpenImagePreview(val initialIndex: Int, val images: List<Image>)
