/*
 * Shows the user-consent screen: a night mode and theme chosen from the launch intent, the user's
 * earlier choice if one was recorded, two explanatory texts with clickable links, and one tappable
 * entry per ad or analytics provider. onCreate wires the OK, yes and no buttons to
 * ConsentButtonListener, builds the link texts with createLinkedText, and fills the two provider
 * containers with addProviderLinks, both from ConsentProviders.current. The four lazy fields are
 * computed on their first getValue call, and themeResId is read before super.onCreate.
 * onBackPressed first returns from the learn-more state to the main view, and only on the main
 * view may it close the activity.
 */
package com.zenrolio.foundation.android.userconsent;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.zenrolio.foundation.android.BaseActivity;

import java.util.List;

import clicks.ClickHandler;
import kotlin.Lazy;
import logging.Logger;
import logging.LoggerFactory;
import zenvetec.mirror.free.R;
import shared.CommonUtils;
import shared.ValueUtils;

public class ConsentActivity extends BaseActivity {
    public static final Logger LOGGER = LoggerFactory.getLogger("ConsentDialog");
    public final Lazy isCancelable = CommonUtils.lazy(new LazyValueFactory(this, 2));
    public final Lazy consentStatus = CommonUtils.lazy(new LazyValueFactory(this, 1));
    public final Lazy consentAppInfo = CommonUtils.lazy(new LazyValueFactory(this, 0));
    public final Lazy themeResId = CommonUtils.lazy(new LazyValueFactory(this, 3));

    public ConsentActivity() {
        super(R.layout.consent_activity);
    }

    // The text between the first and the last '|' becomes a clickable link; the markers are dropped.
    public final SpannableString createLinkedText(String str, LinkClickAction action) {
        // Requires at least two '|' characters: with none, indexOf gives -1 and substring(0, -1)
        // throws; with one, the link substring's start is past its end and it throws.
        int linkStart = str.indexOf('|');
        int linkEnd = str.lastIndexOf('|');
        String before = str.substring(0, linkStart);
        String link = str.substring(linkStart + 1, linkEnd);
        String after = str.substring(linkEnd + 1, str.length());
        SpannableString spannableString = new SpannableString(before + link + after);
        // Once the first marker is removed, the link starts at linkStart and ends before linkEnd -
        // 1. For "Read |more| now" the markers sit at 5 and 10, the text becomes "Read more now"
        // and the span covers 5 to 9, which is "more". Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text inserted at either edge is not linked.
        spannableString.setSpan(new LinkSpan(this, action), linkStart, linkEnd - 1, 33);
        return spannableString;
    }

