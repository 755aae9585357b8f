/*
 * Declares the card-registration storage contract, where every call suspends and returns a Result.
 * Four calls take an access string alongside typed params; reading, deleting and saving a
 * registration take none.
 */
package com.brarilia.brarilia.domain.mudflapcard.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.UpdateBrariliaCardUserInfoParams

interface BrariliaCardRepository {

    /**
     * Returns a list, so callers must handle zero or several registrations; the StorageSource
     * argument picks where they are read from.
     */
    suspend fun getRegistration(from: StorageSource): Result<List<BrariliaCardRegistrationEntity>>

    suspend fun confirmRegistration(
        access: String,
        params: BrariliaCardConfirmationParams
    ): Result<BrariliaCardRegistrationEntity>

    /**
     * Unlike the other access calls, this one reports only success as a Boolean instead of
     * returning the registration.
     */
    suspend fun savePreRegistration(
        access: String,
        params: SaveBrariliaCardRegistrationParams
    ): Result<Boolean>

    suspend fun saveUserInfo(
        access: String,
        params: SaveUserInfoParams
    ): Result<BrariliaCardRegistrationEntity>

    suspend fun updateUserInfo(
        access: String,
        params: UpdateBrariliaCardUserInfoParams
    ): Result<BrariliaCardRegistrationEntity>

    suspend fun deleteRegistrations(): Result<Boolean>

    suspend fun saveRegistration(registration: BrariliaCardRegistrationEntity): Result<Boolean>
}
