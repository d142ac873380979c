/*
 * Shows a rating pop-up in which the user picks one to five stars and the face, texts and button
 * change to match the choice. Its settings come from a RatingConfig parcelable in the launching
 * intent. onCreate applies theme, night mode and orientation before super.onCreate and then wires
 * the click handlers. The layout slides up on the first layout pass, and every close path calls
 * animateOut, which springs it back down and finishes. selectRating is the single place that turns
 * a tapped star into the shared rating state and the visible UI.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import celebration.CelebrationHelper
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingNewBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zenrolio.foundation.android.userinteraction.rating.transition.RatingTextTransition as RatingTransition
import extras.IntentExtras as IntentCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zenvetec.mirror.free.R
import springs.createSpringAnimation
import springs.doOnEnd
import themes.resolveColor
import unnamed.LogSink
import viewbinding.viewBinding

internal class RatingScreenNew : AppCompatActivity(R.layout.activity_rating_new) {

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
    }

    val binding: ActivityRatingNewBinding by viewBinding(ActivityRatingNewBinding::class.java)

    private val accentColor by lazy {
        resolveColor(this, R.attr.colorAccent)
    }

    private val textColor by lazy {
        ContextCompat.getColor(this, R.color.redist_text_primary)
    }

    /**
     * -1 means no star chosen yet, so the first call to selectRating never matches it and always
     * updates the UI.
     */
    private var rating = -1
    /**
     * Holds the coroutine that shows the fireworks, so that picking five stars again while it is
     * active does not start a second one.
     */
    private var sendJob: Job? = null

    /**
     * Builds a new list on each access, and the order sets the rating: star1 is index 0 and maps
     * to rating 1, while star5 maps to rating 5.
     */
    val starViews: List<ImageView>
        get() = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )

    /**
     * Keyed 1 to 5; selectRating reads it with getValue, which throws for any key outside that
     * range.
     */
    private val faceStates = mapOf(
        1 to FaceState(R.drawable.rating_face_angry_new, R.string.rating_1_star),
        2 to FaceState(R.drawable.rating_face_sad_new, R.string.rating_2_star),
        3 to FaceState(R.drawable.rating_face_confused_new, R.string.rating_3_star),
        4 to FaceState(R.drawable.rating_face_happy_new, R.string.rating_4_star),
        5 to FaceState(R.drawable.rating_face_in_love_new, R.string.rating_5_star)
    )

    data class FaceState(@DrawableRes val faceRes: Int, @StringRes val faceTextRes: Int)

    /**
     * Read lazily on first access, and it throws if the intent lacks the extra, so any code that
     * touches config needs KEY_CONFIG to be present.
     */
    val config: RatingConfig by lazy {
        IntentCompat.getParcelableExtra(intent, KEY_CONFIG, RatingConfig::class.java)
            ?: error("Intent does not contain a parcelable value with the key: KEY_CONFIG.")
    }

    private val celebrationHelper = CelebrationHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 23 only, a missing extra is logged and the activity closes before config is read.
        // super.onCreate still runs first, as an activity must call it before it finishes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !intent.hasExtra(KEY_CONFIG)) {
            LogSink.INSTANCE.log("RD-1251", IllegalStateException("No rating config in intent"))
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Portrait is forced only when the config asks for it, and never on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Night mode and theme are set before super.onCreate so that the views are inflated with
        // them.
        delegate.localNightMode = if (config.isDarkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        setTheme(config.styleResId)
        super.onCreate(savedInstanceState)

        celebrationHelper.setup(config.isVibrationEnabled, config.isSoundEnabled)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.touchOutside.setOnClickListener {
            animateOut()
        }

        // In five-star-only mode the stars take no clicks; star5 is selected in code at the end of
        // onCreate instead.
        if (!config.fiveStarOnly) {
            // Setup star click handlers
            for (starView in starViews) {
                starView.setOnClickListener {
                    selectRating(it)
                }
            }
        }

        // Uses system display density, so 16dp becomes 44px at density 2.75. Only the top two
        // corners are rounded.
        val cornerRadius = Resources.getSystem().displayMetrics.density * 16f
        binding.dialogContainer.background =
            MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                    .build()
            )
                .apply {
                    fillColor =
                        ColorStateList.valueOf(resolveColor(this@RatingScreenNew, R.attr.redistRatingBackground))
                }

        // Size the fireworks relative to the fifth star once it is laid out
        if (ViewCompat.isLaidOut(binding.star5) && !binding.star5.isLayoutRequested) {
            // If the view is already laid out, we can set the fireworks size immediately
            val lp = binding.fireworks.layoutParams
            // Sizes the fireworks at 2.5 times star5, so a 48px star gives a 120px square.
            lp.height = (binding.star5.height * 2.5f).toInt()
            lp.width = (binding.star5.width * 2.5f).toInt()
            binding.fireworks.layoutParams = lp
        } else {
            // Otherwise, we wait for the layout to be ready
            binding.star5.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                val lp = binding.fireworks.layoutParams
                lp.height = (v.height * 2.5f).toInt()
                lp.width = (v.width * 2.5f).toInt()
                binding.fireworks.layoutParams = lp
            }
        }

        // Setup action button handler
        binding.button.setOnClickListener {
            animateOut()
        }

        val root = binding.root
        // Runs once, because it removes itself. It pushes the root down by the dialog height and
        // springs it back to 0, which slides the pop-up up into view.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                root.translationY = binding.dialogContainer.height.toFloat()
                createSpringAnimation(root, DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
            }
        })

        if (config.fiveStarOnly) {
            // Posted so that the selection runs after the view is attached. INVISIBLE keeps the
            // description's space in the layout.
            binding.star5.post { selectRating(binding.star5) }
            binding.description.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed() {
        animateOut()
    }

    /**
     * Closes the pop-up.
     */
    fun animateOut() {
        // Touching outside, pressing the button and pressing back all end here. The root springs
        // down by the dialog height and the activity finishes only when the spring ends.
        val popupHeight = binding.dialogContainer.height.toFloat()

        createSpringAnimation(binding.root, DynamicAnimation.TRANSLATION_Y)
            .doOnEnd { finish() }
            .animateToFinalPosition(popupHeight)
    }

    /**
     * On stars click event
     */
    fun selectRating(view: View) {
        // The rating is the star's index plus one, so tapping star3 gives 3.
        val currentRating = starViews.indexOf(view) + 1
        // Tapping the star that is already selected changes nothing.
        if (rating == currentRating) {
            return
        }

        rating = currentRating
        binding.introText.isVisible = false
        binding.faceText.isVisible = true

        // Hide the intro star and show the face
        val constraints = ConstraintSet()
        constraints.clone(binding.root)
        constraints.setVisibility(R.id.intro_star, ConstraintSet.INVISIBLE)
        constraints.setVisibility(R.id.face_image, ConstraintSet.VISIBLE)

        // With rating 3, stars 1 to 3 get the filled image and takeLast(2) gives stars 4 and 5 the
        // disabled one. star5 uses its own drawables in both states.
        starViews.take(rating).forEach { starView ->
            starView.post {
                starView.setImageResource(if (starView == binding.star5) R.drawable.rating_star_new5 else R.drawable.rating_star_new)
            }
        }
        starViews.takeLast(starViews.size - rating).forEach { starView ->
            starView.setImageResource(if (starView == binding.star5) R.drawable.rating_star_new_disabled5 else R.drawable.rating_star_new_disabled)
        }

        // Fireworks appear only for a user-chosen five, not for the preselected five of
        // five-star-only mode.
        if (rating == 5 && !config.fiveStarOnly && sendJob?.isActive != true) {
            sendJob = lifecycleScope.launch {
                binding.fireworks.isVisible = true
            }
        }

        // Replace the image based on the rating
        if (config.fiveStarOnly) {
            binding.faceImage.setImageResource(R.drawable.rating_face_in_love_new)
        } else {
            // rating is 1 to 5 here, so getValue finds an entry.
            val faceState = faceStates.getValue(rating)
            binding.faceImage.setImageResource(faceState.faceRes)
        }

        // Replace the text based on the rating
        if (config.fiveStarOnly) {
            binding.title.text = TextUtils.concat(ratingTitle(this), "\n", getString(R.string.rating_give_five_stars))
        } else {
            val faceState = faceStates.getValue(rating)
            binding.faceText.setText(faceState.faceTextRes)
        }

        // Ratings 1 and 2 use the accent colour and 3 to 5 use the primary text colour.
        val textColor = when (rating) {
            1, 2 -> if (rating < 3) accentColor else this.textColor
            else -> this.textColor
        }
        binding.faceText.setTextColor(textColor)

        // Replace the subtitle based on the rating
        @StringRes val subtitleRes = if (rating != 5) R.string.rating_description_help_improve else R.string.rating_description_default
        binding.description.setText(subtitleRes)

        // Replace the button based on the rating
        @StringRes val buttonRes = if (rating == 5) R.string.rating_rate_on_google_play else R.string.localization_send_feedback
        binding.button.setText(buttonRes)
        binding.button.setBackgroundColor(resolveColor(this, R.attr.colorPrimary))
        binding.button.setTextColor(Color.WHITE)

        // In five-star-only mode the concatenated title replaces the face text.
        if (config.fiveStarOnly) {
            // Show the title instead of the face text
            binding.faceText.isVisible = false
            binding.title.isVisible = true
        }

        // Apply the changes with animation
        constraints.applyTo(binding.root)
        val transition = RatingTransition()
        TransitionManager.beginDelayedTransition(binding.root, transition)
    }
}
