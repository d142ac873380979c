/*
 * A preview screen whose pages come from an ImagePagerAdapter over the inherited images.
 * Subclasses cannot replace the adapter.
 */
package zenvetec.mirror.view.activity

import app.pager.ImagePagerAdapter
import app.preview.PreviewActivity
import app.preview.PreviewPagerAdapter

open class ImageSetViewerActivity : PreviewActivity() {

    final override fun createAdapter(): PreviewPagerAdapter =
        ImagePagerAdapter(supportFragmentManager, images)

    companion object
}
