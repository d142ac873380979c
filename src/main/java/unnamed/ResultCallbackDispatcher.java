package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ends the viewer once its picture is deleted. Kind 0 is told directly (the picture was deleted
 * without asking); kind 1 gets the result of the system's delete request and acts only when the
 * user agreed.
 */
public final class ResultCallbackDispatcher implements ActivityResultCallback, Function0 {
    public final PreviewActivity activity;
    public final int kind;

    public ResultCallbackDispatcher(PreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.activity.finishWithDeletion();
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(Object result) {
        // -1 is Activity.RESULT_OK.
        if (((ActivityResult) result).getResultCode() == -1) {
            this.activity.finishWithDeletion();
        }
    }
}
