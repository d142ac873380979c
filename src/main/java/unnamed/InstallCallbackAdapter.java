/*
 * One adapter serves several unrelated callback roles, and every method except onFinished casts
 * the shared target to the type its role needs. Install results go to a profile installer
 * receiver, commit to a FragmentActivity, and purchase events to a ProfileState. Group encoding
 * uses a CodedOutputStream, ad events an AdHolder, and Task completion a coroutine continuation.
 * The constructor used fixes the target's type, and calling a method for another role fails with a
 * ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class InstallCallbackAdapter implements AdReadyListener, ResultCallback2, OnCompleteListener {

    /**
     * Held as Object. Its real type must match whichever methods are called on this adapter.
     */
    public final Object target;

    public InstallCallbackAdapter(Object target) {
        this.target = target;
    }

    public InstallCallbackAdapter(CodedOutputStream stream) {
        if (stream == null) {
            throw new NullPointerException("output");
        }
        this.target = stream;
        // The stream's own link back to its writer is internal to protobuf-lite, so writeMessage
        // passes this adapter as the output for the message body.
    }

    /**
     * Only logs a diagnostic and never touches the target.
     */
    @Override
    public void onFinished() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int resultCode, Object payload) {
        String resultName;
        // Maps the installer's numeric result to a name for logging. Code 9 and any code outside 1
        // to 11 log an empty message.
        switch (resultCode) {
            case 1: resultName = "RESULT_INSTALL_SUCCESS"; break;
            case 2: resultName = "RESULT_ALREADY_INSTALLED"; break;
            case 3: resultName = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: resultName = "RESULT_NOT_WRITABLE"; break;
            case 5: resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: resultName = "RESULT_IO_EXCEPTION"; break;
            case 8: resultName = "RESULT_PARSE_EXCEPTION"; break;
            case 10:  resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11:  resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            default: resultName = ""; break;
        }
        // Only codes 6, 7 and 8 log as errors, with the payload cast to Throwable, so for those
        // codes the payload must be a Throwable or null.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) payload);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    // target is a FragmentActivity: its fragment manager runs the transactions still pending.
    public void commit() {
        ((FragmentActivity) target).getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Marks the state idle when nothing is pending, then reports the error to each listener in
     * list order. A reason code of 0 throws a NullPointerException before the state is touched.
     */
    public void dispatchEvent(String id, int reasonCode, boolean sync) {
        if (reasonCode == 0) {
            throw null;
        }
        ProfileState state = (ProfileState) target;
        if (state.pending.isEmpty()) {
            state.idle = true;
        }
        ArrayList listeners = state.listeners;
        // Size is read once before the loop, so listeners added by a callback are not called in
        // this pass.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((ProfileListener) listeners.get(i)).onPurchaseError(id, reasonCode, sync);
        }
    }

    /**
     * Updates the store first so listeners read the new product. It then notifies each listener,
     * and finally fires the state's own change notification. A null product throws before anything
     * changes.
     */
    public void onProductChanged(Product product) {
        product.getClass();
        ProfileState state = (ProfileState) target;
        state.store.update(product);
        ArrayList listeners = state.listeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((ProfileListener) listeners.get(i)).onPurchaseCompleted(product);
        }
        state.notifyChanged();
    }

    // Writes the message as a group: start-group tag, body, end-group tag.
    public void writeMessage(int fieldNumber, Object payload, MessageWriter writer) throws IOException {
        CodedOutputStream out = (CodedOutputStream) target;
        MessageLite builder = (MessageLite) payload;
        // Wire types 3 and 4 are start-group and end-group, and both tags carry the same field
        // number so a reader can pair them. For field 2 the tags are (2<<3)|3 = 19 and (2<<3)|4 =
        // 20.
        out.writeTag(fieldNumber, 3);
        writer.writeTo(builder, this);
        out.writeTag(fieldNumber, 4);
    }

    @Override
    public void onAdLoaded() {
        // The holder's listener is read at call time, so setting or clearing it later takes
        // effect; when it is null the event is dropped.
        AdReadyListener delegate = ((AdHolder) target).adReadyListener;
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public void onAdReady(boolean ready) {
        AdReadyListener delegate = ((AdHolder) target).adReadyListener;
        if (delegate != null) {
            delegate.onAdReady(ready);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Resumes the waiting coroutine exactly one way. An exception becomes a failure result,
        // cancellation without an error cancels the coroutine, and otherwise it receives the
        // task's result.
        CancellableContinuation cont = (CancellableContinuation) target;
        Exception error = task.getException();
        if (error == null) {
            if (task.isCanceled()) {
                cont.cancel(null);
                return;
            }
            Result.Companion companion = Result.Companion;
            cont.resumeWith(task.getResult());
            return;
        }
        Result.Companion companion = Result.Companion;
        cont.resumeWith(ResultKt.createFailure(error));
    }
}
