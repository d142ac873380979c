package unnamed

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.zenrolio.mirror.domain.entity.Image
import kotlinx.coroutines.launch
import zenvetec.mirror.free.R

/**
 * The viewer page of a 3D set: the set's saved picture, mirrored and turned the way the gallery
 * shows it. Sharing hands the set to ShareHelper, which shares it as a video.
 */
class PreviewSetFragment : PreviewPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = inflater.inflate(R.layout.fragment_screen_slide_page, container, false) as ImageView
        val image = page()
        if (image.isCorrupted) {
            imageView.setBackgroundColor(Color.WHITE)
            imageView.setImageResource(R.drawable.ic_damaged_fullscreen)
            return imageView
        }
        imageView.scaleX = -1.0f
        // As in the gallery: saved before Android 10, or named "...m.jpg", the picture lies on
        // its side.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || image.fileName.endsWith("m.jpg")) {
            imageView.rotation = 90.0f
        }
        ShareHelper.getSharedComponent(imageView.context).enqueue(
            RecordingItemInfo.Builder(imageView.context).data(image.uri).target(imageView).build()
        )
        return imageView
    }

    override fun shareImage() {
        val context = requireContext()
        val images = arrayOf<Image>(page())
        viewLifecycleOwner.lifecycleScope.launch {
            ShareHelper.DEFAULT.shareImages(context, images)
        }
        Analytics2.report("Preview3dDotsMenuShareClick")
    }
}
