/*
 * Shows ad mediation status as stacked white-on-black text rows above a pacer strip. Each
 * IAdDiagnostics callback writes its row (current ad, search, provider message or failure,
 * sequencer) and then raises the view above its siblings. Starting preparation or showing a new ad
 * clears the search and provider rows.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.InHouseClickListener;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.controls.PacerView;
import com.zenrolio.foundation.datetime.ElapsedTime;

public class AdDiagnosticsView extends LinearLayout implements IAdDiagnostics {
	
	public static final int NO_INDEX = 0;

	public final TextView currentStatusView;
	public final TextView searchStatusView;
	public final TextView providerStatusView;

    public final TextView sequencerStatusView;

	public AdDiagnosticsView(Context context) {
		super(context);
    	setOrientation(LinearLayout.VERTICAL);
    	// The four status rows take weight 1 each and the pacer takes 0.4, which adds up to this
    	// sum.
    	setWeightSum(4.4f);

    	
    	// Rows are added in call order, so they run from current at the top down to sequencer,
    	// above the pacer.
    	currentStatusView = createStatusView();
    	searchStatusView = createStatusView();
    	providerStatusView = createStatusView();
        sequencerStatusView = createStatusView();

		final PacerView pacerView = new PacerView(context);
    	addView(pacerView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 0.4f));
		// The pacer's counters are reset and the pacer is started at once.
		pacerView.count = 0;
		pacerView.startTime = ElapsedTime.elapsedMillis();
		pacerView.elapsedTime = 0L;
		pacerView.start();

		setOnClickListener(new InHouseClickListener(this));
	}

	public final TextView createStatusView() {
		final float density = getContext().getResources().getDisplayMetrics().density;
		// Three times the display density, for example 6 on a density-2 screen. setTextSize reads
		// the value as scaled pixels.
		final float maxTextSize = 3 * density;

		TextView text = new TextView(getContext());
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.BLACK);
		text.setTextSize(maxTextSize);

		// A height of 0 with weight 1 lets the weights, not the text height, share out the
		// vertical space.
		addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
		return text;
	}

	@Override
	public void beginPreparingAd(AdType adType) {
		searchStatusView.setText("");
		providerStatusView.setText("");
		searchStatusView.setVisibility(VISIBLE);
		providerStatusView.setVisibility(VISIBLE);
		bringToFront();
	}

	@Override
	public void setAdSearchStatus(AdType adType, String level, String details) {
		StringBuilder result = new StringBuilder();

		result.append("search:    [ -- ");
		// A null level is left out. Level "warn" with details "timeout" gives "search:    [ --
		// warn:timeout -- ]".
		if (level != null) {
			result.append(level).append(":");
		}
		result.append(details).append(" -- ]");
		
		searchStatusView.setText(result.toString());
		bringToFront();
	}

    @Override
    public void setAdSequencerStatus(AdType adType, String details) {
        sequencerStatusView.setText("sequencer: "+details);
        bringToFront();
    }

    public static String formatProviderName(String providerName, String adName) {
		// Adds the ad name in parentheses only when it is present. "P" with "A" gives "P (A)"; "P"
		// with null gives "P".
		return providerName + ((adName == null) ? "" : " (" + adName + ")");
	}

	@Override
	public void setAdProviderStatus(AdType adType, String providerName, String adName, String details) {
		providerStatusView.setText("message:   "+details+" - "+formatProviderName(providerName, adName));
		bringToFront();
	}

	@Override
	public void setAdProviderFailedStatus(AdType adType, String providerName, String details) {
		providerStatusView.setText("failure:   "+details+" - "+providerName);
		bringToFront();
	}

	@Override
	public void setCurrentlyDisplayingAd(AdType adType, String providerName, String adName) {
		StringBuilder result = new StringBuilder();
		result.append("current:   ").append(formatProviderName(providerName, adName));
		currentStatusView.setText(result.toString());
		searchStatusView.setText("");
		providerStatusView.setText("");
		searchStatusView.setVisibility(VISIBLE);
		providerStatusView.setVisibility(VISIBLE);
		bringToFront();
	}

}
