/*
 * Answers two device questions: the screen size in pixels, taken from the resources' display
 * metrics, and whether a network is connected. The network check uses the app singleton's
 * connectivity service, with the capabilities API from SDK 29 and the older NetworkInfo API below
 * it.
 */
package com.zenrolio.foundation.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.zenrolio.foundation.layout.Size2;

import unnamed.BaseApplication;

public class DeviceUtils {

  public static Size2 getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new Size2(metrics.widthPixels, metrics.heightPixels);
  }

  public static boolean isNetworkAvailable() {
    // The service is fetched by its name string; if no manager comes back, the method falls
    // through to false.
    ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance().getSystemService("connectivity");
    if (manager != null) {
      if (Build.VERSION.SDK_INT >= 29) {
        NetworkCapabilities capabilities = null;
        try {
          capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        } catch (Throwable e) {}
        // The network counts only if it has cellular, Wi-Fi or Ethernet transport. A missing
        // active network or an exception leaves capabilities null, which gives false.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                 capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                 capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
      } else {
        NetworkInfo networkInfo = null;
        try {
          networkInfo = manager.getActiveNetworkInfo();
        } catch (Throwable e) {}
        // On older APIs, an active network that exists but is not connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
      }
    }
    return false;
  }
}
