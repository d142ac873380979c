/*
 * Animates the alpha of each view through that view's own property animator. It can first jump to
 * a start alpha, and it reports the start and end of each fade to an optional listener, once per
 * view.
 */
package zenvetec.mirror.utils.viewstate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AlphaFade extends ViewsAction {

    private final float alpha;
    private final float targetAlpha;
    private final long duration;
    private final AlphaListener listener;

    public AlphaFade(float alpha, float targetAlpha, long duration, View... views) {
        this(alpha, targetAlpha, duration, null, views);
    }

    /**
     * Package-private so that subclasses such as VisibilityFade can attach a listener.
     */
    AlphaFade(float alpha, float targetAlpha, long duration, AlphaListener listener, View... views) {
        super(views);
        this.alpha = alpha;
        this.targetAlpha = targetAlpha;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public void applyTo(View view) {
        if (view == null) {
            return;
        }
        // A negative start alpha means the fade begins from the view's current alpha.
        if (alpha >= 0) {
            view.setAlpha(alpha);
        }
        // setListener replaces any listener already on this view's animator, so only the latest
        // fade's callbacks run for that view.
        view.animate().alpha(targetAlpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onFadeStart(view);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onFadeEnd(view);
                }
            }
        });
    }

    interface AlphaListener {
        void onFadeStart(View view);

        void onFadeEnd(View view);
    }
}
