/*
 * Shows one 3D set as a playable sequence of frame files. onCreateView picks the page layout by
 * isCorrupted; for an intact set onViewCreated starts loadPreview, which reads the frames through
 * readRecording on the IO dispatcher and then, back on the main thread, wires the preview, seek
 * bar and play button. The lazy views resolve through requireView, so they may only be touched
 * while the view exists.
 */
package unnamed

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.zenrolio.mirror.domain.entity.Image
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zenvetec.mirror.free.R
import zenvetec.mirror.view.custom.RotatedImageView

/**
 * The viewer page of a 3D set: plays the set's frames (loadPreview) with a seek bar and a
 * play/pause button. A damaged set shows the damaged picture instead. Sharing hands the set to
 * ShareHelper, which shares it as a video.
 */
open class RecordingFileSource : PreviewPageFragment() {
    /** The frames of the set, one file each, read by loadPreview. */
    @JvmField
    var files: List<File> = emptyList()

    /** The playback seek bar of this screen's view; looked up on first use, after the view exists. */
    @JvmField
    val seekBar: Lazy<SeekBar> = lazy(LazyThreadSafetyMode.NONE) {
        // requireView throws if this is read before onCreateView returns or after the view is
        // destroyed.
        ViewCompat.requireViewById<SeekBar>(requireView(), R.id.seek_bar_playback)
    }

    /** The play/pause button; its icon shows what a tap does next. */
    @JvmField
    val playButton: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<ImageView>(requireView(), R.id.play_button)
    }

    /** The playback (a FreezeController), built on first use over the seek bar's range. */
    @JvmField
    val state: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, PreviewControlAction(this, 0))

    /** Run by a tap on the picture: what the viewer gives this page for a tap. */
    @JvmField
    var onDismiss: () -> Any? = { rotationCallback?.invoke() }

    /**
     * Looked up on every access rather than cached.
     */
    val previewView: RotatedImageView
        get() = ViewCompat.requireViewById(requireView(), R.id.preview_view)

    /** The view whose taps play and pause: the play button itself. */
    val controlButton: View
        get() = playButton.value

    /** The set this page shows; its uri is where the frames are read from. */
    fun recordingArgs(): Image = page()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A corrupted set gets a plain ImageView with no seek bar or play button, which is why
        // onViewCreated skips loadPreview for it.
        if (page().isCorrupted) {
            val imageView = inflater.inflate(R.layout.fragment_screen_slide_page, container, false) as ImageView
            imageView.setBackgroundColor(Color.WHITE)
            imageView.setImageResource(R.drawable.ic_damaged_fullscreen)
            return imageView
        }
        return inflater.inflate(R.layout.fragment_recording, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!page().isCorrupted) {
            // The view lifecycle scope cancels the load if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { loadPreview(this@RecordingFileSource) }
        }
    }

    override fun shareImage() {
        val context = requireContext()
        val images = arrayOf<Image>(page())
        viewLifecycleOwner.lifecycleScope.launch {
            // shareImages runs in the view's scope; the click is reported below at once, without
            // waiting for it.
            ShareHelper.DEFAULT.shareImages(context, images)
        }
        Analytics2.report("Preview3dDotsMenuShareClick")
    }
}

suspend fun readRecording(recording: RecordingFileSource): List<File> {
    val uri = recording.recordingArgs().uri
    // getOrNull turns a failed open into null; the descriptor is opened read-only.
    val parcelFileDescriptor = ShareCacheManager.getManager().openFileDescriptor(uri, "r").getOrNull()
    // If the descriptor can't be opened, an empty list is returned and the preview is left
    // unchanged.
    val files = if (parcelFileDescriptor == null) {
        emptyList()
    } else {
        FileDescriptorReader().readFiles(parcelFileDescriptor.fileDescriptor)
    }
    // The descriptor is closed only after all files have been read from it.
    parcelFileDescriptor?.close()
    return files.toList()
}

suspend fun loadPreview(recording: RecordingFileSource) {
    // Reading runs on IO; the assignment and everything after it run on the main thread that
    // lifecycleScope launched on.
    recording.files = withContext(Dispatchers.IO) { readRecording(recording) }
    // An empty read leaves the preview, seek bar and play button unset.
    if (!recording.files.isEmpty()) {
        recording.previewView.setRecordedFiles(recording.files)
        // The size of the first file is used as the image size for the whole preview.
        val absolutePath = recording.files[0].absolutePath

        // Only the bounds are decoded to get the size of the image
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, which stay -1 if the file cannot be decoded.
        BitmapFactory.decodeFile(absolutePath, options)

        val previewView = recording.previewView
        previewView.width = options.outWidth
        previewView.height = options.outHeight

        // Rotate the preview by 90 degrees
        recording.previewView.setImageRotation(90)

        // A tap on the picture runs PreviewControlAction kind 3; the play button below uses kind
        // 4.
        ClickUtils.setOnClickAction(recording.previewView, PreviewControlAction(recording, 3))

        recording.seekBar.value.setOnSeekBarChangeListener(SeekBarListener(recording, 0))
        // With 10 files the seek bar ranges from 0 to 9.
        recording.seekBar.value.max = recording.files.size - 1
        ClickUtils.setOnClickAction(recording.controlButton, PreviewControlAction(recording, 4))
    }
}
