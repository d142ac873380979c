/*
 * Shows an in-house banner that promotes a subscription. It inflates a themed layout, and clicks
 * on either the remove-ads button or the click container go to the single listener the caller
 * supplies. On click it loads the InhouseAd configuration, if there is one, and logs an
 * upgrade-click event. After the first layout pass it hides the icon when the text wraps past two
 * lines.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InhouseAd;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class InHouseAdSubscriptionVariant extends InHouseAdVariant
{
    private final InhouseAd inHouseConfiguration;

    public InHouseAdSubscriptionVariant(Context context, InhouseAd inHouseConfiguration)
    {
        super(context, null, null);

        this.inHouseConfiguration = inHouseConfiguration;
    }

    /**
     * A nonzero getHeight() value is used as the theme for the wrapper; zero falls back to
     * InHouseSubscriptionBannerStyle.
     */
    private Context getContext()
    {
        if (inHouseConfiguration.getHeight() != 0)
        {
            return new ContextThemeWrapper(context, inHouseConfiguration.getHeight());
        }

        return new ContextThemeWrapper(super.context, R.style.InHouseSubscriptionBannerStyle);

    }

    @Override
    public View createView(ViewGroup container, View.OnClickListener onClickListener)
    {
        // The container supplies layout params, but attachToRoot is false, so the caller attaches
        // the returned view.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.in_house_subscription_layout, container, false);

        rootView.findViewById(R.id.in_house_remove_ads_button).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.click_container).setOnClickListener(onClickListener);
        // A line count exists only after layout, so the icon check waits for the global layout
        // callback.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the check runs once instead of
                // on every later layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                TextView text = (TextView) rootView.findViewById(R.id.text);

                // For example, text wrapping to three lines hides the icon, while two or fewer
                // leave it as inflated.
                if(text.getLineCount() > 2) {
                    rootView.findViewById(R.id.in_house_icon).setVisibility(View.GONE);
                }

            }
        });

        return rootView;
    }

    @Override
    public void onClick()
    {
        // The configuration is loaded only when present, but the analytics event below is logged
        // on every click.
        if (inHouseConfiguration != null)
        {
            inHouseConfiguration.load();
        }

        ((PlatformSpecific) PlatformSpecific.getInstance()).getAnalytics().logEvent(InHouseEvents.createUpgradeClickEvent());
    }

    @Override
    public void onShow()
    {
    }
}
