/*
 * Describes an ad source whose prepare, initialize, load and show steps each run asynchronously
 * and report through a ListenableFuture, plus touch forwarding, an ad config getter and an ad unit
 * ID getter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdProvider {
  ListenableFuture prepare();

  ListenableFuture initialize(Context context);

  ListenableFuture loadAd(Context context, String s, View view, Activity activity);

  void recordTouch(MotionEvent motionEvent);

  ListenableFuture showAd(Context context, String s, View view, Activity activity);

  ads_mobile_sdk.kb getAdConfig();

  String getAdUnitId();
}
