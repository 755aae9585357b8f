/*
 * Supplies app identity values for AppInfoStore: the advertising ID from Google Play services,
 * fixed version strings, and whether the app has not been updated since it was first installed.
 */
package com.brarilia.brarilia.platform

import android.content.Context
import android.content.pm.PackageManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.brarilia.brarilia.domain.platform.AppInfoStore

class DefaultAppInfoStore(private val context: Context) : AppInfoStore {
    override val googleAdsId: String?
        get() = try {
            // Any exception from the advertising ID lookup yields null instead of propagating.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        } catch (error: Exception) {
            null
        }
    override val versionCode: String
        get() = 242.toString()
    override val versionName: String
        get() = "2.26"
    override val fullVersionInfo: String
        get() = "$versionName($versionCode)"
    override val isFirstInstall: Boolean
        get() = try {
            // Equal install and update times mean no update has been installed yet; if the package
            // cannot be found, the code falls back to true.
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime ==
                    context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            true
        }
}
