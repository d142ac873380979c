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
import androidx.core.content.FileProvider
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.BlockingStartUpLocation
import androidx.webkit.WebViewStartUpResult
import com.zenrolio.mirror.domain.entity.Image
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import zenvetec.mirror.free.R
import zenvetec.mirror.view.activity.MainActivity

/**
 * Most interface members are empty or return null or false. kind only changes toString and
 * getPreferenceSummary.
 */
class ShareHelper(val kind: Int) : b12, fe, hq, av2, z62, WebViewStartUpResult {
    /**
     * The f6 argument is ignored; this always builds kind 13.
     */
    constructor(f: f6) : this(13)

    override fun h(h: h02): Boolean {
        return false
    }

    override fun b(h: h02, z: Boolean) {}
    /**
     * No start-up timing or blocking locations are reported; every getter returns null.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null
    }

    override fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return null
    }

    override fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return null
    }

    override fun onScrollProgress(i: Int, i2: Int, i3: Int, i4: Int) {
    }

    override fun onScrollLimit(i: Int, i2: Int, i3: Int, z: Boolean) {
    }

    /**
     * Returns a new array of len bytes starting at v. Reading past the end pads with zeros: 4
     * bytes with v=2 and len=4 gives 4 bytes, the last two zero. A negative len throws.
     */
    override fun copyFrom(
        bs: ByteArray,
        v: Int,
        len: Int
    ): ByteArray = Arrays.copyOfRange(bs, v, v + len)

