/*
 * Passes brarilia card operations to a remote or local data source and returns their Result
 * unchanged. Pre-registration, confirmation and user info calls go to the remote source with the
 * caller's access string. Saving and deleting registrations touch only local storage, and reading
 * registrations picks a source from the StorageSource argument. Nothing here copies remote results
 * into local storage, so a caller that wants a cached registration must call saveRegistration
 * itself.
 */
package com.brarilia.brarilia.data.mudflapcard

import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardLocalDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.UpdateBrariliaCardUserInfoParams

/**
 * Implementation of brarilia card repository for saving/fetching data from API/Local sources.
 */
class DefaultBrariliaCardRepository(
    private val remoteDataSource: BrariliaCardRemoteDataSource,
    private val localDataSource: BrariliaCardLocalDataSource
) : BrariliaCardRepository {
    override suspend fun savePreRegistration(
        access: String,
        params: SaveBrariliaCardRegistrationParams
    ): Result<Boolean> {
        return remoteDataSource.savePreRegistration(access, params)
    }

    override suspend fun confirmRegistration(
        access: String,
        params: BrariliaCardConfirmationParams
    ): Result<BrariliaCardRegistrationEntity> {
        return remoteDataSource.confirmRegistration(access, params)
    }

    override suspend fun getRegistration(
        from: StorageSource
    ): Result<List<BrariliaCardRegistrationEntity>> {
        // Only RemoteStorage goes to the remote source, using the access it carries; any other
        // StorageSource reads the local copy, which needs no access.
        return if (from is StorageSource.RemoteStorage) {
            remoteDataSource.getRegistration(from.access)
        } else {
            localDataSource.getRegistration()
        }
    }

    /**
     * This writes only to local storage and the remote source is not called, so it does not stand
     * in for confirmRegistration or saveUserInfo.
     */
    override suspend fun saveRegistration(registration: BrariliaCardRegistrationEntity): Result<Boolean> {
        return localDataSource.saveRegistration(registration)
    }

    /**
     * Clears only local registrations; remote data is left as it is.
     */
    override suspend fun deleteRegistrations(): Result<Boolean> {
        return localDataSource.deleteRegistrations()
    }

    override suspend fun saveUserInfo(
        access: String,
        params: SaveUserInfoParams
    ): Result<BrariliaCardRegistrationEntity> {
        return remoteDataSource.saveUserInfo(access, params)
    }

    override suspend fun updateUserInfo(
        access: String,
        params: UpdateBrariliaCardUserInfoParams
    ): Result<BrariliaCardRegistrationEntity> {
        return remoteDataSource.updateUserInfo(access, params)
    }
}
