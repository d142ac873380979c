/*
 * The info screen inflates its layout, sets up the window and toolbar, and registers a back-press
 * callback.
 */
package zenvetec.mirror.view.activity

import ads.BaseAdActivity
import android.os.Bundle
import androidx.activity.B_2
import extensions.setupWindow
import handlers.CloseHandler
import zenvetec.mirror.R

class InfoActivity : BaseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_info)
        setupWindow(this)
        setupToolbar()

        // Because the activity is passed as lifecycle owner, the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, B_2(CloseHandler(this, 4), 0))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