    override fun toString(): String {
        return when (kind) {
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
                // Empty or null text shows the not_set string.
                if (TextUtils.isEmpty(listPreference.U))
                    listPreference.a.getString(R.string.not_set)
                else
                    listPreference.U
            }
            else -> {
                val listPreference = preference as ListPreference
                val entries = listPreference.U
                // A negative index means the value is not among the entries, which also shows
                // not_set.
                val selectedIndex = listPreference.z(listPreference.W)
                val entry = if (selectedIndex >= 0) entries?.get(selectedIndex) else null
                if (TextUtils.isEmpty(entry)) {
                    listPreference.a.getString(R.string.not_set)
                } else {
                    val selectedIndex = listPreference.z(listPreference.W)
                    if (selectedIndex >= 0) entries?.get(selectedIndex) else null
                }
            }
        }
    }

    suspend fun saveBitmapAndShare(activity: MainActivity, bitmap: Bitmap) {
        // No failure in writing, compressing or sharing is rethrown.
        runCatching {
            val context: Context = BaseApplication.getInstance()
            // Falls back to internal cache when external storage is unavailable.
            val dir: File = context.externalCacheDir ?: context.cacheDir
            // The fixed name means each share overwrites the previous temp file. FileOutputStream
            // truncates it even when createNewFile returns false because the file exists.
            val fileName = "temp_share.jpg"
            val imageTemp = File(dir.absolutePath, fileName)
            imageTemp.createNewFile()
            FileOutputStream(imageTemp).use {
                (wh1.h0(hj0.a, BitmapTask(bitmap, null, 1)) as Bitmap)
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            val uri: Uri? = try {
                FileProvider.b(activity, StorageConstants.fileProviderAuthority, 0).c(imageTemp)
            } catch (e: IllegalArgumentException) {
                // A URI failure is logged under MR-180 and the share is skipped without telling
                // the user.
                AnalyticsLogger.getErrorLogger().logError("MR-180", e)
                null
            }
            if (uri != null) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                s50.W(
                    activity,
                    Intent.createChooser(shareIntent, activity.getString(StorageConstants.shareTitleRes))
                )
            }
        }
    }

    suspend fun shareImages(context: Context, images: Array<Image>) {
        val uriList = (wh1.h0(af0.c, ImageUrisTask(images, context, null)) as List<Uri>).toTypedArray()
        // One MIME string covers both images and videos in the same share.
        shareUris(context, "image/jpeg, video/mp4", *uriList)
    }

    companion object {
        @JvmField
        val DEFAULT = ShareHelper(0)
        val PREFERENCE_EDIT_TEXT = ShareHelper(2)
        val PREFERENCE_LIST = ShareHelper(3)
        val PREFERENCE_TIMER = ShareHelper(5)
        val PREFERENCE_ADS = ShareHelper(6)
        val PREFERENCE_GDPR = ShareHelper(8)
        val PREFERENCE_DEBUG = ShareHelper(9)
        val PREFERENCE_LOG = ShareHelper(10)
        val PREFERENCE_SUMMARY = ShareHelper(11)
        val NO_OP_LISTENER = NoOpListener()
        var lastInstance: ShareHelper? = null
        var lastPendingInstance: ShareHelper? = null
        var sharedComponent: ln2? = null
        var videoCache: kn2? = null

        fun isJpegName(name: String): Boolean {
            return u63.s(name, "m.jpg", false)
        }

        fun startVideoShare(capture: VideoCapture, holder: ProgressDialogHolder, context: Context) {
            // Save progress is forwarded to the dialog through FunctionDispatcher kind 22.
            capture.onProgress = FunctionDispatcher(holder, 22)
            capture.onComplete = VideoShareCallback(capture, holder, context)

            // While saving, this call only shows the progress dialog and starts no share.
            if (capture.isSaving) {
                holder.requireDialog().show()
            } else {
                // When not saving, filePath must be set, or this throws.
                val file = File(capture.filePath!!)
                val uri: Uri? = try {
                    FileProvider.b(context, StorageConstants.fileProviderAuthority, 0).c(file)
                } catch (e: IllegalArgumentException) {
                    val logger = AnalyticsLogger.getErrorLogger()
                    logger.logError("MR-180", e)
                    null
                }
                if (uri != null) {
                    shareUris(context, "video/mp4", uri)
                }
            }
        }

        fun fadeView(f: Float, notifyView: RecyclerView) {
            // Starts from the current alpha so an interrupted fade continues without a jump.
            // fillAfter keeps the end alpha, because AlphaAnimation does not change the view's
            // alpha property.
            val fadeIn = AlphaAnimation(notifyView.getAlpha(), f)
            fadeIn.duration = 200
            fadeIn.fillAfter = true
            notifyView.startAnimation(fadeIn)
        }

        fun createStoragePermissionDialog(activity: Activity, listener: PermissionCallback): PermissionDialog {
            val permission = Permissions.STORAGE
            return PermissionDialog(
                activity,
                permission,
                R.string.storage_permission_dialog_text,
                false,
                null
            ).apply {
                // Cancel is reported to the listener, and closing gets no callback.
                cancelButtonListener = PermissionResultLambda(8, listener, permission)
                closeListener = null
            }
        }

        fun fadeViews(views: Array<View>, isShow: Boolean, onVisible: Function1<View, Any?>) {
            setViewsAlpha(views, isShow, 1.0f, onVisible)
        }

        fun setViewsAlpha(
            views: Array<View>,
            isShow: Boolean,
            f: Float,
            onVisible: Function1<View, Any?>
        ) {
            // Showing fades to f and hiding fades to 0. onVisible runs for each view in both
            // directions, before its animation starts.
            val alpha = if (isShow) f else 0.0f
            views.mapNotNull { it as? View }.forEach { view ->
                onVisible.invoke(view)
                view.animate().alpha(alpha).setDuration(150).setListener(FadeListener(view, isShow))
            }
        }

        fun createShareIntent(context: Context, type: String, vararg uris: Uri): Intent {
            val builder = qz2(context)
            builder.a.type = type
            builder.a.putExtra(Intent.EXTRA_SUBJECT, context.getString(StorageConstants.shareTitleRes))
            uris.forEach {
                // The stream list is created only when a URI is added, so with no URIs builder.b
                // stays null.
                val streams = builder.b ?: ArrayList<Uri?>().apply { builder.b = this }
                streams.add(it)
            }
            // Zero or one URI uses ACTION_SEND. With none, the stream extra, clip data and read
            // grant are all stripped.
            if (builder.b == null || builder.b!!.size <= 1) {
                builder.a.action = Intent.ACTION_SEND
                val streams = builder.b
                if (streams != null && streams.isNotEmpty()) {
                    builder.a.putExtra(Intent.EXTRA_STREAM, streams[0] as Parcelable)
                    bf4.F(builder.a, builder.b)
                } else {
                    builder.a.removeExtra(Intent.EXTRA_STREAM)
                    builder.a.clipData = null
                    builder.a.flags = (builder.a.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
                }
            } else {
                // Two or more URIs need ACTION_SEND_MULTIPLE with the whole list as the stream
                // extra.
                builder.a.action = Intent.ACTION_SEND_MULTIPLE
                builder.a.putParcelableArrayListExtra(Intent.EXTRA_STREAM, builder.b)
                bf4.F(builder.a, builder.b)
            }
            // The chooser also carries the read grant so the picked app can open the content URIs.
            return Intent.createChooser(builder.a, null as CharSequence?, null).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        fun getSharedComponent(context: Context): ln2 {
            // Double-checked initialization: the second check inside the lock keeps two threads
            // from both creating the component.
            return sharedComponent ?: synchronized(PREFERENCE_EDIT_TEXT) {
                sharedComponent ?: {
                    context.applicationContext
                    s50.s(context).also {
                        sharedComponent = it
                    }
                }()
            }
        }

        fun shareUris(context: Context, type: String, vararg uris: Uri) {
            val shareIntent = createShareIntent(context, type, *uris)
            s50.W(context, shareIntent)
        }
    }
}
