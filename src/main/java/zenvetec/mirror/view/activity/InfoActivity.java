/*
 * Shows the info screen: after the base setup it inflates activity_info, runs setupViews and
 * applies window insets to the inflated layout.
 */
package zenvetec.mirror.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import zenvetec.mirror.free.R;

import unnamed.ActivityInsetsApplier;
import unnamed.BaseActivity;
import unnamed.InsetsUtils;

public final class InfoActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override // unnamed.BaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setupViews();
        View contentView = ActivityCompat.requireViewById(this, android.R.id.content);
        // The content frame's first child is the root that setContentView inflated, so the insets
        // go to that layout rather than to the frame.
        View childAt = ((ViewGroup) contentView).getChildAt(0);
        InsetsUtils.applyWindowInsets(childAt, new ActivityInsetsApplier(this, 2));
    }
}
