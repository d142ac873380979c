/*
 * Shows the exit screen with five rating stars and yes and no buttons. onCreate needs a
 * RatingConfig, read from saved state or intent extras. It applies the ExitScreen theme before
 * super.onCreate, builds the two tint lists into AppExitColors, and gives each clickable view an
 * ExitClickListener with its action code. The config is written back in onSaveInstanceState so it
 * survives recreation.
 */
package zenvetec.mirror.view.activity.appexit

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.google.android.material.color.MaterialColors
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import unnamed.Analytics
import zenvetec.mirror.databinding.ActivityExitBinding
import zenvetec.mirror.free.R

class ExitActivity : AppCompatActivity(R.layout.activity_exit) {

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
    }

    // Bound on first read, once the content view is set, and kept for the activity's life.
    val binding: ActivityExitBinding by lazy(LazyThreadSafetyMode.NONE) {
        val activity = this
        ActivityExitBinding.bind(run {
            val rootViewId = -1
            if (rootViewId != -1) {
                ActivityCompat.requireViewById<View>(activity, rootViewId)
            } else {
                // Without a root id the binding uses the first child of the content view
                (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup)[0]
            }
        })
    }
    lateinit var config: RatingConfig
    /**
     * -1 means no star has been chosen yet. The listener compares it with a tapped rating so it
     * can ignore a repeated tap.
     */
    var selectedRating = -1

    /**
     * A new list is built on every read. The star1..star5 order makes index + 1 the star's rating.
     */
    val ratingStars: List<ImageView> get() = binding.run { listOf(star1, star2, star3, star4, star5) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over the intent, so a recreated activity keeps its config. The !!
        // throws a NullPointerException when neither bundle has KEY_CONFIG.
        val bundle = savedInstanceState ?: intent.extras
        config = bundle?.getParcelable<RatingConfig>(KEY_CONFIG)!!
        setTheme(R.style.ExitScreen)
        super.onCreate(savedInstanceState)
        // The colors come from the ExitScreen theme set above.
        val positiveColor = MaterialColors.getColor(this, R.attr.ratingColorPositive, "ExitActivity")
        val negativeColor = MaterialColors.getColor(this, R.attr.ratingColorNegative, "ExitActivity")
        // The first spec matches the disabled state (the negated attribute), and the empty spec
        // matches all others. ColorStateList.defaultColor takes the color of the empty spec, so
        // the listener gets positiveColor or negativeColor, not white.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val white = ContextCompat.getColor(this, android.R.color.white)
        val positiveColors = intArrayOf(white, positiveColor)
        AppExitColors.positiveBackground = ColorStateList(states, positiveColors)
        val negativeColors = intArrayOf(white, negativeColor)
        AppExitColors.negativeBackground = ColorStateList(states, negativeColors)
        // All five stars share action 0; the listener works out which star was tapped from the
        // clicked view.
        ratingStars.forEach { view -> view.setOnClickListener(ExitClickListener(this, 0)) }
        binding.yesButton.setOnClickListener(ExitClickListener(this, 1))
        binding.noButton.setOnClickListener(ExitClickListener(this, 2))
    }

    override fun onResume() {
        // Logged on every resume, not only when the screen first opens.
        Analytics.logEvent("ExitOpen")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_CONFIG, config)
        super.onSaveInstanceState(outState)
    }
}
