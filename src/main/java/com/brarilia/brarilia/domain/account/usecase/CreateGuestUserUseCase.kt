/*
 * Returns a guest user, preferring the one already stored in the session. A new guest is created
 * only on a first install. In that case the device identifier is fetched, passed to the account
 * repository, and a successful result is saved to the session before being returned.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository

class CreateGuestUserUseCase(
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository,
    private val systemRepository: SystemRepository,
    private val appInfoStore: AppInfoStore
): SimpleUseCase<GuestUserEntity> {
    override suspend fun getResult(): Result<GuestUserEntity> {
        val guestUserRes = sessionRepository.getGuestUser()
        if (guestUserRes is Result.Success) return guestUserRes
        // Outside a first install, a missing session guest is reported as an internal error
        // instead of being recreated.
        if (!appInfoStore.isFirstInstall) return Result.Failure(Error.InternalError(
            message = "It's not possible to generate a guest user"
        ))

        val uidRes = systemRepository.getDeviceIdentifier()
        if (uidRes is Result.Success) {
            // A null or blank identifier counts as a failure even when the lookup itself
            // succeeded.
            if (uidRes.data.isNullOrBlank()) return Result.Failure(Error.InternalError(
                message = "UID not found!"
            ))

            val guestUserRes = accountRepository.createGuestUser(uidRes.data)
            // The guest is saved only on success, so a failed creation leaves the session
            // untouched. The creation result is returned unchanged either way.
            if (guestUserRes is Result.Success) sessionRepository.saveGuestUser(guestUserRes.data)

            return guestUserRes
        }

        // A non-success identifier result is passed through as the failure.
        return uidRes as Result.Failure
    }
}
