/*
 * Holds compile-time constants naming this remote-config module's package and its version label.
 */
package com.zenrolio.foundation.advertising.admob.remoteconfig

object BuildConfig {
  const val LIBRARY_PACKAGE_NAME = "com.zenrolio.foundation.advertising.admob.remoteconfig"
  const val VERSION_NAME = "30.5-nextgen"
}
