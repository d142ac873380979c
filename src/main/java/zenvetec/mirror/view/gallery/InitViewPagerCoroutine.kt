/*
 * Attaches the adapter before choosing the start page, then adds the transformer and a page
 * listener whose tracker starts at 0.
 */
package zenvetec.mirror.view.gallery

import kotlin.jvm.internal.Ref
import zenvetec.mirror.PageTransformer

fun ImageViewerActivity.initViewPager() {
    viewPager.adapter = createPagerAdapter()
    viewPager.currentItem = initialPosition
    viewPager.setPageTransformer(true, PageTransformer())
    viewPager.addOnPageChangeListener(ImageViewerPageChangeListener(Ref.IntRef(), this))
}
