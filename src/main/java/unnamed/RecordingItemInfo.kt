/*
 * Builder collects the values, and build passes the builder to the private constructor, which
 * copies each one into a read-only property; changing the builder afterwards leaves a built
 * request untouched, and build may be called again for another request.
 */
package unnamed

import android.content.Context
import android.widget.ImageView

/**
 * One request to the app's image loader (ContextOwner.enqueue): what to load (a content Uri or a
 * drawable resource id), the ImageView to show it in, and how.
 */
class RecordingItemInfo private constructor(builder: Builder) {
    val context: Context = builder.context
    val data: Any? = builder.data
    val target: ImageView? = builder.targetView
    /**
     * ENABLED unless the builder's field is changed.
     */
    val cachePolicy: CachePolicy = builder.cachePolicy
    /**
     * Null when the builder was given none.
     */
    val transitionFactory: Crossfade.Factory? = builder.transitionFactory

    /**
     * The memory-cache key of the decoded picture; null means one is made from the data and the
     * size it is decoded at.
     */
    val memoryCacheKey: String? = builder.memoryCacheKey
    val listener: Listener? = builder.listener

    /**
     * Told on the main thread how the request ended.
     */
    interface Listener {
        fun onSuccess(request: RecordingItemInfo)

        fun onError(request: RecordingItemInfo, error: Throwable)
    }

    /**
     * Only data, target, memoryCacheKey and listener have chaining setters; cachePolicy and
     * transitionFactory are set through their fields.
     */
    class Builder(val context: Context) {
        @JvmField
        var data: Any? = null

        @JvmField
        var cachePolicy: CachePolicy = CachePolicy.ENABLED

        @JvmField
        var transitionFactory: Crossfade.Factory? = null

        var targetView: ImageView? = null
        var memoryCacheKey: String? = null
        var listener: Listener? = null

        fun data(data: Any?): Builder = apply { this.data = data }

        /**
         * Keeps the view as given; a request built without target has a null target.
         */
        fun target(view: ImageView): Builder = apply { this.targetView = view }

        fun memoryCacheKey(key: String?): Builder = apply { this.memoryCacheKey = key }

        fun listener(listener: Listener?): Builder = apply { this.listener = listener }

        fun build(): RecordingItemInfo = RecordingItemInfo(this)
    }
}
