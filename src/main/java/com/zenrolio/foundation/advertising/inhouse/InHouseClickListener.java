/*
 * One click listener class serving two handlers, chosen by lambdaId: 0 forwards the click to
 * InHouseAdUnit$2.onAdViewClicked, and any other value forwards it to InHouseAdUnit.onViewClicked.
 * The target must be of the matching type, or the cast fails at click time.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.view.View;

public final class InHouseClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final Object target;

    public InHouseClickListener(Object obj, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.lambdaId;
        Object obj = this.target;
        switch (id) {
            case 0:
                InHouseAdUnit$2.onAdViewClicked((InHouseAdUnit$2) obj, view);
                return;
            default:
                InHouseAdUnit.onViewClicked((InHouseAdUnit) obj, view);
                return;
        }
    }
}
