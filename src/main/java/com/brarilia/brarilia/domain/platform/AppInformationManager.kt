package com.brarilia.brarilia.domain.platform

/**
 * The app set and installation IDs come from suspend functions, so callers need a coroutine; the
 * rest are plain properties.
 */
interface AppInformationManager {

    /**
     * The app version name.
     */
    val versionName: String

    /**
     * The app version code.
     */
    val versionCode: String

    val fullVersionInfo: String

    /**
     * Whether this is the first install of the app.
     */
    val isFirstInstall: Boolean

    /**
     * The Android OS version.
     */
    val osVersion: String

    /**
     * Google advertising ID.
     */
    val googleAdId: String?

    /**
     * Adjust advertising ID.
     */
    val adjustAdId: String?

    /*
    * App Set ID.
    */
    suspend fun getAppSetId(): String?

    suspend fun getAlvotiaInstallationId(): String?
}
