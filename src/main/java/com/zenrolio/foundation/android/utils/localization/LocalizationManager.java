/*
 * Keeps a lazily created singleton that records a given locale and the system's first locale, and
 * a static NumberSymbols set with '.' decimal, ',' grouping and '−' minus. getStringInUs reads a
 * string resource under a US-English configuration without changing the caller's context.
 */
package com.zenrolio.foundation.android.utils.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import unnamed.BaseApplication;
import android.text.TextUtils;

import java.util.Locale;

public class LocalizationManager {
  public static LocalizationManager instance = null;
  public Locale locale;
  public static NumberSymbols numberSymbols = new NumberSymbols('.', ',', '−');
  public final Locale systemLocale;

  public LocalizationManager(Locale currentLocale) {
    this.locale = currentLocale;
    String language = currentLocale.getLanguage();
    String country = currentLocale.getCountry();
    if (!language.equalsIgnoreCase("es")) {
      if (!language.equalsIgnoreCase("pt")) {
        if ((numberSymbols.trailingMinus && language.equalsIgnoreCase("ar")) || language.equalsIgnoreCase("fa")) {
          new Locale("ar", "ma");
        }
      } else if (country.toLowerCase().matches("ao|cv|gw|mo|mz|st|tl")) {
        new Locale("pt", "pt");
      }
    } else if (TextUtils.isEmpty(country) || country.toLowerCase().matches("cu|do|gt|hn|mx|ni|pa|pe|pr|sv|us")) {
      new Locale("en", "us");
    }
    Context safeContext = BaseApplication.getInstance();
    // Without an application instance, or below API 24 where Configuration.getLocales does not
    // exist, the method falls back to the JVM default locale. Otherwise it takes the first entry
    // of the configured locale list.
    if (safeContext == null || Build.VERSION.SDK_INT < 24) {
      systemLocale = Locale.getDefault();
    } else {
      systemLocale = safeContext.getResources().getConfiguration().getLocales().get(0);
    }
  }

  public static LocalizationManager getInstance() {
    // The instance is built on the first call from Locale.getDefault() and then reused, so a later
    // change to the default locale does not reach it.
    if (instance == null) {
      instance = new LocalizationManager(Locale.getDefault());
    }
    return instance;
  }

  public String getStringInUs(Context context, int id) {
    Locale usLocale = Locale.US;
    // Copies the configuration first, so the caller's own resources keep their locale.
    Configuration config = new Configuration(context.getResources().getConfiguration());
    config.setLocale(usLocale);
    Context enContext = context.createConfigurationContext(config);
    return enContext.getResources().getString(id);
  }
}
