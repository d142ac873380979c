/*
 * Debug menu screen, handing its layout resource to the base activity.
 */
package com.zenrolio.foundation.android.debug;

import com.zenrolio.foundation.android.BaseActivity;

import zenvetec.mirror.free.R;

public final class DebugMenuActivity extends BaseActivity {

    public DebugMenuActivity() {
        super(R.layout.activity_redist_debug);
    }

}
