package zenvetec.mirror.view.activity

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import io.fotoapparat.parameter.Resolution
import java.io.File
import java.util.ArrayList
import zenvetec.mirror.imageset.files.FileUtils
import zenvetec.mirror.imageset.video.ImageSetToVideoTask
import zenvetec.mirror.view.gallery.GalleryActivity
import platform.foundation.android.ui.intent.IntentLauncher
import platform.foundation.common.app.logging.ErrorLogger

/**
 * Gallery screen for image sets: opening a set directory converts its images into a video,
 * opening an image shows it in [ImageSetViewerActivity].
 */
class GalleryImageSetActivity : GalleryActivity() {

	override fun openFile(file: File) {
		if (file.isDirectory) { // if this is the directory, try to convert its images into a video
			val files = FileUtils.getImageFiles(file)
			if (files.isNotEmpty()) {
				// A directory with no image files does nothing. The output name gets a ".mp4"
				// suffix.
				convertToVideo(files, FileUtils.generateFileName(this) + ".mp4")
			}
		} else {
			super.openFile(file)
		}
	}

	override fun openImageViewer(imagePath: String) {
		val viewFullImageIntent =
			Intent(this@GalleryImageSetActivity, ImageSetViewerActivity::class.java).apply {
				// images must be an ArrayList at runtime for this cast to succeed.
				putStringArrayListExtra("images", images as ArrayList<String>)
				putExtra("fileName", imagePath)
				putExtra("images_count", FileUtils.getImagesCount(File(imagePath)))
			}
		// The viewer answers this request with a "dirty_files" list.
		IntentLauncher.startForResult(this, viewFullImageIntent, 1000)
	}

	private fun convertToVideo(files: List<File>, outputPath: String) {
		// only the bounds of the first image are decoded to get the source resolution
		val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in. The first
		// image's size is used as the resolution for the whole set.
		BitmapFactory.decodeFile(files[0].absolutePath, options)

		// Rotation is read from the first file only, and is then applied to all files.
		val isRotated = isImageSetRotated(files[0].absolutePath)

		ImageSetToVideoTask(
			this,
			files,
			outputPath,
			Resolution(options.outWidth, options.outHeight),
			if (isRotated) 270 else 90,
			isRotated

		).execute()

	}

	private fun isImageSetRotated(path: String): Boolean {
		return try {
			val file = File(path)
			if (file.exists()) {
				val exif = ExifInterface(path)
				// Counts as rotated only when the image description is exactly "0". A missing tag
				// gives false.
				val result = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION) == "0"
				result
			} else {
				false
			}
		} catch (e: Throwable) {
			ErrorLogger.logError("Exif file exception", e)
			false
		}
	}

}
