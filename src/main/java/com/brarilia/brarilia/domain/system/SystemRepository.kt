/*
 * Contract for a suspending lookup of the device identifier, wrapped in Result.
 */
package com.brarilia.brarilia.domain.system

import com.brarilia.brarilia.domain.base.Result

interface SystemRepository {

    suspend fun getDeviceIdentifier(): Result<String>


}
