/*
 * Reads facts about this app and other packages through Context and PackageManager. The two label
 * methods resolve the application's label string resource, one in the current locale and one
 * forced to English, and fall back to an empty string. The package helpers fetch this app's
 * PackageInfo or test whether another package is known to PackageManager.
 */
package com.zenrolio.foundation.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Locale;

public class AppInfoUtils {
  public static String getAppLabel(Context context) {
    ApplicationInfo appInfo = null;
    try {
      appInfo = context.getApplicationInfo();
    } catch (Throwable e) {}

    // labelRes is 0 when the label is not a string resource, so only a positive id is looked up,
    // and any failure while reading it also yields the empty string.
    if (appInfo != null && appInfo.labelRes > 0) {
      try {
        return context.getString(appInfo.labelRes);
      } catch (Throwable e) {}
    }

    return "";
  }

  public static String getEnglishAppLabel(Context context) {
    ApplicationInfo applicationInfo = null;
    try {
      applicationInfo = context.getApplicationInfo();
    } catch (Throwable e) {}

    if (applicationInfo != null && applicationInfo.labelRes != 0) {
      // Copies the current configuration and swaps only the locale, so the other resource
      // qualifiers still apply; exceptions from this lookup reach the caller.
      Configuration config = new Configuration(context.getResources().getConfiguration());
      config.setLocale(new Locale("en"));
      return context.createConfigurationContext(config).getResources().getString(applicationInfo.labelRes);
    }

    return "";
  }

  public static PackageInfo getPackageInfo(Context context, int flags) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
    } catch (PackageManager.NameNotFoundException e) {
      // For an unknown name this returns an empty PackageInfo, so callers such as getPackageName
      // get null fields instead of an exception.
      return new PackageInfo();
    }
  }

  public static String getPackageName(Context context) {
    return getPackageInfo(context, 0).packageName;
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    ApplicationInfo appInfo = null;
    try {
      PackageManager pm = context.getPackageManager();
      appInfo = pm.getApplicationInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {}

    // A NameNotFoundException leaves appInfo null, so an unknown package gives false.
    return appInfo != null;
  }
}
