/*
 * Gives ad-provider setup a startup hook: create forwards to the subclass's configure, no
 * dependencies are declared, and subclasses can read the manifest meta-data.
 */
package com.zenrolio.foundation.android.advertising.provider

import startup.ComponentInitializer

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

internal abstract class AdProviderInitializer : ComponentInitializer<Unit> {
    @Throws(PackageManager.NameNotFoundException::class)
    protected abstract fun configure(context: Context)

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = emptyList()

    /**
     * Reads the app's own package info with GET_META_DATA; a lookup failure surfaces as
     * NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    protected fun getManifestMetadata(context: Context): Bundle =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    @Throws(PackageManager.NameNotFoundException::class)
    override fun create(context: Context) = configure(context)
}
