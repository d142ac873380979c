/*
 * Shows a consent screen whose inputs arrive as intent extras: the current consent status, whether
 * back may close it, app info carrying a privacy e-mail, and a dark-theme flag. onCreate builds
 * the screen, shows the earlier choice when there is one, wires the OK, yes and no buttons to
 * finish calls, and lists ad and analytics providers taken from Consent. Two texts get links from
 * '|'-delimited parts; the first link calls onBackPressed, which restores the main view when it is
 * hidden, and back leaves the screen only when closeable is set.
 */
package com.zenrolio.foundation.android.userconsent

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.advertising.integration.lazyValue
import com.zenrolio.foundation.android.utils.AppInfoUtils
import com.zenrolio.foundation.general.diagnostics.LoggerFactory
import zenvetec.mirror.free.R
import kotlin.math.roundToInt

internal class ConsentActivity : BaseActivity(R.layout.consent_activity) {

    private val consentStatus by lazyValue {
        // A missing extra is read as 0 and passed to ConsentStatus.fromInt.
        ConsentStatus.fromInt(intent.getIntExtra("KEY_CONSENT_STATUS", 0))
    }

    private val closeable by lazyValue {
        // Defaults to false, so back cannot close the screen unless the caller sets the extra.
        intent.getBooleanExtra("KEY_IS_CLOSEABLE", false)
    }

    private val appInfo by lazyValue {
        // API 33 added the typed getParcelableExtra; older versions use the deprecated call with a
        // safe cast, so a value of the wrong type yields null. Either way a missing value throws
        // on first access, which onCreate triggers while building the second text.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("KEY_APP_INFO", ConsentAppInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_APP_INFO") as? ConsentAppInfo
        } ?: throw IllegalStateException("The intent does not contain a parcelable value with the key: KEY_APP_INFO.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is chosen before super.onCreate runs; a missing extras bundle or flag means
        // light mode.
        if (intent.extras?.getBoolean("KEY_DARK_THEME") == true) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        } else {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }

        super.onCreate(savedInstanceState)

        // Only a definite earlier choice is shown; any other status leaves the choice panel as the
        // layout defines it.
        if (consentStatus == ConsentStatus.GRANTED || consentStatus == ConsentStatus.DENIED) {
            findViewById<View>(R.id.consent_activity_user_choice).visibility = View.VISIBLE

            val tv = findViewById<TextView>(R.id.consent_activity_user_choice_text)
            tv.setText(
                if (consentStatus == ConsentStatus.GRANTED) {
                    R.string.consent_activity_choice_to_allow
                } else {
                    R.string.consent_activity_choice_not_to_allow
                }
            )
        }

        // OK closes without a status, while yes and no pass the chosen status to finish.
        findViewById<View>(R.id.consent_activity_ok_button).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.consent_activity_yes_button).setOnClickListener {
            finish(ConsentStatus.GRANTED)
        }

        findViewById<View>(R.id.consent_activity_no_button).setOnClickListener {
            finish(ConsentStatus.DENIED)
        }

        val providers = Consent.consentInfoProviders
        val analytics = Consent.analyticsProviders
        // Null lists count as zero, e.g. 3 ad providers and no analytics list give 3.
        val partnersCount = (providers?.size ?: 0) + (analytics?.size ?: 0)

        val string1 = getString(R.string.consent_activity_learn_more, AppInfoUtils.getAppLabel(this), partnersCount)
        val tv1 = findViewById<TextView>(R.id.consent_activity_learn_text)
        tv1.text = createClickableText(string1) {
            onBackPressed()
        }

        tv1.movementMethod = LinkMovementMethod.getInstance()

        val string2 = getString(R.string.consent_activity_learn_more2, appInfo.privacyEmail)
        val tv2 = findViewById<TextView>(R.id.consent_activity_learn_text2)
        val text2 = createClickableText(string2) {
            showEmailTo(appInfo.privacyEmail)
        }

        // Makes the privacy e-mail address inside the text clickable as well
        try {
            // If the e-mail is not in the text, indexOf gives -1 and setSpan throws; the catch
            // logs it and the text keeps only its '|' link.
            val start = text2.toString().indexOf(appInfo.privacyEmail)
            val end = start + appInfo.privacyEmail.length
            val emailSpan = LinkSpan(this) {
                showEmailTo(appInfo.privacyEmail)
            }
            (text2 as SpannableString).setSpan(emailSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
            LOG.error("FP-368", e)
        }

        tv2.text = text2
        tv2.movementMethod = LinkMovementMethod.getInstance()

        addProviderViews(providers, findViewById(R.id.consent_activity_ad_providers_container))
        addProviderViews(analytics, findViewById(R.id.consent_activity_analytics_providers_container))
    }

    // The part between the first and the last '|' becomes a link; the '|' marks are removed
    private fun createClickableText(text: String, click: Runnable): Spannable {
        // The text needs at least two '|' marks; e.g. "Read |more| here" gives start 5 and end 10.
        val start = text.indexOf('|')
        val end = text.lastIndexOf('|')

        // The example becomes "Read more here", with both marks removed.
        val result = text.substring(0, start) + text.substring(start + 1, end) + text.substring(end + 1, text.length)
        return SpannableString(result).apply {
            // end - 1 because dropping the first mark shifts the link text left by one, so the
            // span covers 5 to 9, the word "more".
            setSpan(LinkSpan(this@ConsentActivity, click), start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun addProviderViews(providers: List<PolicyInfo>?, container: ViewGroup) {
        // Null or empty lists add nothing to the container.
        if (providers.isNullOrEmpty()) {
            return
        }

        val color = ResourcesCompat.getColor(resources, R.color.redist_accent_classic, null)
        // 8 dp turned into pixels with the system density, e.g. 8 × 2.75 gives 22 px.
        val margin = (8 * Resources.getSystem().displayMetrics.density).roundToInt()

        providers.forEach {
            val tv = TextView(this)
            tv.setTextColor(color)
            tv.text = " - ${it.name}"
            tv.textSize = 16f
            tv.setOnClickListener(ConsentClickListener(this, it))
            tv.setPadding(0, margin, 0, 0)

            container.addView(tv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Back first restores the main view if it is hidden, resetting the header and hiding the
     * learn-more section and OK button; only with the main view visible and closeable set does the
     * activity handle back as usual.
     */
    override fun onBackPressed() {
        val mainContainer = findViewById<View>(R.id.consent_activity_main)

        if (mainContainer.visibility == View.GONE) {
            val tv = findViewById<TextView>(R.id.consent_activity_header_view)
            tv.setText(R.string.consent_activity_header_text1)

            findViewById<View>(R.id.consent_activity_main).visibility = View.VISIBLE
            findViewById<View>(R.id.consent_activity_buttons_main).visibility = View.VISIBLE
            findViewById<View>(R.id.consent_activity_learn_more).visibility = View.GONE
            findViewById<View>(R.id.consent_activity_ok_button).visibility = View.GONE
        } else {
            if (closeable) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Clickable span that runs the given action and draws in the accent color with no underline;
     * the color is read once, when the span is created.
     */
    private class LinkSpan(context: Context, private val onClickRunnable: Runnable) : ClickableSpan() {

        @Suppress("DEPRECATION")
        private val color = context.resources.getColor(R.color.redist_accent_classic)

        override fun onClick(view: View) {
            onClickRunnable.run()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    private companion object {

        val LOG = LoggerFactory.create("ConsentDialog")
    }
}
