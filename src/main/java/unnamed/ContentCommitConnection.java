/*
 * Wraps an InputConnection so that committed rich content is first offered to a
 * DispatchingCallback; the wrapped connection handles it only when the callback returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final DispatchingCallback callback;

    public ContentCommitConnection(InputConnection inputConnection, DispatchingCallback dispatchingCallback) {
        super(inputConnection, false);
        this.callback = dispatchingCallback;
    }


    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // Below API 25, or when the info is null, the callback receives null instead of a wrapped
        // InputContentInfo; the fallback still gets the original object.
        InputContentWrapper contentInfo = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new InputContentWrapper(new InputContentImpl(inputContentInfo));
        if (this.callback.commitContent(contentInfo, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
