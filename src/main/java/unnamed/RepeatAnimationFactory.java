package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.custom.ShutterButton;

/**
 * Builds the shutter button's icon change: the icon fades out, is swapped for the button's
 * current icon resource, and fades back in.
 */
public final class RepeatAnimationFactory implements Function0<AlphaAnimation> {
    public final ShutterButton button;
    public final Context context;

    public RepeatAnimationFactory(ShutterButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public AlphaAnimation invoke() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(this.context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        // One reverse repeat plays the fade back in; the icon is swapped while it is invisible.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation started) {
            }

            @Override
            public void onAnimationRepeat(Animation repeated) {
                button.iconView.setImageResource(button.iconResId);
            }

            @Override
            public void onAnimationEnd(Animation ended) {
            }
        });
        return animation;
    }
}
