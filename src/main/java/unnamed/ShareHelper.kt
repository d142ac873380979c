/*
 * Groups sharing and small UI helpers behind a kind-tagged class. An instance's kind changes only
 * toString and getPreferenceSummary; its listener-style methods do nothing or return null or
 * false, and copyFrom copies a byte range. The companion keeps preset instances and process-wide
 * mutable slots, filled lazily or by other callers. Image-set and video sharing go through
 * createShareIntent and shareUris, which turn FileProvider URIs into a chooser with read
 * permission. saveBitmapAndShare instead writes a JPEG to the cache directory and sends its own
 * ACTION_SEND.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.mirror.bitmap.processing.rotateBitmap
import com.zenrolio.mirror.domain.entity.Image
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zenvetec.mirror.free.R
import zenvetec.mirror.view.activity.MainActivity
import zenvetec.mirror.view.dialog.PermissionDialog

class ShareHelper(val kind: Int) : ArrayCopier {
    /**
     * This constructor ignores its argument and always builds kind 13.
     */
    constructor(f: Any?) : this(13)

    /**
     * This and the menu, timing and scroll callbacks below do nothing and report false or null.
     */
    fun h(h: MenuBuilder): Boolean {
        return false
    }

    fun b(h: MenuBuilder, z: Boolean) {}
    fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null
    }

    fun getUiThreadBlockingStartUpLocations(): List<Any>? {
        return null
    }

    fun getNonUiThreadBlockingStartUpLocations(): List<Any>? {
        return null
    }

    fun onScrollProgress(i: Int, i2: Int, i3: Int, i4: Int) {
    }

    fun onScrollLimit(i: Int, i2: Int, i3: Int, z: Boolean) {
    }

    /**
     * Returns a new array of len bytes starting at index v, padded with zeros past the end. For
     * example, a 10-byte array with v 8 and len 4 gives two copied bytes and two zeros. A v beyond
     * the size or a negative len throws.
     */
    override fun copyFrom(
        bs: ByteArray,
        v: Int,
        len: Int
    ): ByteArray = Arrays.copyOfRange(bs, v, v + len)

    override fun toString(): String {
        return when (kind) {
            // Only kind 6 has its own text; every other kind uses the default object string.
            6 -> "coil.request.NullRequestData"
            else -> super.toString()
        }
    }

    fun isBlankSequence(sequence: CharSequence): Boolean {
        return false
    }

    fun getPreferenceSummary(preference: Preference): CharSequence? {
        return when (kind) {
            18 -> {
                val listPreference = preference as EditTextPreference
                // Kind 18 treats the preference as text input: null or empty text shows the
                // not_set string, otherwise the text itself.
                if (TextUtils.isEmpty(listPreference.text))
                    listPreference.context.getString(R.string.not_set)
                else
                    listPreference.text
            }
            else -> {
                val listPreference = preference as ListPreference
                val entries = listPreference.entries
                // Other kinds read a ListPreference, where the current value's index among the
                // entry values picks the entry. For example, values ["a","b"] with value "b" give
                // index 1 and entries[1]. A null or unknown value gives -1 and thus not_set.
                val selectedIndex = listPreference.findIndexOfValue(listPreference.value)
                val entry = if (selectedIndex >= 0) entries?.get(selectedIndex) else null
                if (TextUtils.isEmpty(entry)) {
                    listPreference.context.getString(R.string.not_set)
                } else {
                    // The index is looked up again, which gives the same entry as above while the
                    // value is unchanged.
                    val selectedIndex = listPreference.findIndexOfValue(listPreference.value)
                    if (selectedIndex >= 0) entries?.get(selectedIndex) else null
                }
            }
        }
    }

    suspend fun saveBitmapAndShare(activity: MainActivity, bitmap: Bitmap) {
        // runCatching discards any failure of this block, so a write or launch error leaves the
        // call returning normally with nothing shared.
        runCatching {
            val context: Context = BaseApplication.getInstance()
            val dir: File = context.externalCacheDir ?: context.cacheDir
            // The fixed name means each share overwrites the previous temp file. FileOutputStream
            // truncates it even when createNewFile finds it already there.
            val fileName = "temp_share.jpg"
            val imageTemp = File(dir.absolutePath, fileName)
            imageTemp.createNewFile()
            // The JPEG is written at quality 90, and use closes the stream before the URI is
            // built.
            FileOutputStream(imageTemp).use {
                // The bitmap step runs on the Default dispatcher; it is rotateBitmap with a
                // rotation of 0, which hands the same bitmap back.
                withContext(Dispatchers.Default) { rotateBitmap(0f, bitmap) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            val uri: Uri? = try {
                // getUriForFile throws IllegalArgumentException when the file is outside the
                // provider's configured paths. That is recorded through LogSink.logger and no
                // chooser opens.
                FileProvider.getUriForFile(activity, StorageConstants.fileProviderAuthority, imageTemp)
            } catch (e: IllegalArgumentException) {
                LogSink.logger?.run { log("MR-180"); recordException(e) }
                null
            }
            if (uri != null) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                ContextCompat.startActivity(
                    activity,
                    Intent.createChooser(shareIntent, activity.getString(StorageConstants.shareTitleRes)),
                    null
                )
            }
        }
    }

    suspend fun shareImages(context: Context, images: Array<Image>) {
        // URIs are collected on the IO dispatcher, and both image and video MIME text is passed as
        // one type string.
        val uriList = withContext(Dispatchers.IO) { ImageUriCollector(images, context) }.toTypedArray()
        shareUris(context, "image/jpeg, video/mp4", *uriList)
    }

    companion object {
        @JvmField
        val DEFAULT = ShareHelper(0)
        /**
         * Of these presets only PREFERENCE_ADS, with kind 6, differs in toString. None uses kind
         * 18, so all take the list branch of getPreferenceSummary.
         */
        val PREFERENCE_EDIT_TEXT = ShareHelper(2)
        val PREFERENCE_LIST = ShareHelper(3)
        val PREFERENCE_TIMER = ShareHelper(5)
        val PREFERENCE_ADS = ShareHelper(6)
        val PREFERENCE_GDPR = ShareHelper(8)
        val PREFERENCE_DEBUG = ShareHelper(9)
        val PREFERENCE_LOG = ShareHelper(10)
        @JvmField
        val PREFERENCE_SUMMARY = ShareHelper(11)
        val NO_OP_LISTENER = NoOpListener()
        var lastInstance: ShareHelper? = null
        var lastPendingInstance: ShareHelper? = null
        // Guards the one-time creation of videoCache (see CacheFactory).
        @JvmField
        val lock = ShareHelper(1)
        /**
         * Created once by getSharedComponent and then reused.
         */
        var sharedComponent: ContextOwner? = null
        @JvmField
        var videoCache: ImageDiskCache? = null

        fun isJpegName(name: String): Boolean {
            // A case-sensitive suffix check: "photom.jpg" matches, while "photo.jpg" and
            // "PHOTOM.JPG" do not.
            return name.endsWith("m.jpg", false)
        }

        @JvmStatic
        fun startVideoShare(capture: VideoCapture, holder: ProgressDialogHolder, context: Context) {
            // Save progress is forwarded to the dialog's progress (what FunctionDispatcher kind 22
            // does).
            capture.onProgress = { progress: Int -> holder.requireDialog().setProgress(progress) }
            capture.onComplete = VideoShareCallback(capture, holder, context)

            // While saving, only the progress dialog is shown; this call shares directly only when
            // saving has already ended.
            if (capture.isSaving) {
                holder.requireDialog().show()
            } else {
                // A failed encoding leaves no file, and then there is nothing to share.
                val file = File(capture.filePath ?: return)
                val uri: Uri? = try {
                    FileProvider.getUriForFile(context, StorageConstants.fileProviderAuthority, file)
                } catch (e: IllegalArgumentException) {
                    val logger = LogSink.logger
                    logger?.run { log("MR-180"); recordException(e) }
                    null
                }
                if (uri != null) {
                    // A finished capture is shared as a single mp4 URI through the chooser.
                    shareUris(context, "video/mp4", uri)
                }
            }
        }

        @JvmStatic
        fun fadeView(f: Float, notifyView: RecyclerView) {
            // AlphaAnimation starts from the view's current alpha and changes only how the view is
            // drawn. fillAfter is needed to keep the end value after the 200 ms run.
            val fadeIn = AlphaAnimation(notifyView.getAlpha(), f)
            fadeIn.duration = 200
            fadeIn.fillAfter = true
            notifyView.startAnimation(fadeIn)
        }

        fun createStoragePermissionDialog(activity: Activity, listener: ActivityResultLauncher<String>): PermissionDialog {
            val permission = Permissions.STORAGE
            return PermissionDialog(
                activity,
                permission,
                R.string.storage_permission_dialog_text,
                false,
                null
            ).apply {
                // The grant button asks the launcher for the permission, and the cancel button
                // gets no callback.
                onPositiveClick = { listener.launch(permission) }
                onNegativeClick = null
            }
        }

        fun fadeViews(views: Array<View>, isShow: Boolean, onVisible: Function1<View, Any?>) {
            // Showing fades to full opacity and hiding fades to 0, both through setViewsAlpha.
            setViewsAlpha(views, isShow, 1.0f, onVisible)
        }

        fun setViewsAlpha(
            views: Array<View>,
            isShow: Boolean,
            f: Float,
            onVisible: Function1<View, Any?>
        ) {
            // A shown view goes to f and a hidden one to 0; for example, isShow true with f 0.5
            // gives half opacity.
            val alpha = if (isShow) f else 0.0f
            // The safe cast drops null slots a Java caller could pass, and onVisible runs for each
            // view before its fade starts.
            views.mapNotNull { it as? View }.forEach { view ->
                onVisible.invoke(view)
                // Each fade lasts 150 ms, and the listener gets the view and the direction.
                view.animate().alpha(alpha).setDuration(150).setListener(FadeListener(view, isShow))
            }
        }

        fun createShareIntent(context: Context, type: String, vararg uris: Uri): Intent {
            val builder = ShareCompat.IntentBuilder(context)
            builder.setType(type)
            builder.setSubject(context.getString(StorageConstants.shareTitleRes))
            uris.forEach {
                // The stream list is created only when a URI is added, so with no URIs the
                // builder's stream list stays null.
                builder.addStream(it)
            }
            // getIntent builds the send intent from the streams:
            // Zero or one URI uses ACTION_SEND. With none, the stream extra, clip data and read
            // grant are all stripped.
            // Two or more URIs need ACTION_SEND_MULTIPLE with the whole list as the stream
            // extra.
            // Either way the streams are also copied into the clip data.
            val sendIntent = builder.intent
            // The chooser gets no title and no callback. Read permission is granted on the chooser
            // intent, so the picked app can open the content URIs.
            return Intent.createChooser(sendIntent, null as CharSequence?, null).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        @JvmStatic
        fun getSharedComponent(context: Context): ContextOwner {
            // Checked once without the lock and again inside it, so concurrent first calls create
            // a single ContextOwner. Only the application context is kept, so no activity is
            // retained.
            return sharedComponent ?: synchronized(PREFERENCE_EDIT_TEXT) {
                sharedComponent ?: {
                    val appContext = context.applicationContext
                    ContextOwner(appContext).also {
                        sharedComponent = it
                    }
                }()
            }
        }

        /**
         * Builds the chooser and starts it from the given context with no options bundle.
         */
        fun shareUris(context: Context, type: String, vararg uris: Uri) {
            val shareIntent = createShareIntent(context, type, *uris)
            ContextCompat.startActivity(context, shareIntent, null)
        }
    }
}