    public final void addProviderLinks(List<ConsentProvider> list, ViewGroup viewGroup) {
        // A null or empty list adds no views.
        if (list != null && !list.isEmpty()) {
            int linkColor = CommonUtils.resolveColor(this, R.attr.consentTextColorLink);
            int topPadding = ValueUtils.toPixels(1, 8);
            for (ConsentProvider provider : list) {
                TextView textView = new TextView(this);
                textView.setTextColor(linkColor);
                textView.setText(" - " + provider.name);
                textView.setTextSize(16.0f);
                // Each row's click handler receives the provider that the row lists.
                textView.setOnClickListener(new ClickHandler(1, this, provider));
                textView.setPadding(0, topPadding, 0, 0);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each entry spans the container's
                // width, is as tall as its text, and is stacked in list order.
                viewGroup.addView(textView, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // 8 is View.GONE and 0 is View.VISIBLE. A hidden main section means the learn-more view is
        // showing, so back restores the header text and the visibilities of the main view instead
        // of leaving.
        if (findViewById(R.id.consent_activity_main).getVisibility() == 8) {
            ((TextView) findViewById(R.id.consent_activity_header_view)).setText(R.string.consent_activity_header_text1);
            findViewById(R.id.consent_activity_main).setVisibility(0);
            findViewById(R.id.consent_activity_buttons_main).setVisibility(0);
            findViewById(R.id.consent_activity_learn_more).setVisibility(8);
            findViewById(R.id.consent_activity_ok_button).setVisibility(8);
        } else if (((Boolean) isCancelable.getValue()).booleanValue()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String appLabel;
        // 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, chosen by the KEY_DARK_THEME extra, with no
        // extras meaning light. The night mode and the theme are both set before super.onCreate,
        // so they are in place when the base class creates the activity.
        getDelegate().setLocalNightMode(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("KEY_DARK_THEME") ? 2 : 1);
        setTheme(((Number) themeResId.getValue()).intValue());
        super.onCreate(bundle);
        // The earlier choice is shown only for GRANTED or DENIED; any other status leaves that
        // view as the layout defines it.
        if (((ConsentStatus) consentStatus.getValue()) == ConsentStatus.GRANTED || ((ConsentStatus) consentStatus.getValue()) == ConsentStatus.DENIED) {
            findViewById(R.id.consent_activity_user_choice).setVisibility(0);
            ((TextView) findViewById(R.id.consent_activity_user_choice_text)).setText(((ConsentStatus) consentStatus.getValue()) == ConsentStatus.GRANTED ? R.string.consent_activity_choice_to_allow : R.string.consent_activity_choice_not_to_allow);
        }
        findViewById(R.id.consent_activity_ok_button).setOnClickListener(new ConsentButtonListener(this, 0));
        findViewById(R.id.consent_activity_yes_button).setOnClickListener(new ConsentButtonListener(this, 1));
        findViewById(R.id.consent_activity_no_button).setOnClickListener(new ConsentButtonListener(this, 2));
        ConsentProviders providers = ConsentProviders.current;
        List<ConsentProvider> adProviders = providers.adProviders;
        int adCount = (adProviders != null ? adProviders.size() : 0) + 0;
        List<ConsentProvider> analyticsProviders = providers.analyticsProviders;
        // A null list counts as zero, so 3 ad providers and 2 analytics providers give 5, the
        // number passed to the learn-more text.
        int providerCount = (analyticsProviders != null ? analyticsProviders.size() : 0) + adCount;
        Object[] formatArgs = new Object[2];
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getApplicationInfo();
        } catch (Throwable ignored) {
        }
        // The label falls back to an empty string when the application info can't be read, has no
        // label resource, or the string lookup throws.
        if (applicationInfo == null || applicationInfo.labelRes <= 0) {
            appLabel = "";
        } else {
            try {
                appLabel = getString(applicationInfo.labelRes);
            } catch (Throwable ignored) {
                appLabel = "";
            }
        }
        formatArgs[0] = appLabel;
        formatArgs[1] = Integer.valueOf(providerCount);
        // The formatted string must contain the two '|' markers that createLinkedText requires.
        String learnMoreText = getString(R.string.consent_activity_learn_more, formatArgs);
        ((TextView) findViewById(R.id.consent_activity_learn_text)).setText(createLinkedText(learnMoreText, new LinkClickAction(this, 2)));
        ((TextView) findViewById(R.id.consent_activity_learn_text)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.consent_activity_learn_text)).setHighlightColor(ColorUtils.setAlphaComponent(CommonUtils.resolveColor(this, R.attr.consentTextColorLink), 32));
        String privacyText = getString(R.string.consent_activity_learn_more2, ((ConsentAppInfo) consentAppInfo.getValue()).privacyEmail);
        SpannableString spannableString = createLinkedText(privacyText, new LinkClickAction(this, 0));
        // The privacy e-mail address inside the text is made clickable too.
        try {
            // The address is searched for in the final text, after the markers are removed. If the
            // address is absent, indexOf gives -1 and setSpan throws; a null address also throws.
            // In either case the error is logged and the text keeps only its first link.
            int emailStart = spannableString.toString().indexOf(((ConsentAppInfo) consentAppInfo.getValue()).privacyEmail);
            spannableString.setSpan(new LinkSpan(this, new LinkClickAction(this, 1)), emailStart, emailStart + ((ConsentAppInfo) consentAppInfo.getValue()).privacyEmail.length(), 33);
        } catch (Throwable error) {
            LOGGER.error("FP-368", error);
        }
        TextView textView = (TextView) findViewById(R.id.consent_activity_learn_text2);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Ad and analytics providers go into separate containers, each filled through
        // addProviderLinks.
        ConsentProviders currentProviders = ConsentProviders.current;
        List<ConsentProvider> adProviderList = currentProviders.adProviders;
        View adProvidersContainer = findViewById(R.id.consent_activity_ad_providers_container);
        addProviderLinks(adProviderList, (ViewGroup) adProvidersContainer);
        List<ConsentProvider> analyticsProviderList = currentProviders.analyticsProviders;
        View analyticsProvidersContainer = findViewById(R.id.consent_activity_analytics_providers_container);
        addProviderLinks(analyticsProviderList, (ViewGroup) analyticsProvidersContainer);
    }
}
