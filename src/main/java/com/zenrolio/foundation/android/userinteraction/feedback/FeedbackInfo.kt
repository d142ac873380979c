/*
 * Gathers the data attached to a feedback report: an optional short issue code from a string
 * resource, the caller's message, rating and theme, plus app version and label, system locale, OS
 * version, device make and model, and a timestamp. Every value is computed once, at construction.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Html

import androidx.annotation.StringRes

import com.zenrolio.foundation.android.utils.AppInfoUtils
import com.zenrolio.foundation.android.utils.localization.LocalizationManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FeedbackInfo(
    context: Context,
    @StringRes issueRes: Int = -1,
    val messageBody: String = "",
    val extraLines: List<String>? = null,
    val rating: Int = -1,
    val themeName: String = ""
) {
    /**
     * An issueRes of -1 gives an empty title.
     */
    val issueTitle = if (issueRes == -1) ""
    else {
        // Copying the configuration with an English locale makes the code independent of the
        // device language.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)

        val localizedContext = context.createConfigurationContext(configuration)
        val issueText = localizedContext.getString(issueRes)
        val issueHtml = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(issueText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(issueText)
        }
        // Keeps the uppercased first letter of up to four whitespace-separated words, e.g. "App
        // crashes on start" becomes "ACOS".
        issueHtml.toString()
            .split("\\s+".toRegex())
            .take(4) // Limiting the length to 4 letters, 0-3 indices
            .map { it[0].uppercaseChar() }
            .joinToString("")
    }

    val appVersionName = AppInfoUtils.getPackageInfo(context, 0).versionName
    val appVersionCode = AppInfoUtils.getPackageInfo(context, 0).versionCode
    val appId = AppInfoUtils.getAppLabel(context)
    val locale: Locale = LocalizationManager.getInstance().systemLocale
    val osVersion: String = Build.VERSION.RELEASE
    val deviceModel: String = Build.MODEL
    val deviceManufacturer: String = Build.MANUFACTURER
    val timestamp: String = SimpleDateFormat("dd.M.yyyy, hh:mm:ss", Locale.US).format(Date())
}
