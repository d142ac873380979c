/*
 * Holds a target and an argument and joins them when run, for example once posted to a thread. run
 * ignores kind: it always casts target to a WebView start-up callback and argument to a start-up
 * result.
 */
package unnamed;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

/**
 * Delivers a result to a callback when run, e.g. on the main thread. Kind 22: a WebView start-up
 * result to its start-up callback.
 */
public final class DispatchingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchingTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((WebViewCompat.WebViewStartUpCallback) this.target).onSuccess((WebViewStartUpResult) this.argument);
    }
}
