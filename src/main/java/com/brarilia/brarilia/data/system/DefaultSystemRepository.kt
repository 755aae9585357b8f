/*
 * Supplies a device identifier. It prefers a value stored in preferences under DEVICE_ID_KEY and
 * otherwise asks AppInformationManager for the App Set ID. Every failure, including a missing or
 * blank App Set ID, is returned as a Failure with InternalError instead of being thrown.
 */
package com.brarilia.brarilia.data.system

import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.system.SystemRepository

internal class DefaultSystemRepository(
    private val preferencesManager: SharedPreferences,
    private val appInformationManager: AppInformationManager
) : SystemRepository {

    override suspend fun getDeviceIdentifier(): Result<String> {
        return try {
            val storedAppId = preferencesManager.getString(DEVICE_ID_KEY)
            // A null or a blank stored value both lead to the fallback, so a stored empty string
            // is never returned.
            if (storedAppId.isNullOrBlank()) {
                appInformationManager.getAppSetId()?.let {
                    if (it.isNotBlank()) Result.Success(it) else throw Exception("Invalid App Set ID value")
                } ?: throw Exception("Invalid App Set ID value")
            } else {
                Result.Success(storedAppId)
            }
        } catch (e: Exception) {
            Result.Failure(
                Error.InternalError(
                    cause = e
                )
            )
        }
    }
}
