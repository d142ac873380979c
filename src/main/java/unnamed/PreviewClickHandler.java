/*
 * One Function0 class carries every preview-screen action of a PreviewActivity, and the kind fixed
 * at construction picks the action. Kinds 0–2, 7–9 and the default cause side effects and return
 * Unit. Kinds 3 and 4 build and return a popup or a delete state, and kinds 5 and 6 read the image
 * list and start position from the launching intent. Handlers point at one another: the kind 3
 * popup calls kinds 1 and 2 for delete and share, and the kind 4 state calls kind 0 on confirm.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PreviewClickHandler implements Function0 {
    /**
     * Any value outside 0–9 falls to the default branch, which closes the activity.
     */
    public final int kind;
    public final PreviewActivity activity;

    public PreviewClickHandler(PreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {

        switch (kind){
            case 0:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                // Deletes only the item now shown, wrapped in a one-element list, and hands
                // MediaDeleter the activity's delete-request launcher and a kind 0
                // ResultCallbackDispatcher.
                MediaDeleter.delete(activity, CollectionUtils.listOf(activity.getCurrentPreviewItem().getUri()), activity.deleteRequestLauncher, new ResultCallbackDispatcher(activity, 0));
            }
            return Unit.INSTANCE;
            case 1:
            {
                PreviewActivity activity = this.activity;
                // The lazy holder builds the state on first access, so later calls show the same
                // instance.
                PreviewState previewState = (PreviewState)(activity.lazyActionFour.getValue());
                previewState.show();
            }
            return Unit.INSTANCE;
            case 2:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                activity.getCurrentPreviewItem().share();
            }
            return Unit.INSTANCE;
            case 3:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                // A new popup is built on each call, anchored to the menu button. Choosing delete
                // there runs kind 1, which shows the lazyActionFour state instead of deleting at
                // once.
                MainMenuPopup mainMenuPopup = new MainMenuPopup(activity, (ImageView) (activity.menuButton.getValue()));
                mainMenuPopup.setDeleteVisible(true);
                mainMenuPopup.deleteListener = new PreviewClickHandler(activity, 1);
                mainMenuPopup.shareListener = new PreviewClickHandler(activity, 2);
                return mainMenuPopup;
            }
            case 4:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                PreviewState previewState = new DeletePreviewState(activity, 0, 0, 0, 14, null);
                // Confirming this state runs kind 0, which deletes the current item.
                previewState.onConfirm = new PreviewClickHandler(activity, 0);
                return previewState;
            }
            case 5:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                Bundle bundle = activity.getIntent().getExtras();
                Object arrayList = bundle.getParcelableArrayList("INTENT_EXTRA_IMAGES");
                // A missing image list becomes an empty list, so the caller never receives null
                // from this branch.
                return arrayList == null ? CollectionsKt.emptyList() : arrayList;
            }
            case 6:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                Bundle bundle = activity.getIntent().getExtras();
                // getInt returns 0 when the position extra is absent.
                Integer valueOf = bundle.getInt("INTENT_EXTRA_POSITION");
                return valueOf;
            }
            case 7:
            {
                PreviewActivity activity = this.activity;
                // The flag is flipped before it is applied, so each call switches between
                // immersive and normal display.
                activity.immersiveMode = !activity.immersiveMode;
                activity.applyImmersiveMode();
            }
            return Unit.INSTANCE;
            case 8:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                Analytics2.track("PreviewImageRotateClick");
                // Rotation applies only to image fragments; for any other item the click is
                // tracked and nothing else happens.
                if (activity.getCurrentPreviewItem() instanceof PreviewImageFragment) {
                    ((PreviewImageFragment) activity.getCurrentPreviewItem()).repairOrientation();
                    Intent intent = new Intent();
                    LinkedHashSet set = activity.getViewModel().rotatedItems;
                    intent.putExtra("ITEMS_ROTATED_IN_PREVIEW", new ArrayList(set));
                    // Every rotation replaces the activity result with the whole rotated set,
                    // copied into a list in insertion order, so the caller gets all items rotated
                    // so far. Result code 0 is RESULT_CANCELED.
                    activity.setResult(0, intent);
                    AnalyticsLogger logger = AnalyticsHolder.logger;
                    AnalyticsHolder.logger.logEvent(EventFactory.create("Gallery", "Rotate"));
                }
            }
            return Unit.INSTANCE;
            case 9:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                ((MainMenuPopup)(activity.lazyActionThree.getValue())).show();
                if (activity.getCurrentPreviewItem() instanceof PreviewImageFragment) {
                    Analytics2.track("PreviewImageDotsMenuClick");
                } else {
                    Analytics2.track("Preview3dDotsMenuClick");
                }
             }
            return Unit.INSTANCE;
            default:
            {
                PreviewActivity activity = this.activity;
                int i = PreviewActivity.INITIAL_INDEX;
                Analytics2.track("PreviewBackArrowClick");
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
