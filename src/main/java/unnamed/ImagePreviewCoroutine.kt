package unnamed

import zenvetec.mirror.view.activity.MainActivity

suspend fun loadPreviewImage(activity: MainActivity) {
    val value = activity.galleryButton.value
    // The completion callback is empty, so nothing runs after loading.
    GalleryImageLoader.loadImage(value, activity) { }
}
