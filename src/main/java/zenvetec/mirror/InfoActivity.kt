/*
 * Shows an about screen. onCreate inflates the layout, sets the title and formatted app version,
 * hides the menu button, wires the back button and loads a native ad. loadAboutContent collects
 * service category updates filtered to the unspecified and about categories, for the lifetime of
 * the activity's lifecycle scope, and then requests native ads for the about category. Pressing
 * back reports the info screen to analytics before the default back handling runs.
 */
package zenvetec.mirror

import actions.ActivityAction
import activities.BaseActivity
import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import appinfo.PackageInfoUtils
import bindings.AppVersionViewFinder
import bindings.BackButtonFinder
import bindings.CategoryFilter
import bindings.NativeAdViewFinder
import bindings.TitleViewFinder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zenvetec.mirror.free.R
import screens.ScreenName
import services.Category
import services.Services
import views.ViewUtils

open class InfoActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These views resolve lazily on first access, so they must not be read before setContentView
     * runs in onCreate.
     */
    private val appVersionText: TextView by lazy(AppVersionViewFinder(this, R.id.app_version))

    private val titleText: TextView by lazy(TitleViewFinder(this, R.id.title))

    private val backButton: View by lazy(BackButtonFinder(this, R.id.back_button))

    private val nativeAdContainer: View by lazy(NativeAdViewFinder(this, R.id.native_ad_container))

    final override fun loadAboutContent() {
        super.loadAboutContent()
        val categories = listOf(Category.NON_SPECIFIED, Category.ABOUT)
        CategoryFilter(Services.instance.categoryFlow, categories)
            .onEach(ActivityAction(this, 7))
            .launchIn(lifecycleScope)

        Services.instance.requestNativeAds(Category.ABOUT)
    }

    final override fun onBackPressed() {
        Analytics.onScreenSelected(ScreenName.INFO)
        super.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        ViewUtils.setupEdgeToEdge(this)
        titleText.setText(R.string.localization_about)
        findViewById<View>(R.id.menu_button).visibility = View.GONE
        val aboutText = getString(R.string.localization_version)
        // Fills the placeholder in the localized version string with the package's versionName.
        val versionText: String = String.format(aboutText, PackageInfoUtils.getAppPackageInfo(this).versionName)
        appVersionText.text = versionText
        ViewUtils.onClick(backButton) { _ ->
            onBackPressed()
        }

        loadNativeAd()
    }
}
