package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import extras.IntentExtras;

import kotlin.jvm.functions.Function1;

/**
 * One callback class covering four result handlers. The kind chooses the branch, and any value
 * above 2 runs the last one. Made with a FeedbackActivity instead, it handles that screen's
 * results: kind 0 the purchase screen's, any other kind the rating screen's. It serves as an
 * activity-result callback and as a single-method callback handed a LoadResult too; all forms
 * run invoke.
 */
public final class ResultCallback implements Function1, ActivityResultCallback {
    public final int kind;
    public final GalleryFragment fragment;
    public final FeedbackActivity activity;

    public ResultCallback(GalleryFragment galleryFragment, int i) {
        this.kind = i;
        this.fragment = galleryFragment;
        this.activity = null;
    }

    public ResultCallback(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.fragment = null;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        invoke(result);
    }

    public final void onResult(LoadResult loadResult) {
        invoke(loadResult);
    }

    /**
     * Both results are Booleans: whether the purchase was made, or whether the user went to the
     * store to rate. Either one true closes the feedback screen; otherwise it stays open.
     */
    private Object invokeFeedback(Object obj) {
        FeedbackActivity feedbackActivity = this.activity;
        boolean done = Boolean.TRUE.equals(obj);
        if (this.kind == 0) {
            // The purchase screen's result is logged whatever it is.
            LogSink.INSTANCE.log(new AnalyticsEvent("RatingOpenPurchaseScreen", new AnalyticsParam("purchased", done, null)));
        }
        if (done) {
            feedbackActivity.finish();
        }
        return UnitObject.INSTANCE;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        PropertyRef[] propertyRefArr;
        int i = this.kind;
        UnitObject unitObject = UnitObject.INSTANCE;
        if (this.activity != null) {
            return invokeFeedback(obj);
        }
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 0:
                Intent it = (Intent) obj;
                propertyRefArr = GalleryFragment.delegatedProperties;
                FragmentActivity requireActivity = galleryFragment.requireActivity();
                // From API 28 the activity is recreated directly. Older versions post a task to
                // the activity's main looper instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    requireActivity.recreate();
                } else {
                    new Handler(requireActivity.getMainLooper()).post(new TaskDispatcher(requireActivity, 0));
                }
                return unitObject;
            case 1:
                ActivityResult it2 = (ActivityResult) obj;
                propertyRefArr = GalleryFragment.delegatedProperties;
                // -1 is Activity.RESULT_OK; any other result code skips the reload.
                if (it2.getResultCode() == -1) {
                    galleryFragment.getViewModel().reload();
                }
                return unitObject;
            case 2:
                ActivityResult it3 = (ActivityResult) obj;
                propertyRefArr = GalleryFragment.delegatedProperties;
                Intent intent = it3.getData();
                // A result without data intent is ignored. Otherwise the deleted item and the
                // rotated items are handed to the view model on its scope.
                if (intent != null) {
                    GalleryViewModel viewModel = galleryFragment.getViewModel();
                    Uri uri = (Uri) IntentExtras.getParcelableExtra(intent, "ITEMS_DELETED_IN_PREVIEW", Uri.class);
                    ArrayList data;
                    // API 34 and up read the rotated items through ApiCompat; older versions use
                    // the untyped extra getter.
                    if (Build.VERSION.SDK_INT >= 34) {
                        data = ApiCompat.getItemsRotatedInPreview(intent);
                    } else {
                        data = intent.getParcelableArrayListExtra("ITEMS_ROTATED_IN_PREVIEW");
                    }
                    CoroutineUtils2.launch(ViewModelKt.getViewModelScope(viewModel), null, new GalleryTask(viewModel, uri, data, null, 0), 3);
                }
                return unitObject;
            default:
                List it4 = (List) obj;
                propertyRefArr = GalleryFragment.delegatedProperties;
                GalleryViewModel viewModel2 = galleryFragment.getViewModel();
                CoroutineUtils2.launch(ViewModelKt.getViewModelScope(viewModel2), null, new GalleryTask(viewModel2, null, it4, null, 1), 3);
                return unitObject;
        }
    }
}
