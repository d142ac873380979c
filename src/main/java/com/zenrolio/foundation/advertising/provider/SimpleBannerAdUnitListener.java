/*
 * Banner listener whose expand and collapse callbacks do nothing, so a subclass overrides only the
 * callbacks it needs.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.provider.internal.SimpleAdUnitListener;

public class SimpleBannerAdUnitListener extends SimpleAdUnitListener implements IBannerAdUnitListener {

    @Override
    public void onAdExpanded() {
    }

    @Override
    public void onAdCollapsed() {
    }

}
