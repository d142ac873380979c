/*
 * Turns billing callbacks into screen updates and analytics for a PurchaseActivity. Loaded
 * products fill the price text, and a completed purchase is logged to LogSink and to the
 * AnalyticsHub tracker before the activity finishes. An error is sorted by its mapped code into a
 * logged failure, a no-internet dialog, or no action.
 */
package unnamed;

import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Iterator;
import java.util.List;

import zenvetec.mirror.free.R;

public final class PurchaseListener implements ProfileListener {
    public final PurchaseActivity activity;

    public PurchaseListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override // unnamed.ProfileListener
    public final void onPurchaseCompleted(Product product) {
        String sku = product.a();
        PurchaseActivity.a aVar = PurchaseActivity.o;
        PurchaseActivity purchaseActivity = this.activity;
        String placement = purchaseActivity.l().f;
        AnalyticsEvent event = new AnalyticsEvent("PurchaseComplete", AnalyticsParams.of(AnalyticsParam.Companion, "product", sku, null), new AnalyticsParam("placement", placement, null));
        LogSink.INSTANCE.logEvent(event);
        AnalyticsTracker analyticsTracker = AnalyticsHub.tracker;
        PurchaseCompleted purchaseCompleted = new PurchaseCompleted(purchaseActivity.l().f);
        AnalyticsHub.tracker.track(purchaseCompleted);
        purchaseActivity.m = true;
        purchaseActivity.finish();
    }

    @Override // unnamed.ProfileListener
    public final void onPurchaseError(String sku, int i, boolean z) {
        // A zero code throws a NullPointerException before IntCodes.ordinal maps it.
        if (i == 0) {
            throw new NullPointerException();
        }
        int code = IntCodes.ordinal(i);
        LogSink logSink = LogSink.INSTANCE;
        PurchaseActivity purchaseActivity = this.activity;
        // Mapped codes 0 and 1 reach the no-internet dialog below; 3 and 4 log PurchaseFailed; any
        // other code returns silently.
        if (code != 0 && code != 1) {
            // The error text tests the raw value i, not the mapped code: i of 4 with z true logs
            // "user_cancel", i of 4 with z false passes 20 and the string argument to w63.Y, and
            // any other i passes 100.
            if (code != 3 && code != 4) {
                return;
            }
            // Cancellations are reported as such; other messages are shortened
            String error = i == 4 ? z ? "user_cancel" : w63.Y(20, sku) : w63.Y(100, sku);
            PurchaseActivity.a aVar = PurchaseActivity.o;
            String productId = purchaseActivity.l().a.a();
            String placement = purchaseActivity.l().f;
            AnalyticsEvent event = new AnalyticsEvent("PurchaseFailed", AnalyticsParams.of(AnalyticsParam.Companion, "error", error, null), new AnalyticsParam("product", productId, null), new AnalyticsParam("placement", placement, null));
            logSink.logEvent(event);
            return;
        }
        PurchaseActivity.a aVar3 = PurchaseActivity.o;
        String placement3 = purchaseActivity.l().f;
        AnalyticsEvent event3 = new AnalyticsEvent("PurchaseOpenError", AnalyticsParams.of(AnalyticsParam.Companion, "placement", placement3, null));
        logSink.logEvent(event3);
        int theme = purchaseActivity.l().h;
        Boolean darkTheme = purchaseActivity.l().i;
        Boolean k = purchaseActivity.l().k;
        Boolean j = purchaseActivity.l().j;
        DialogDismissListener onDismissListener = new DialogDismissListener(purchaseActivity, 1);
        Configuration configuration = purchaseActivity.getResources().getConfiguration();
        // The copy leaves the activity's own configuration untouched; a non-null darkTheme sets
        // uiMode to UI_MODE_NIGHT_YES (32) or UI_MODE_NIGHT_NO (16), while null keeps the current
        // value.
        Configuration configuration2 = new Configuration(configuration);
        if (darkTheme != null) {
            configuration2.uiMode = darkTheme.booleanValue() ? 32 : 16;
        }
        // Inflating through this themed context makes the layout and its resolved attributes
        // follow the chosen theme and night override.
        ThemedContext themedContext = new ThemedContext(purchaseActivity, theme);
        themedContext.applyOverride(configuration2);
        LayoutInflater from = LayoutInflater.from(themedContext);
        View dialogView = from.inflate(R.layout.dialog_no_internet, null);
        ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.localization_no_internet_title);
        ((TextView) dialogView.findViewById(R.id.description)).setText(R.string.localization_no_internet_description);
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();
        TypedValue typedValue = new TypedValue();
        CoroutineUtils2.resolveAttribute(themedContext, R.attr.noInternetDialogCornerSize, typedValue);
        // The corner radius is a theme dimension converted to pixels with the themed display
        // metrics; the fill is the theme's colorSurface.
        ShapeAppearanceModel withCornerSize = shapeAppearanceModel.withCornerSize(new AbsoluteCornerSize(typedValue.getDimension(themedContext.getResources().getDisplayMetrics())));
        MaterialShapeDrawable background = new MaterialShapeDrawable(withCornerSize);
        background.setFillColor(CoroutineUtils2.resolveColor(themedContext, com.google.android.material.R.attr.colorSurface));
        RateUsController rateUsController = new RateUsController();
        // The controller is attached before the dialog shows, then handed with the shown dialog to
        // the close button's ClickAction.
        rateUsController.attach(purchaseActivity, j, k);
        AlertDialogInstance show = new MaterialAlertDialogBuilder(themedContext).setView(dialogView).setOnDismissListener(onDismissListener).setBackground(background).show();
        dialogView.findViewById(R.id.close_button).setOnClickListener(new ClickAction(1, rateUsController, show));
    }

    @Override // unnamed.ProfileListener
    public final void onProductsLoaded(List products) {
        Object obj;
        PurchaseActivity.a aVar = PurchaseActivity.o;
        PurchaseActivity purchaseActivity = this.activity;
        TextView textView = purchaseActivity.k().g;
        Iterator it = products.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                // Takes the first loaded product whose id equals the product id read from the
                // activity; later duplicates are ignored.
                if (CoroutineUtils2.areEqual(((ProductInfo) obj).id, purchaseActivity.l().a.a())) {
                    break;
                }
            }
        }
        ProductInfo productInfo = (ProductInfo) obj;
        String str = null;
        if (productInfo != null) {
            str = productInfo.price;
        }
        // No match, a null price or an empty list all show an empty string, replacing any earlier
        // text.
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        String placement = purchaseActivity.l().f;
        // Readiness is logged even when no price was found.
        AnalyticsEvent event = new AnalyticsEvent("PurchaseReadyToPurchase", AnalyticsParams.of(AnalyticsParam.Companion, "placement", placement, null));
        LogSink.INSTANCE.logEvent(event);
    }
}
