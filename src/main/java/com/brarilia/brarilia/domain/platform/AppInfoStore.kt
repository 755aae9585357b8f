/*
 * Exposes read-only app environment values, including a nullable ads identifier, version strings
 * and a first-install flag.
 */
package com.brarilia.brarilia.domain.platform

/**
 * Store information about app environment.
 */

interface AppInfoStore {

    val googleAdsId: String?
    val versionName: String
    val versionCode: String
    val fullVersionInfo: String

    val isFirstInstall: Boolean
}
