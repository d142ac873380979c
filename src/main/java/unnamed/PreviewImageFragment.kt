/*
 * Shows one preview page in a full-screen ImageView loaded through the shared image loader, shares
 * it as JPEG, and rotates it by rewriting its EXIF orientation tag. Corrupted pages show a
 * placeholder drawable on white with horizontal padding instead of the picture. A successful
 * rotation evicts the cached bitmap, reloads the image and adds the URI to the manager's
 * changedUris. On Android R and later a RecoverableSecurityException opens a system prompt whose
 * OK result retries the rotation.
 */
package unnamed

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import androidx.core.content.ContextCompat
import unnamed.PreviewPageFragment as BasePreviewFragment
import zenvetec.mirror.free.R

class PreviewImageFragment : BasePreviewFragment() {

    lateinit var imageView: ImageView

    /**
     * Registered at construction, as the Activity Result API requires before the fragment starts;
     * RESULT_OK after the user grants access runs repairOrientation again.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            repairOrientation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root is cast straight to ImageView, so that layout must have an ImageView as
        // its root.
        imageView = inflater.inflate(
            R.layout.fragment_screen_slide_page,
            container,
            false
        ) as ImageView

        if (page().isCorrupted) {
            val imageLoader = ShareHelper.getSharedComponent(imageView.context)
            val request = RecordingItemInfo.Builder(imageView.context)
                .data(R.drawable.ic_damaged_fullscreen)
                .target(imageView)
            val padding =
                resources.getDimension(R.dimen.preview_corrupted_horizontal_padding).toInt()
            imageView.setBackgroundColor(Color.WHITE)
            imageView.setPadding(padding, imageView.paddingTop, padding, imageView.paddingBottom)
            imageLoader.enqueue(request.build())
        } else {
            loadImage()
        }

        return imageView
    }

    override fun shareImage() {
        val context = requireContext()
        val uri = page().uri
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The type is image/jpeg for every page, whatever the file's real format.
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        ContextCompat.startActivity(
            context,
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.share_title)
            ),
            null
        )
        Analytics2.log("PreviewImageDotsMenuShareClick")
    }

    fun repairOrientation() {
        val uri = page().uri
        var exifFixSuccess = false
        // Opened read-write because ExifInterface saves the changed tag back through this same
        // descriptor.
        val descriptorResult = ShareCacheManager.getManager().openFileDescriptor(uri, "rw")
        if (descriptorResult.isSuccess) {
            val descriptor = descriptorResult.getOrNull()
            if (descriptor != null) {
                exifFixSuccess = runCatching {
                    val exif = ExifInterface(descriptor.fileDescriptor)
                    // A missing tag reads as "0" and falls to the else branch; a non-numeric value
                    // throws and makes runCatching fail.
                    val orientation =
                        (exif.getAttribute(ExifInterface.TAG_ORIENTATION) ?: "0").toInt()
                    // Each step turns the displayed image a further 90 degrees clockwise
                    val rotated = when (orientation) {
                        // For example an untagged or normal image (1) becomes 6, then 3, then 8,
                        // then 1 again.
                        3 -> 8
                        6 -> 3
                        8 -> 1
                        else -> 6
                    }
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, rotated.toString())
                    exif.saveAttributes()
                }.isSuccess
                // Closed whether or not the EXIF update succeeded, since runCatching has already
                // caught any failure.
                descriptor.close()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Ask the user for write access to a file the app does not own
            val exception = descriptorResult.exceptionOrNull() as? RecoverableSecurityException
            if (exception != null) {
                val intentSender = exception.userAction.actionIntent.intentSender
                intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }

        // Nothing reloads after a failure or a permission prompt; a retry comes only from the
        // launcher callback.
        if (exifFixSuccess.not()) {
            return
        }

        // Eviction must come before loadImage, or the URI-string cache key would return the old,
        // unrotated bitmap.
        evictFromMemoryCache()
        loadImage()
        managerLazy.value.changedUris.add(page().uri)
    }

    fun evictFromMemoryCache() {
        // Does nothing if the fragment is detached. The key is the one loadImage gives the picture.
        val cacheKey = page().uri.toString()
        val context = context ?: return
        ShareHelper.getSharedComponent(context).memoryCache.remove(cacheKey)
    }

    fun loadImage() {
        imageView.apply {
            ShareHelper.getSharedComponent(context).enqueue(
                RecordingItemInfo.Builder(context)
                    .data(page().uri)
                    .target(this)
                    .memoryCacheKey(page().uri.toString())
                    .listener(PreviewRequestListener(this@PreviewImageFragment))
                    .build()
            )
        }
    }

    /**
     * Evicting on pause makes a returning page decode again instead of reusing the memory cache.
     */
    override fun onPause() {
        evictFromMemoryCache()
        super.onPause()
    }

    companion object
}
