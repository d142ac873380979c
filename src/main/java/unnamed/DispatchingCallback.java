/*
 * Implements many listener interfaces in one class; each method casts the stored target to the
 * type it needs. Methods that serve several cases branch on the type code given at construction.
 * The handlers cover several jobs: showing installed dynamic modules in a toast, passing
 * IME-committed content to a view, building Gson objects, and logging a zoom gesture. Others clean
 * up or schedule work, cancel an operation, forward WebView start-up and task results, close an
 * upload provider or report a response start, and chain task continuations. The target's class
 * must match the method and type code in use, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

import zenvetec.mirror.view.custom.Preview;

public final class DispatchingCallback implements PreferenceActionListener, OnSuccessListener, ObjectConstructor, Continuation,
        InputConnectionCompat.OnCommitContentListener, CallbackTrigger, ScaleListener, CancelListener, CheckedRunnable, SynchronizationGuard.CriticalSection, WebViewCompat.WebViewStartUpCallback {

    /**
     * Selects the branch in construct, execute, onSuccess(Object), run and then; every code other
     * than the one named in each switch takes its default branch.
     */
    public final int type;
    public final Object target;

    public DispatchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPreferenceAction(FragmentActivity session, Preference preference) {
        // The installed module names, or a notice when there are none, are shown through a
        // ToastRunnable posted to the main looper, so this works from any calling thread.
        ModulesDebugScreen screen = (ModulesDebugScreen) this.target;
        ModulesDebugScreen.Companion companion = ModulesDebugScreen.companion;
        preference.getClass();
        Set<String> installedModules = screen.splitInstallManager.getInstalledModules();
        installedModules.getClass();
        if (installedModules.isEmpty()) {
            BaseApplication app = BaseApplication.getInstance();
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(app, "No dynamic feature modules installed", 0));
            return;
        }
        // Names are joined with ", " and no prefix, postfix or limit (-1). For example, modules a
        // and b give "Installed modules: a, b".
        String message = "Installed modules: ".concat(CollectionsKt.joinToString(installedModules, ", ", "", "", -1, "...", null));
        BaseApplication app = BaseApplication.getInstance();
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(app, message, 0));
    }

    /**
     * Wraps IME-committed content as a ContentInfoCompat with source 2, the input-method source,
     * and passes it to the view's receive-content chain. It returns true only when
     * performReceiveContent leaves no remaining content, meaning the view consumed all of it.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) this.target;
        // Flag 1 asks for read access to the content URI before it is handed on.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request ends the commit with false, and no content reaches
                // the view.
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // The caller's bundle is copied rather than changed before the unwrapped info is
            // added; a null bundle is replaced by a new one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat info;
        // The clip holds one item with the content URI and uses the content's own description.
        ClipData data = new ClipData((info = inputContentInfo).getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        Uri uri = info.getLinkUri();
        ContentInfoCompat.Builder builderImpl = builder;
        builderImpl.setLinkUri(uri);
        builderImpl.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builderImpl.build()) == null;
    }

    public void notifyCallback() {
        CallbackFragment fragment = (CallbackFragment) this.target;
        fragment.callback.invoke();
    }

    @Override
    public Object construct() {
        switch (this.type) {
            case 4:
                return GsonConstructors.newInstance((Constructor) this.target);
            default:
                return GsonConstructors.allocate((Class) this.target);
        }
    }

    public void onScaleChanged(float value) {
        // Logs the final zoom scale as a Freeze/Zoom analytics event, then clears the active
        // gesture when a gesture handler exists.
        Preview preview = (Preview) this.target;
        int initialValue = Preview.INITIAL_VALUE;
        AnalyticsParam.Companion.getClass();
        AnalyticsEvent event = EventFactory.create("Freeze", "Zoom", new AnalyticsParam("GestureScale", value, null));
        LogSink.INSTANCE.log(event);
        PreviewGestureHandler handler = preview.gestureHandler;
        if (handler != null) {
            handler.activeGesture = null;
        }
    }

    @Override
    public Object execute() {
        // Type 15 returns the event store's clean-up result; any other type returns null after
        // scheduling.
        switch (this.type) {
            case 15:
                return ((EventStore) this.target).cleanUp();
            default:
                // The runtime schedules its active contexts under its own guard.
                ((WorkInitializer) this.target).ensureContextsScheduled();
                return null;
        }
    }

    @Override
    public void onCancel() {
        ((SpecialEffectsOperation) this.target).cancel();
    }

    @Override
    public void onSuccess(WebViewStartUpResult result) {
        WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.target;
        new Handler(Looper.getMainLooper()).post(new DispatchingTask(22, callback, result));
    }

    @Override
    public void onSuccess(Object result) {
        // Type 2 passes the result to a type-descriptor mapper; any other type passes it to a
        // function dispatcher.
        switch (this.type) {
            case 2: {
                TypeDescriptorMapper mapper = (TypeDescriptorMapper) this.target;
                ModulesDebugScreen.Companion companion = ModulesDebugScreen.companion;
                mapper.invoke(result);
                return;
            }
            default: {
                FunctionDispatcher dispatcher = (FunctionDispatcher) this.target;
                dispatcher.invoke(result);
                return;
            }
        }
    }

    @Override
    public void run() throws Exception {
        // Type 11 closes the upload provider; any other type handles a request callback.
        switch (this.type) {
            case 11:
                ((DelegatingUploadDataProvider) this.target).close();
                return;
            default: {
                RequestCallbackAdapter adapter = (RequestCallbackAdapter) this.target;
                ConnectionController request = adapter.request;
                // Reports the response start only on the first move from state 1 to 4.
                if (request.state.compareAndSet(1, 4)) {
                    adapter.callback.onResponseStarted(request, request.responseInfo);
                }
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Type 6 passes the callable and task to the Crashlytics worker helper; any other type
        // passes the latch and task to the utils helper, whose value is returned.
        switch (this.type) {
            case 6:
                return CrashlyticsWorker.b((Callable) this.target, task);
            default:
                return Utils.a((CountDownLatch) this.target, task);
        }
    }
}
