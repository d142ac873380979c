/*
 * Shows the app version on an info screen. When the promo is skipped, pressing back requests an
 * interstitial ad before leaving.
 */
package zenvetec.mirror;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrolio.foundation.android.advertising.integration.InterstitialAdProvider;
import com.zenrolio.foundation.android.util.AppInfoUtils;

import zenvetec.mirror.ads.AdPlacement;
import zenvetec.mirror.ads.AdsManager;
import zenvetec.mirror.free.R;
import zenvetec.mirror.utils.InterstitialAdListener;

public class InfoActivity extends MirrorActivity {

  @BindView(R.id.app_version) protected TextView appVersion;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_mirror_info);
    ButterKnife.bind(this);
    // localization_version is a format pattern, and the version name fills its placeholder.
    String version = String.format(getString(R.string.localization_version),
        AppInfoUtils.getVersionName(this));
    appVersion.setText(version);
  }

  /**
   * Replaces the promo-dismissed hook with an empty body.
   */
  @Override
  protected void onPromoDismissed() {
  }

  @Override
  public void onBackPressed() {
    if (shouldSkipPromo()) {
      InterstitialAdProvider instance = AdsManager.getInstance();
      // With no ad instance the ad is skipped, and back still goes ahead either way.
      if (instance != null) {
        instance.showInterstitial(AdPlacement.INFO, new InterstitialAdListener("Info"));
      }
    }
    super.onBackPressed();
  }
}
