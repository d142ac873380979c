/*
 * Provides this advertising module's package name and version label as compile-time string
 * constants.
 */
package com.zenrolio.foundation.advertising.fyber

object BuildConfig {
  const val LIBRARY_PACKAGE_NAME = "com.zenrolio.foundation.advertising.fyber"
  const val VERSION_NAME = "30.5-nextgen"
}
