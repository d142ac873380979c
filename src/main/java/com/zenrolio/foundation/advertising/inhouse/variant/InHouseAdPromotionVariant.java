/*
 * Renders a banner promoting one in-house app and handles its display and click. createView
 * inflates the banner layout and colours its background, left image, app name and install label
 * from the promoted app's promotionBanner resources. onShow records in the settings that the app
 * was promoted and logs a display event. onClick opens the app's Play Store listing and logs a
 * click event.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.InHouseApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.util.AppInfoUtils;
import com.zenrolio.foundation.android.util.TextFitter;
import com.zenrolio.foundation.android.util.TextFitter.TextFitOptions;
import com.zenrolio.foundation.android.util.ViewUtils;

/**
 * Shows image and text.
 */
public class InHouseAdPromotionVariant extends InHouseAdVariant {
    public InHouseAdPromotionVariant(Context context, InHouseApp inHouseApp, InHouseSettings inHouseSettings) {
        super(context, inHouseApp, inHouseSettings);
    }

    @Override
    public View createView(ViewGroup parent, View.OnClickListener clickListener) {
        // attachToRoot is false, so the caller decides where the returned view is added.
        final View view = LayoutInflater.from(context).inflate(R.layout.in_house_banner_layout, parent, false);
        ((ImageView)view.findViewById(R.id.in_house_background)).setImageDrawable(new ColorDrawable(context.getResources().getColor(appToPromote.promotionBanner.backgroundColorResId)));
        ((ImageView)view.findViewById(R.id.in_house_left_image)).setImageResource(appToPromote.promotionBanner.leftImageResId);

        final TextView appName = (TextView)view.findViewById(R.id.in_house_app_name);
        appName.setText(appToPromote.appNameResId);
        appName.setTextColor(context.getResources().getColor(appToPromote.promotionBanner.textColorResId));
        if(appToPromote.promotionBanner.shadowEnabled){
            // The shadow radius is 4 dp converted to pixels: density 2.0 gives an 8 px black glow
            // with no offset.
            appName.setShadowLayer (context.getResources().getDisplayMetrics().density * 4.0f, 0, 0, Color.BLACK) ;
        }
        ((TextView)view.findViewById(R.id.in_house_install_view)).setTextColor((context.getResources().getColor(appToPromote.promotionBanner.installColorId)));
        // Fitting runs once the parent has been laid out; the name is fitted first and only then
        // forced onto a single line.
        ViewUtils.whenLaidOut(parent, new Runnable() {
            @Override
            public void run() {
                TextFitter.fitText(appName, TextFitOptions.FULL_SIZE);
                appName.setSingleLine();
            }
        });
        // The click listener goes on the root view, as the base class's createView contract
        // requires.
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onShow(int position) {
        inHouseSettings.setAppWasPromoted(appToPromote);
        logDisplayEvent(position);
    }

    @Override
    public void onClick(int position) {
        // The store intent carries the app's English label and the fixed "InHouseAds" tag.
        String builderName = AppInfoUtils.getEnglishAppLabel(context);
        GooglePlayStoreIntent googlePlayStoreIntent =
                new GooglePlayStoreIntent(context, appToPromote.appId, builderName, "InHouseAds");
        UnwantedStartActivityDetector.getInstance().resetAllowWindow();
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity.
        googlePlayStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(googlePlayStoreIntent);
        logClickEvent(position);

    }
}
