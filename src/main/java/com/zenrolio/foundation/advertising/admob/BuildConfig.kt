/*
 * Exposes this advertising module's package name and version label as compile-time constants.
 */
package com.zenrolio.foundation.advertising.admob

object BuildConfig {
  const val LIBRARY_PACKAGE_NAME = "com.zenrolio.foundation.advertising.admob"
  const val VERSION_NAME = "30.5-nextgen"
}
