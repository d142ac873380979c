/*
 * Supplies the app singleton's application lifecycle and serves as the initializer of a lazy
 * property.
 */
package zenvetec.mirror.view.gallery

import zenvetec.mirror.MirrorApplication

object ApplicationLifecycleProvider : () -> com.zenrolio.foundation.android.ApplicationLifecycle {
    override fun invoke() = MirrorApplication.getApp().applicationLifecycle
}
