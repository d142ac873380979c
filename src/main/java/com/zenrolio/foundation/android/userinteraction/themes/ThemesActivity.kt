/*
 * Lets the user pick one of four themes from preview tiles and returns the choice to the caller.
 * The starting theme comes from the intent's EXTRA_THEME, or from saved state after recreation,
 * and the activity style, orientation and preview images are read from other intent extras.
 * Picking a tile records the previous theme and tile, then toggle gives spring a new end value;
 * spring is built around applyProgress, which turns a 0..100 value into a 0..1 fraction and blends
 * background, text, borders, tiles and system bars from the previous theme's colors to the
 * selected one's. On finish the activity logs a change, returns the chosen theme name and, if
 * allowed, sets the app-wide night mode.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.animation.ArgbEvaluator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import b.k.a.c_2
import b.k.a.h_2
import com.zenrolio.foundation.android.resources.Styles
import com.zenrolio.foundation.android.resources.databinding.ThemesBinding
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity.ThemeType.*
import common.core.base.android.analytics.logEvent
import common.core.base.android.lazy.lazyValue
import common.core.base.android.systembars.setLightNavigationBar
import common.core.base.android.systembars.setLightStatusBar
import common.core.base.android.systembars.setNavigationBarColor
import common.core.base.android.systembars.setStatusBarColor
import common.core.base.android.view.applyImageTint

class ThemesActivity : AppCompatActivity() {

    /**
     * EXTRA_THEME serves three uses: the input theme, the saved-state key and the result extra,
     * always holding a ThemeType name.
     */
    companion object {
        const val EXTRA_THEME = "EXTRA_THEME"
        const val EXTRA_THEME_PLUS_LIGHT = "EXTRA_THEME_PLUS_LIGHT"
        const val EXTRA_THEME_PLUS_DARK = "EXTRA_THEME_PLUS_DARK"
        const val EXTRA_THEME_MODERN_LIGHT = "EXTRA_THEME_MODERN_LIGHT"
        const val EXTRA_THEME_MODERN_DARK = "EXTRA_THEME_MODERN_DARK"
        const val EXTRA_SUPPORTS_SYSTEM_DARK_MODE = "EXTRA_SUPPORTS_SYSTEM_DARK_MODE"
        const val EXTRA_SUPPORTS_LANDSCAPE = "EXTRA_SUPPORTS_LANDSCAPE"
    }

    /**
     * isDark decides which half of each dark/light color pair in themeColors is used; label is
     * only sent with the analytics event.
     */
    enum class ThemeType(val label: String, val isDark: Boolean) {
        PLUS_LIGHT("Plus Light", false),
        PLUS_DARK("Plus Dark", true),
        MODERN_LIGHT("Modern Light", false),
        MODERN_DARK("Modern Dark", true),
    }

    /**
     * Both are set in onCreate before the first applyProgress call, and reading them earlier
     * throws.
     */
    private lateinit var selectedThemeView: ThemePreview
    private lateinit var prevSelectedThemeView: ThemePreview

    private val binding by lazyValue {
        ThemesBinding.inflate(layoutInflater)
    }

    private val themeViews by lazyValue {
        listOf(binding.plusLight, binding.plusDark, binding.modernLight, binding.modernDark)
    }

    /**
     * Precondition: the intent must carry EXTRA_THEME with an exact enum name; a missing extra
     * fails on !! and an unknown name fails in valueOf.
     */
    private val initialTheme by lazyValue {
        ThemeType.valueOf(intent?.getStringExtra(EXTRA_THEME)!!)
    }

    /**
     * A missing extra counts as false, so night mode is then never changed on finish.
     */
    private val supportsDarkMode by lazyValue {
        intent!!.getBooleanExtra(EXTRA_SUPPORTS_SYSTEM_DARK_MODE, false)
    }

    private val supportsLandscape by lazyValue {
        intent!!.getBooleanExtra(EXTRA_SUPPORTS_LANDSCAPE, false)
    }

    private val themeColors by lazyValue {
        ThemeColors(this)
    }
    private val evaluator = ArgbEvaluator()

    /**
     * Holds the last value given to applyProgress; spring is handed a getter for it.
     */
    private var progress = 0f
    /**
     * Flips on each new selection and decides whether progress maps to the fraction as f/100 or 1
     * - f/100.
     */
    private var reversed = false
    /**
     * Only a starting value: the first applyProgress call uses fraction 1, so only the selected
     * theme's colors show.
     */
    private var previousTheme = PLUS_LIGHT
    /**
     * Worked out on every read from which tile is selected, so it changes as soon as
     * selectedThemeView is reassigned; any tile outside the three listed maps to PLUS_LIGHT.
     */
    private val selectedTheme: ThemeType
        get() = when (selectedThemeView) {
            binding.plusDark -> PLUS_DARK
            binding.modernLight -> MODERN_LIGHT
            binding.modernDark -> MODERN_DARK
            else -> PLUS_LIGHT
        }
    /**
     * Built from applyProgress and a getter for progress; toggle later hands it 0 or 100.
     */
    private val spring = c_2
        .a(::applyProgress, { progress })
        .apply {
            d() ?: h_2().also { s ->
                a(s)
            }
        }
        .apply {
            d().apply {
                a(1f)
                c(500f)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView so the inflated layout uses the
        // style. It follows initialTheme even when a different theme is restored below, whose
        // colors applyProgress then paints over.
        setTheme(if (initialTheme.isDark) Styles.Theme_Themes_Dark else Styles.Theme_Themes_Light)

        // SENSOR lets the screen turn with the device; otherwise the screen stays in portrait.
        requestedOrientation =
            if(supportsLandscape) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Reads the name that onSaveInstanceState stored under the same key as the intent extra.
        val theme = savedInstanceState?.let {
            ThemeType.valueOf(it.getString(EXTRA_THEME)!!)
        } ?: initialTheme

        selectedThemeView = when (theme) {
            PLUS_LIGHT -> binding.plusLight
            PLUS_DARK -> binding.plusDark
            MODERN_LIGHT -> binding.modernLight
            MODERN_DARK -> binding.modernDark
        }

        // Making both tiles the same lets animateTo start and end on the selected tint for that
        // tile.
        prevSelectedThemeView = selectedThemeView
        // reversed is false here, so fraction = 1 - 0/100 = 1 and every blend lands on the
        // selected theme at once.
        applyProgress(0f)

        binding.backArrow.setOnClickListener {
            finish()
        }

        themeViews.forEach { view ->
            view.setOnClickListener {
                selectThemeView(it as ThemePreview)
            }
        }

        // A missing image extra gives resource 0, which still goes through the imageResource
        // setter.
        intent?.let { intent ->
            binding.plusLight.imageResource =
                intent.getIntExtra(EXTRA_THEME_PLUS_LIGHT, 0)
            binding.plusDark.imageResource =
                intent.getIntExtra(EXTRA_THEME_PLUS_DARK, 0)
            binding.modernLight.imageResource =
                intent.getIntExtra(EXTRA_THEME_MODERN_LIGHT, 0)
            binding.modernDark.imageResource =
                intent.getIntExtra(EXTRA_THEME_MODERN_DARK, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the enum name, which onCreate reads back with valueOf.
        outState.putString(EXTRA_THEME, selectedTheme.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Like the other update methods, this blends from previousTheme's color at f=0 to
     * selectedTheme's color at f=1.
     */
    private fun updateBackground(f: Float) {
        val from = if (previousTheme.isDark) themeColors.backgroundColorDark else themeColors.backgroundColorLight
        val to = if (selectedTheme.isDark) themeColors.backgroundColorDark else themeColors.backgroundColorLight
        binding.root.setBackgroundColor(evaluator.evaluate(f, from, to) as Int)
    }

    private fun selectThemeView(view: ThemePreview) {
        // A tap on the selected tile is ignored, so reversed does not flip and progress stays in
        // step.
        if (selectedThemeView == view) return
        // Must be read before selectedThemeView changes, because selectedTheme is worked out from
        // that view.
        previousTheme = selectedTheme
        prevSelectedThemeView = selectedThemeView
        selectedThemeView = view
        toggle()
    }

    private fun updateNavigationBar(f: Float) {
        // Below API 27 the navigation bar is left as it is.
        if (Build.VERSION.SDK_INT < 27) {
            return
        }
        val currentNavBarColor = if (previousTheme.isDark) {
            themeColors.navigationBarColorDark
        } else {
            themeColors.navigationBarColorLight
        }
        val targetNavBarColor = if (selectedTheme.isDark) {
            themeColors.navigationBarColorDark
        } else {
            themeColors.navigationBarColorLight
        }

        setNavigationBarColor(this@ThemesActivity, evaluator.evaluate(f, currentNavBarColor, targetNavBarColor) as Int)
        // The light flag follows the target theme at once and is not blended.
        setLightNavigationBar(this@ThemesActivity, !selectedTheme.isDark)
    }

    private fun updateBorders(f: Float) {
        val from = if (previousTheme.isDark) themeColors.borderColorDark else themeColors.borderColorLight
        val to = if (selectedTheme.isDark) themeColors.borderColorDark else themeColors.borderColorLight
        val color = evaluator.evaluate(f, from, to) as Int
        for (themeView in themeViews) {
            themeView.borderColor = color
        }
    }

    private fun updateThemeViews(f: Float) {
        for (themeView in themeViews) {
            // A tile that is neither selected nor previous gets the same start and end condition
            // except for the darkness, so it only fades between transparent and lightColor.
            themeView.animateTo(
                themeView == selectedThemeView,
                themeView == prevSelectedThemeView,
                selectedTheme.isDark,
                previousTheme.isDark,
                f
            )
        }
    }

    private fun updateStatusBar(f: Float) {
        val currentStatusBarColor = if (previousTheme.isDark) {
            themeColors.statusBarColorDark
        } else {
            themeColors.statusBarColorLight
        }
        val targetStatusBarColor = if (selectedTheme.isDark) {
            themeColors.statusBarColorDark
        } else {
            themeColors.statusBarColorLight
        }

        setStatusBarColor(this@ThemesActivity, evaluator.evaluate(f, currentStatusBarColor, targetStatusBarColor) as Int)

        // The light status bar flag is only set from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(this@ThemesActivity, !selectedTheme.isDark)
        }
    }

    private fun updateTextColors(f: Float) {
        val previousTextColor = if (previousTheme.isDark) {
            themeColors.textColorDark
        } else {
            themeColors.textColorLight
        }
        val targetTextColor = if (selectedTheme.isDark) {
            themeColors.textColorDark
        } else {
            themeColors.textColorLight
        }
        val textColor = evaluator.evaluate(f, previousTextColor, targetTextColor) as Int

        // The back arrow's background swaps at once, while its tint below is blended.
        binding.backArrow.background = if (selectedTheme.isDark) {
            themeColors.backArrowBackgroundDark
        } else {
            themeColors.backArrowBackgroundLight
        }

        applyImageTint(binding.backArrow, ColorStateList.valueOf(textColor))

        binding.title.setTextColor(textColor)

        binding.subtitle.setTextColor(textColor)

        binding.description.setTextColor(textColor)
    }

    // The spring moves between 0 and 100; turn that into a 0..1 fraction towards the selected theme
    private fun applyProgress(f: Float) {
        progress = f
        // Example: reversed and f=40 gives 0.4; not reversed and f=40 gives 1 - 0.4 = 0.6.
        val fraction = if (reversed) {
            f / 100
        } else {
            1 - (f / 100)
        }
        updateBackground(fraction)
        updateTextColors(fraction)
        updateBorders(fraction)
        updateThemeViews(fraction)
        updateStatusBar(fraction)
        updateNavigationBar(fraction)
    }

    private fun applyNightMode() {
        if (!supportsDarkMode) {
            return
        }

        // Dark themes ask for night mode and all others turn it off. The setting is the
        // process-wide default, not just this activity's.
        val nightMode = when (selectedTheme) {
            PLUS_DARK, MODERN_DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }

        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * Flipping reversed together with the end value makes each selection start from fraction 0. If
     * progress rests at 100 and reversed becomes false, the fraction is 1 - 100/100 = 0 and rises
     * as progress goes toward 0.
     */
    private fun toggle() {
        reversed = !reversed
        spring.b(
            if (reversed) {
                100f
            } else {
                0f
            }
        )
    }

    private fun trackThemeChange() {
        // No event is logged when the user ends on the theme they started with.
        if (initialTheme == selectedTheme) {
            return
        }

        logEvent("ThemeChange") {
            + ("Theme" to selectedTheme.label)
        }
    }

    /**
     * The result is set before super.finish so the caller receives the chosen theme; night mode is
     * applied right before the activity closes.
     */
    override fun finish() {
        trackThemeChange()
        val intent = Intent().apply {
            putExtra(EXTRA_THEME, selectedTheme.toString())
        }
        setResult(RESULT_OK, intent)
        applyNightMode()
        super.finish()
    }

}
