/*
 * Gathers version, OS and install details and several advertising and installation identifiers.
 * Construction requests the Adjust ID, whose listener writes adjustAdId back later, so it stays
 * null until then. Logger and environment are injected lazily from Koin and resolved only when
 * something is reported. Failed Google ID and App Set ID lookups return null and are sent to
 * Rollbar only when the default environment is Production.
 */
package com.brarilia.brarilia.platform

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.adjust.sdk.Adjust
import com.facebook.appevents.iap.u
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.alvotia.Alvotia
import org.koin.core.component.inject
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.logger.AppLoggerImpl
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent

/**
 * Default implementation of AppInformationManager.
 */
class DefaultAppInformationManager(val application: Application): AppInformationManager, KoinComponent {
	val loggerLazy: Lazy<AppLoggerImpl> = inject()

	val configLazy: Lazy<EnvironmentManagerImpl> = inject()
	
	override val versionCode: String
		get() = "424"
	override val versionName: String
		get() = "3.26.2"
	override val fullVersionInfo: String
		get() = "3.26.2(424)"
	override val osVersion: String
		get() = Build.VERSION.RELEASE
	override val googleAdId: String?
		get() {
			// Recomputed on each read; limited ad tracking and the rejected ID below are raised as
			// exceptions so they share the report-and-return-null path.
			try {
				val adInfo: com.google.android.gms.ads.identifier.AdvertisingIdClient.Info =
					AdvertisingIdClient.getAdvertisingIdInfo(application)
				val isLimitAdTrackingEnabled: Boolean = adInfo.isLimitAdTrackingEnabled
				val id: String? = adInfo.id
				if (isLimitAdTrackingEnabled) throw Exception("Google AD tracking limit is enabled")
				if (id == "00000000-0000-0000-0000-000000000000") throw Exception("AD_ID permission not granted or declared!")
				return if (u.S(id)) id else null
			} catch (e: Exception) {
				reportError(e, "Something went wrong when getting Google Advertising ID")
				return null
			}
		}
	override val isFirstInstall: Boolean
		get() = try {
			val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				application.packageManager
					.getPackageInfo(
						application.packageName,
						PackageManager.PackageInfoFlags.of(0),
					)
			} else {
				application.packageManager
					.getPackageInfo(application.packageName, 0)
			}
			// An app never updated since install has equal first-install and last-update times;
			// any update makes them differ.
			packageInfo.firstInstallTime == packageInfo.lastUpdateTime
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			// Counted as a first install when the package info cannot be read, and not reported.
			true
		}
	/**
	 * Written by AdjustAdidListener once Adjust delivers a non-null ID.
	 */
	override var adjustAdId: String? = null


	init {
		try {
			// Only errors thrown while registering the listener are caught here.
			Adjust.getAdid(AdjustAdidListener(this))
		} catch (e: Exception) {
			reportError(e, "Something went wrong when getting Adjust Advertising ID")
		}
	}

	fun reportError(e: Exception, message: String) {
		// Outside Production, errors are dropped.
		if (configLazy.value.defaultEnvironment is EnvironmentEntity.Production) {
			loggerLazy.value.error(e, message, tool = AppLogger.LoggingTool.ROLLBAR)
		}
	}

	override suspend fun getAppSetId(): String? = try {
		val appSet = AppSet.getClient(application)
		val appSetIdInfo = appSet.appSetIdInfo.await()
		appSetIdInfo.id.also {
			Log.d("DefaultAppInformationManager", "App Set ID: $it")
		}
	} catch (e: Exception) {
		reportError(e, "Something went wrong while fetching Google App Set ID")
		null
	}

	override suspend fun getAlvotiaInstallationId(): String? {
		// Alvotia is initialised on every call before the ID is read; exceptions reach the caller.
		Alvotia.init(application)
		return Alvotia.getInstallationId()
	}


}
