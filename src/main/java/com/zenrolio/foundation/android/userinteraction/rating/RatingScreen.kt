/*
 * Shows a bottom sheet where the user picks one to five stars, with every option coming from a
 * RatingConfig read lazily from the launching intent. onCreate applies the config's orientation,
 * night mode, theme and feedback settings, wires the star and button listeners, and slides the
 * root up from below once the first layout gives the sheet its height. selectStar owns the shared
 * state, selectedRating: it recolours the stars, swaps the face and text, and changes visibilities
 * through a ConstraintSet; a tapped five-star pick starts a coroutine that clicks the button after
 * a pause. animateOut slides the sheet back down and finishes, and ResultContract builds the
 * launch intent and reads the boolean result.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import behavior.EdgeToEdgeBehavior as EdgeToEdgeHelper
import celebration.CelebrationHelper
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zenrolio.foundation.android.userinteraction.rating.transition.RatingTextTransition as RatingTransition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import springs.createSpringAnimation
import springs.doOnEnd as doOnAnimationEnd
import themes.resolveColor
import unnamed.LogSink
import unnamed.RatingManager
import viewbinding.viewBinding
import zenvetec.mirror.free.R

/**
 * Rating sheet that slides up from the bottom. All behaviour comes from the RatingConfig passed in
 * the intent under KEY_CONFIG. Started through ResultContract, whose result tells whether the user
 * went on to rate in the store. The button (RatingClickListener) sends ratings below
 * minRatingToRedirectToStore to the feedback screen (RatingFeedbackCoroutine), others to the store
 * (OpenStoreCoroutine).
 */
internal class RatingScreen : AppCompatActivity(R.layout.activity_rating) {

    val binding: ActivityRatingBinding by viewBinding(ActivityRatingBinding::class.java)

    /**
     * Read first in onCreate; checkNotNull throws IllegalStateException when the intent carries no
     * RatingConfig under KEY_CONFIG.
     */
    @Suppress("DEPRECATION")
    val config: RatingConfig by lazy { checkNotNull(intent.getParcelableExtra<RatingConfig>(KEY_CONFIG)) }

    private val isFiveStarsPreselected by lazy(LazyThreadSafetyMode.NONE) { config.fiveStarOnly }

    /**
     * The stored rating state the two submit paths write to.
     */
    val ratingManager: RatingManager by lazy { RatingManager() }

    /**
     * Vibration and click sound of the config, played on submit.
     */
    val feedbackHelper = CelebrationHelper(this)

