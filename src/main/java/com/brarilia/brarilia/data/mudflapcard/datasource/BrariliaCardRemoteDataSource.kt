/*
 * Declares the remote calls the repository uses for brarilia card registration and user info.
 * Every method takes the access string that the repository receives from its caller, and wraps its
 * outcome in Result.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.UpdateBrariliaCardUserInfoParams

/**
 * Interface class for fetching brarilia card-related data from remote sources.
 */
interface BrariliaCardRemoteDataSource {

    /**
     * Returns only a Boolean, unlike the calls below, which return a registration entity.
     */
    suspend fun savePreRegistration(
        access: String,
        params: SaveBrariliaCardRegistrationParams
    ): Result<Boolean>

    suspend fun confirmRegistration(
        access: String,
        params: BrariliaCardConfirmationParams
    ): Result<BrariliaCardRegistrationEntity>

    /**
     * Returns a list rather than a single registration; the repository calls it when the
     * StorageSource is RemoteStorage.
     */
    suspend fun getRegistration(
        access: String
    ): Result<List<BrariliaCardRegistrationEntity>>

    suspend fun saveUserInfo(
        access: String,
        params: SaveUserInfoParams,
    ): Result<BrariliaCardRegistrationEntity>

    suspend fun updateUserInfo(
        access: String,
        params: UpdateBrariliaCardUserInfoParams
    ): Result<BrariliaCardRegistrationEntity>
}
