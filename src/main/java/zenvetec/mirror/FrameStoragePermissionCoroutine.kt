/*
 * Suspend extension that lets a BaseCameraActivity save its current preview image.
 */
package zenvetec.mirror

suspend fun BaseCameraActivity.frameStoragePermissionCoroutine() {
    saveImageFromPreview()
}
