/*
 * Carries one MediatedAdHelper as AdMob network extras, a mutable holder that mediation code can
 * read back through the getter.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.android.advertising.mediation.MediatedAdHelper;
import com.google.ads.mediation.NetworkExtras;

public class MediatedAdHelpersExtras implements NetworkExtras
{
    private MediatedAdHelper mediatedAdHelper;

    public MediatedAdHelpersExtras()
    {
        // Stays null until setMediatedAdHelper is called, so the getter can return null and its
        // callers must handle that.
        mediatedAdHelper = null;
    }

    public MediatedAdHelper getMediatedAdHelper()
    {
        return mediatedAdHelper;
    }

    public void setMediatedAdHelper(MediatedAdHelper value)
    {
        mediatedAdHelper = value;
    }
}
