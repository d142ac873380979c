/*
 * Fades views in or out and sets their visibility to match, taking the duration from
 * LayoutUtils.ACTION_BAR_HEIGHT.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

import zenvetec.mirror.utils.LayoutUtils;

public class VisibilityFade extends AlphaFade {
    public VisibilityFade(int visibility, boolean skipStart, View... views) {
        // Showing fades from 0 to 1 and hiding from 1 to 0. skipStart passes -1, which keeps the
        // current alpha as the start.
        super(skipStart ? -1f : visibility == View.VISIBLE ? 0 : 1,
                visibility == View.VISIBLE ? 1 : 0,
                LayoutUtils.ACTION_BAR_HEIGHT, new AlphaListener() {
                    @Override
                    public void onFadeStart(View view) {
                        // Showing sets VISIBLE before the fade so that the fade can be seen.
                        // Hiding applies the requested visibility only after the fade-out.
                        if (visibility == View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFadeEnd(View view) {
                        view.setVisibility(visibility);
                    }
                }, views);
    }

    public VisibilityFade(int visibility, View... views) {
        this(visibility, false, views);
    }
}
