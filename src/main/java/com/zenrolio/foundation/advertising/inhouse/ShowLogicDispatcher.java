/*
 * Single function object that routes one CrossPromoBannerApp argument to a
 * CrossPromoBannerShowLogic helper chosen by lambdaId: 0 checks eligibility, 1 gets the weight, 2
 * runs the installed check, and any other value gets the show count. The id is fixed at
 * construction, so each instance always performs the same lookup. The argument is cast to
 * CrossPromoBannerApp, so any other type throws ClassCastException.
 */
package com.zenrolio.foundation.advertising.inhouse;

import A6.l_2;

public final class ShowLogicDispatcher implements l_2 {
    public final int lambdaId;
    public final CrossPromoBannerShowLogic logic;

    public ShowLogicDispatcher(CrossPromoBannerShowLogic crossPromoBannerShowLogic, int lambdaId) {
        this.lambdaId = lambdaId;
        this.logic = crossPromoBannerShowLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.lambdaId;
        CrossPromoBannerShowLogic crossPromoBannerShowLogic = this.logic;
        switch (id) {
            case 0:
                return CrossPromoBannerShowLogic.isEligible(crossPromoBannerShowLogic, (CrossPromoBannerApp) obj);
            case 1:
                return CrossPromoBannerShowLogic.getWeight(crossPromoBannerShowLogic, (CrossPromoBannerApp) obj);
            case 2:
                return CrossPromoBannerShowLogic.isInstalled(crossPromoBannerShowLogic, (CrossPromoBannerApp) obj);
            default:
                return CrossPromoBannerShowLogic.getShowCount(crossPromoBannerShowLogic, (CrossPromoBannerApp) obj);
        }
    }
}
