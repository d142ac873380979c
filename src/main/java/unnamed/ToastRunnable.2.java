package unnamed;

import android.widget.Toast;

/**
 * Shows the toast on whatever thread runs it; the duration goes straight to Toast.makeText.
 */
public final class ToastRunnable implements Runnable {
    public final BaseApplication context;
    public final int duration;
    public final String message;

    public ToastRunnable(BaseApplication application, String message, int duration) {
        this.context = application;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, this.duration).show();
    }
}