    private val positiveColor by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_positive)
    }
    private val negativeColor by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_negative)
    }
    private val textColor by lazy {
        ContextCompat.getColor(this, R.color.redist_text_primary)
    }

    /**
     * -1 until a star is picked, then 1..5, the position of the chosen star in starImages plus
     * one.
     */
    var selectedRating = -1
        private set

    /**
     * Ratings 1 and 2 map to negativeColor and 3 to 5 to positiveColor, so picking star 3 tints
     * stars 1 to 3 with positiveColor.
     */
    private val ratingColor: Int
        get() {
            return if (selectedRating < 3) {
                negativeColor
            } else {
                positiveColor
            }
        }

    /**
     * Keyed by rating 1..5; getValue throws for any other key, and selectStar reads it only after
     * setting selectedRating from a star.
     */
    private val ratingFaces = mapOf(
        1 to RatingFace(R.drawable.rating_face_angry, R.string.rating_1_star),
        2 to RatingFace(R.drawable.rating_face_sad, R.string.rating_2_star),
        3 to RatingFace(R.drawable.rating_face_confused, R.string.rating_3_star),
        4 to RatingFace(R.drawable.rating_face_happy, R.string.rating_4_star),
        5 to RatingFace(R.drawable.rating_face_in_love, R.string.rating_5_star),
    )

    /**
     * Rebuilt on every read, in the order star1 to star5; that order defines the rating, since
     * selectStar uses the index plus one.
     */
    private val starImages: List<ImageView>
        get() {
            return with(binding) {
                listOf(
                    star1,
                    star2,
                    star3,
                    star4,
                    star5
                )
            }
        }

    /**
     * The pending five-star auto-submit; null until the first tapped five-star pick and cancelled
     * when a lower star is chosen.
     */
    private var exitJob: Job? = null

    private val edgeToEdgeHelper = EdgeToEdgeHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Without the config extra on this API level the screen logs and closes before config is
        // read, so checkNotNull never runs; super.onCreate is still called first because an
        // Activity must call it even when it finishes at once.
        if (SDK_INT == Build.VERSION_CODES.M && !intent.hasExtra(KEY_CONFIG)) {
            val error = IllegalStateException("No rating config in intent")
            LogSink.INSTANCE.log("RD-1251", error)
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The portrait request is skipped on API level O even when the config asks for it.
        if (SDK_INT != Build.VERSION_CODES.O && config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Night mode and theme are set before super.onCreate, which inflates the layout, so the
        // views and attributes such as colorSurface resolve against them.
        delegate.localNightMode = when {
            config.isDarkTheme -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }

        setTheme(config.styleResId)
        super.onCreate(savedInstanceState)
        // RatingConfig has no system bar options, so both bars stay shown over the sheet.
        edgeToEdgeHelper.setup(true, true)
        feedbackHelper.setup(config.isVibrationEnabled, config.isSoundEnabled)

        // The transparent window lets the activity below show around the sheet's rounded top.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.backButton.setOnClickListener { onBackPressed() }

        // In five-star-only mode the stars get no click listeners; star 5 is selected from code at
        // the end of onCreate instead.
        if (!config.fiveStarOnly) {
            starImages.forEach { image -> image.setOnClickListener { selectStar(it) } }
        }

        binding.background.apply {
            // Only the two top corners are rounded, 30dp each, converted to pixels with the system
            // display metrics; the fill follows the theme's colorSurface.
            background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            30f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                    .setTopRightCorner(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            30f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(
                    this@RatingScreen.resolveColor(R.attr.colorSurface)
                )
            }
        }

        // The fireworks are sized relative to the fifth star once it is laid out
        binding.star5.doOnLayout { star ->
            binding.fireworks.updateLayoutParams<ViewGroup.LayoutParams> {
                // A 40x40 px star, for example, gives a 100x100 px fireworks view.
                height = (star.height * 2.5f).toInt()
                width = (star.width * 2.5f).toInt()
            }
        }

        // Without a fireworks animation the view just stays empty instead of failing the screen.
        binding.fireworks.setFailureListener(LottieErrorHandler(binding.fireworks)::invoke)

        // exitAfterDelay reaches this same listener through performClick, so a tapped five-star
        // rating is submitted the same way as a button press.
        binding.button.setOnClickListener(RatingClickListener(this, 2))

        binding.root.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on its first call so the entrance runs once;
                        // the root is pushed down by the sheet's measured height and sprung back
                        // to 0, sliding the sheet up into place.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        translationY = binding.background.height.toFloat()
                        createSpringAnimation(SpringAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
                    }
                }
            )
        }

        if (config.fiveStarOnly) {
            // Posted so the selection runs after onCreate returns, on the main thread, with the
            // views attached.
            binding.star5.post {
                selectStar(binding.star5)
            }
        }

    }

    override fun onBackPressed() {
        // Back does not finish directly; the sheet slides down first and animateOut finishes the
        // activity when the spring ends.
        animateOut()
    }

    fun animateOut() {
        // The spring targets the sheet height, the same offset the entrance starts from, and
        // finish() runs only in the end listener.
        val height = binding.background.height.toFloat()
        val animation = binding.root.createSpringAnimation(SpringAnimation.TRANSLATION_Y)
        animation.doOnAnimationEnd { finish() }
        animation.animateToFinalPosition(height)
    }

    fun selectStar(view: View) {
        val rating = starImages.indexOf(view) + 1
        // Selecting the star that is already chosen returns early, so neither the transition nor
        // the auto-submit starts again.
        if (selectedRating == rating) return
        selectedRating = rating

        // The cloned set hides the intro star and prompt and shows the face, its text and the
        // button; the mode-specific changes below are added before it is applied.
        val constraints = ConstraintSet()
        constraints.clone(binding.root)
        constraints.setVisibility(R.id.intro_star, View.INVISIBLE)
        constraints.setVisibility(R.id.rate_text, View.INVISIBLE)
        constraints.setVisibility(R.id.face_text, View.VISIBLE)
        constraints.setVisibility(R.id.face_image, View.VISIBLE)
        constraints.setVisibility(R.id.button, View.VISIBLE)

        // For rating 3, stars 1 to 3 get the colour and stars 4 and 5 (takeLast(2)) are cleared;
        // the tint is posted, so ratingColor is read after selectedRating is final.
        for (star in starImages.take(selectedRating)) {
            star.post {
                star.setColorFilter(ratingColor)
            }
        }
        for (star in starImages.takeLast(starImages.size - selectedRating)) {
            star.clearColorFilter()
        }

        if (selectedRating == 5 && !config.fiveStarOnly) {
            // An active job is left running instead of being launched twice; it lives in
            // lifecycleScope, so it also ends when the activity is destroyed.
            if (exitJob == null || exitJob?.isActive != true) {
                exitJob = lifecycleScope.launch {
                    exitAfterDelay(this@RatingScreen)
                }
            }
        } else {
            exitJob?.cancel()
        }

        if (!config.fiveStarOnly) {
            val rate = ratingFaces.getValue(selectedRating)
            binding.faceImage.setImageResource(rate.faceId)
        } else {
            binding.faceImage.setImageResource(R.drawable.rating_face_in_love)
        }

        if (config.fiveStarOnly) {
            // Annotation spans marked color=colorAccent are copied onto coloredText as
            // ForegroundColorSpans in the theme accent, and other annotations add no colour; the
            // result is joined with the five-star prompt on a new line.
            val spannable = SpannableString(getText(R.string.feedback_we_love_you_too))
            val annotations = spannable.getSpans(0, spannable.length, Annotation::class.java)
            val coloredText = SpannableString(spannable)
            for (annotation in annotations) {
                if (annotation.key == "color" && annotation.value == "colorAccent") {
                    coloredText.setSpan(
                        ForegroundColorSpan(resolveColor(R.attr.colorAccent)),
                        spannable.getSpanStart(annotation),
                        spannable.getSpanEnd(annotation),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.fiveStarText.text = TextUtils.concat(
                coloredText,
                "\n",
                getString(R.string.rating_give_five_stars)
            )
        } else {
            val rate = ratingFaces.getValue(selectedRating)
            binding.faceText.setText(rate.textId)
        }
        // Only ratings 1 and 2 colour the face text, with negativeColor; ratings 3 to 5 keep the
        // primary text colour.
        binding.faceText.setTextColor(
            if (selectedRating == 1 || selectedRating == 2) ratingColor else textColor
        )

        // Five-star-only mode swaps the face text for fiveStarText within the same constraint
        // change.
        if (config.fiveStarOnly) {
            constraints.setVisibility(R.id.face_text, View.GONE)
            constraints.setVisibility(R.id.five_star_text, View.VISIBLE)
        }

        constraints.applyTo(binding.root)

        TransitionManager.beginDelayedTransition(
            binding.root,
            RatingTransition()
        )
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"

        /**
         * Result extra: true when the store was opened to rate the app.
         */
        const val KEY_WENT_TO_STORE = "KEY_WENT_TO_STORE"
    }

    /**
     * Starts the rating screen with a config; the result is true only when the user was sent to
     * the store to rate, false for the feedback path, back, or an unavailable store.
     */
    class ResultContract : ActivityResultContract<RatingConfig, Boolean>() {
        override fun createIntent(context: Context, input: RatingConfig): Intent =
            Intent(context, RatingScreen::class.java)
                .putExtra(KEY_CONFIG, input)
                // Marks the start as the app's own for StartActivityGuard.
                .putExtra("allow_start_activity", true)

        /**
         * A result code other than RESULT_OK, a null intent or a missing extra all map to false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(KEY_WENT_TO_STORE, false) == true
    }

}

/**
 * A tapped five-star rating plays the fireworks over star 5, gives them a moment, then submits the
 * rating as the now visible button would. Cancelled with the screen's lifecycle.
 */
private suspend fun exitAfterDelay(screen: RatingScreen) {
    screen.binding.fireworks.visibility = View.VISIBLE
    screen.binding.fireworks.playAnimation()
    // The 1500 ms pause lets the fireworks play; if the job is cancelled during it, the button is
    // never clicked.
    delay(1500L)
    screen.binding.button.performClick()
}
