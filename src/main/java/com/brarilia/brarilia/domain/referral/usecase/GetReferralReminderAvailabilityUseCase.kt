/*
 * Decides whether the referral reminder applies to the current user and, if so, builds its data.
 * The user is loaded first, and only a user who has not purchased and has a non-blank referral
 * goes on to the last-seen lookup.
 */
package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.referral.entity.ReferralReminderEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetReferralReminderAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<ReferralReminderEntity> {
    override suspend fun getResult(): Result<ReferralReminderEntity> {
        return when(val session = sessionRepository.getUser()){
            is Result.Success -> {
                // The non-blank check ensures referral is non-null for the !! below. A null, empty
                // or whitespace-only referral, or any purchase, makes the reminder not applicable.
                val hasNotBeenSeen = !session.data.hasPurchased && session.data.referral.isNullOrBlank().not()
                if(hasNotBeenSeen){
                    // A failed last-seen lookup still yields Success with an empty lastSeenDate,
                    // so the reminder is offered even without a stored date.
                    when(val lastSeen = sessionRepository.getReferralReminderLastSeen()){
                        is Result.Success -> Result.Success(data = ReferralReminderEntity(lastSeenDate = lastSeen.data, driverName = session.data.referral!!))
                        is Result.Failure -> Result.Success(data = ReferralReminderEntity(lastSeenDate = "",  driverName = session.data.referral!!))
                    }
                } else{
                    // Not applicable is reported as an InternalError Failure, which has the same
                    // shape as a getUser failure.
                    Result.Failure(error = Error.InternalError(message = "Reminder not applicable"))
                }
            }
            is Result.Failure -> session
        }
    }
}
