/*
 * Answers targeting queries from device data only: a version constant, a sanitized manufacturer,
 * model and language, a gender taken from a static default, and checks for three specific
 * installed packages. Location is always refused, and a provider's location is always null.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class AndroidUserTargeting implements IUserTargetingInformation {
  private static final String VERSION = "6";
  /**
   * Static and mutable, so one assignment changes the gender reported by every instance; getGender
   * maps null back to UNKNOWN.
   */
  public static Gender defaultGender = Gender.UNKNOWN;
  public final PackageManager packageManager;

  public AndroidUserTargeting(@NonNull Context context) {
    this.packageManager = context.getApplicationContext().getPackageManager();
  }

  @Override
  public String getVersion() {
    return VERSION;
  }

  public final boolean hasPackage(String pkg) {
    try {
      // Only success versus NameNotFoundException matters here; the returned package info is
      // discarded.
      packageManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
      return true;
    }
    catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override
  public boolean allowLocationForProvider(String externalProvider) {
    return false;
  }

  public final String sanitize(String input) {
    // Lowercases the input and strips everything except a-z, digits, dot and underscore. A result
    // over 20 characters is cut to its first 19: "Model X-1 Plus" becomes "modelx1plus", a
    // 25-character result becomes 19 characters, and one of exactly 20 is kept whole.
    final String value = input.toLowerCase().replaceAll("[^a-z0-9._]", "");
    return value.length() > 20 ? value.substring(0, 19) : value;
  }

  @Override
  public String getDeviceManufacturer() {
    return sanitize(Build.MANUFACTURER);
  }

  @Override
  public String getDeviceModel() {
    return sanitize(Build.MODEL);
  }

  @Override
  public Gender getGender() {
    Gender gender = defaultGender;
    return gender == null ? Gender.UNKNOWN : gender;
  }

  @Override
  public String getLanguage() {
    return this.sanitize(Locale.getDefault().getLanguage());
  }

  @Override
  public Location getLocationForProvider(String provider) {
    return null;
  }

  @Override
  public boolean hasAmazonApp() {
    return this.hasPackage("com.amazon.venezia");
  }

  @Override
  public boolean hasAmazonAppStore() {
    return this.hasPackage("com.amazon.windowshop");
  }

  @Override
  public boolean hasKindleReader() {
    return this.hasPackage("com.amazon.kindle");
  }
}
