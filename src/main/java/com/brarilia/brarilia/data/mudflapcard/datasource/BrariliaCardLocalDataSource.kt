package com.brarilia.brarilia.data.mudflapcard.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity

/**
 * Interface class for fetching brarilia card data from local sources.
 */
interface BrariliaCardLocalDataSource {
    /**
     * Removes every stored registration, not a single entry.
     */
    suspend fun deleteRegistrations(): Result<Boolean>

    /**
     * Returns a list even though the name is singular.
     */
    suspend fun getRegistration(): Result<List<BrariliaCardRegistrationEntity>>

    suspend fun saveRegistration(registration: BrariliaCardRegistrationEntity): Result<Boolean>
}
