/*
 * Replaces the local card registration with the remote one. It gets the session credentials and
 * reads registrations from remote storage with their access value. It then clears the local
 * registrations and stores the first remote entry. A failure in either read is returned unchanged
 * and leaves local data untouched.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SyncBrariliaCardRegistrationUseCase(
    private val sessionRepository: SessionRepository,
    private val brariliaCardRepository: BrariliaCardRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val resultSessionCredentials = sessionRepository.getSessionCredentials()
        return when (resultSessionCredentials) {
            is Result.Success -> {
                val sessionCredentials = resultSessionCredentials.data
                val resultRemoteRegistrations = brariliaCardRepository.getRegistration(
                    StorageSource.RemoteStorage(sessionCredentials.access)
                )
                when (resultRemoteRegistrations) {
                    is Result.Success -> {
                        // Clearing comes first so that an empty remote list leaves no old local
                        // registration behind. With two remote entries, only the first is kept.
                        brariliaCardRepository.deleteRegistrations()
                        resultRemoteRegistrations.data.firstOrNull()?.let { registration ->
                            brariliaCardRepository.saveRegistration(registration)
                        }
                        // The results of deleteRegistrations and saveRegistration are not used;
                        // true is returned once the remote read succeeds.
                        Result.Success(true)
                    }
                    is Result.Failure -> resultRemoteRegistrations
                }
            }
            is Result.Failure -> resultSessionCredentials
        }
    }

}
