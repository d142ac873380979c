/*
 * Creates Handlers whose messages are posted as asynchronous. At class load it tries to wrap one
 * such Handler for the main looper in a coroutines HandlerContext. On API 28 and above,
 * createHandler calls Handler.createAsync through reflection. Below that it uses the
 * three-argument constructor with async set to true, and it falls back to a plain Handler when
 * that constructor is missing.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcher;

public class MainThreadHandler {
    private static volatile Choreographer choreographer;

    /**
     * The main-looper Handler this instance was made with.
     */
    public final Handler handler;

    public MainThreadHandler(Handler handler) {
        this.handler = handler;
    }

    static {
        Object result;
        try {
            // A creation failure is caught as Result.Failure, so loading this class does not fail.
            result = new HandlerContext(createHandler(Looper.getMainLooper()), null);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // A Failure result gives null here instead of a dispatcher.
        HandlerDispatcher mainHandler = (HandlerDispatcher) (!(result instanceof Result.Failure) ? result : null);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Class[] parameterTypes = {Looper.class};
                // createAsync is static, so invoke is given a null receiver.
                Object handler = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
                return (Handler) handler;
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // This fallback Handler posts ordinary, non-asynchronous messages.
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable thrown) {
            // Any reflection failure, including an InvocationTargetException, is rethrown as the
            // same object without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
