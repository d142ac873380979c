/*
 * Base activity. It applies the language override from LocalizedContext before the activity gets
 * its context, and it passes every activity start, including starts for a result, through
 * StartActivityGuard.
 */
package com.zenrolio.foundation.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrolio.foundation.android.localization.LocalizedContext;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity() {
        super();
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void attachBaseContext(@NonNull Context newBase) {
        Context context;
        // With no language set, the system context is used as is.
        if (LocalizedContext.language != null) {
            Configuration overriddenConfig = newBase.getResources().getConfiguration();
            // The match ignores case, so "ZH_CN" and "zh_cn" both map to simplified Chinese, and
            // "zh_TW" maps to traditional Chinese. Any other value, such as "fr", is used as the
            // language code of a new Locale.
            final String lowerCaseLanguage = LocalizedContext.language.toLowerCase();
            Locale locale;
            if (lowerCaseLanguage.equals("zh_cn")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (lowerCaseLanguage.equals("zh_tw")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else {
                locale = new Locale(LocalizedContext.language);
            }
            // This changes the process-wide default locale, not only this activity's.
            Locale.setDefault(locale);
            // setLocale exists from API 24; older releases need the public locale field instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                overriddenConfig.setLocale(locale);
            } else {
                overriddenConfig.locale = locale;
            }
            // The incoming context's resources are updated as well, so strings read through
            // newBase also use the chosen locale.
            newBase.getResources().updateConfiguration(overriddenConfig, newBase.getResources().getDisplayMetrics());
            // The wrapped context carries the overridden configuration into the activity.
            context = new LocalizedContext(newBase.createConfigurationContext(overriddenConfig));
        } else {
            context = newBase;
        }

        super.attachBaseContext(context);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The app's purchase client (unnamed.PlayBillingStore, Play Billing) takes no activity
        // results, so nothing more is forwarded here.
    }

    @Override
    public void startActivities(Intent[] intents) {
        // A refused start is dropped silently; startActivityForResult then delivers no result for
        // that request code.
        if (StartActivityGuard.getInstance().allAllowed(intents)) {
            super.startActivities(intents);
        }
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        if (StartActivityGuard.getInstance().allAllowed(intents)) {
            super.startActivities(intents, options);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (StartActivityGuard.getInstance().isAllowed(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (StartActivityGuard.getInstance().isAllowed(intent)) {
            super.startActivity(intent, options);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (StartActivityGuard.getInstance().isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (StartActivityGuard.getInstance().isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
