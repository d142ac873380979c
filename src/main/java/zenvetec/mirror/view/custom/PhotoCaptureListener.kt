package zenvetec.mirror.view.custom

import android.graphics.Bitmap
import io.fotoapparat.result.BitmapPhoto

class PhotoCaptureListener(
        private val preview: Preview,
        private val callback: ((Bitmap) -> Unit)?
) : (BitmapPhoto?) -> Unit {
    override fun invoke(bitmapPhoto: BitmapPhoto?) {
        // A null photo or bitmap is dropped without a callback; otherwise it is stored as the
        // preview's previewFrame, the frame Preview.takePicture keeps too, before the callback runs.
        if (bitmapPhoto == null) {
            return
        }

        bitmapPhoto.bitmap?.let {
            preview.previewFrame = it
            callback?.invoke(it)
        }
    }
}
