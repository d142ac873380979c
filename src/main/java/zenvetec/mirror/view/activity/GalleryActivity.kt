/*
 * The gallery screen inflates its layout and sets up the window and toolbar. It then collects the
 * view model's commands and hands each one to handleCommand, using the scope from
 * lifecycleScopeOf.
 */
package zenvetec.mirror.view.activity

import ads.BaseAdActivity
import android.os.Bundle
import androidx.activity.viewModels
import extensions.lifecycleScopeOf
import extensions.setupWindow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mirror.camera.GalleryCommandFlow
import mirror.camera.GalleryViewModel
import zenvetec.mirror.R

class GalleryActivity : BaseAdActivity() {

    private val viewModel: GalleryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gallery)
        setupWindow(this)
        setupToolbar()

        // Collection starts only after the layout and toolbar exist, so command handling can rely
        // on them.
        GalleryCommandFlow(viewModel.commands)
            .onEach(::handleCommand)
            .launchIn(lifecycleScopeOf(this))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
