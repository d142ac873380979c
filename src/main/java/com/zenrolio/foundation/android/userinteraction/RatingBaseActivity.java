/*
 * Serves as the base for the rating screens: it applies the exit animation on every finish, maps
 * the back key to a cancelled result, and fits the text of selected views to one shared size.
 * Subclasses register views through setupViews, supply the layout weights and the exit animation,
 * and receive clicks from every registered view.
 */
package com.zenrolio.foundation.android.userinteraction;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.foundation.android.util.SystemUtils;
import com.zenrolio.foundation.android.util.TextFitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RatingBaseActivity extends Activity implements View.OnClickListener {

	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after every finish call, including the back-key path, so subclasses need not repeat
		// it.
		overridePendingTransition(0, getFinishAnimation());
	}

    protected LinearLayout popupContent;
	// Views whose text is fitted; the smallest fitted size is applied to these and to the matched views.
	private Set<TextView> fittedViews = new HashSet<TextView>();
    private Set<TextView> matchedViews = new HashSet<TextView>();

    private TextFitter.TextFitOptions textSizeMode = TextFitter.TextFitOptions.SCALED_SINGLE_LINE_SPANS;

    protected void resizeText() {
    	// Starts at the default size and keeps the smallest fitted size, so with a default of 40
    	// and fitted sizes of 32 and 28 every view gets 28; with no fitted views the default size
    	// applies.
    	float size = getResources().getDimension(R.dimen.rating_default_text_size);
    	for(TextView view : fittedViews) {
			CharSequence text = view.getText();
			float fittedTextSize = TextFitter.fitTextToSequence(view, text, textSizeMode);
			size = Math.min(fittedTextSize, size);	
    	}

		for(TextView view : fittedViews) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}	
		for(TextView view : matchedViews) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	protected android.widget.LinearLayout.LayoutParams createWeightParams(int res) {
		float weight = getResources().getInteger(res);
        // A height of zero lets the weight alone decide the view's share of the parent's height.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
    }

	public boolean isLandscape() {
		return SystemUtils.isLandscape(this);
	}
	
	protected abstract void applyLayoutParams();

	protected void setupViews(int[] fittedIds, int[] matchedIds) {
		fittedViews.addAll(findTextViews(fittedIds));
		matchedViews.addAll(findTextViews(matchedIds));
	}

	private List<TextView> findTextViews(int[] resourceIds) {
		List<TextView> textViews = new ArrayList<TextView>();
		// A null id array registers nothing.
		if(resourceIds == null) {
			return textViews;
		}
		
		for (int resourceId : resourceIds) {
			TextView tv = (TextView) findViewById(resourceId);
			textViews.add(tv);
			// Registering a view also makes it report its clicks to this activity.
			tv.setOnClickListener(this);
		}
		
		return textViews;
	}
	
	protected abstract int getFinishAnimation();
}
