package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Checks whether referrals are available.
 *
 * This logic, in summary, under specific circumstances, determines whether referrals
 * are available, by checking factors such as the referral count, the last purchase date,
 * local session data i.e. referral modal dismissal dates, remote parameter values, etc.
 *
 * The [getResult] will be successful if referrals are available unless an error occurs.
 *
 * */
class GetReferralsAvailabilityUseCase(
    private val parametersRepository: ParametersRepository,
    private val invitationsRepository: InvitationsRepository,
    private val sessionRepository: SessionRepository,
): SimpleUseCase<Boolean> {
   /**
    * Each early Failure here means "not available"; only a Success(true) means referrals can be
    * offered.
    */
   override suspend fun getResult(): Result<Boolean> {
       // There is a max referral limit: here it is checking if that limit was crossed.
       val result = invitationsRepository.countAll()
       // A failed count is treated as zero referrals, so a repository error alone does not block
       // referrals.
       val totalReferralsCount = ((result as? Result.Success)?.data?.toInt() ?: 0)

       // Checks whether the user's last purchase was within the last week.
       val userResult = sessionRepository.getUser()
       // A failed user lookup yields null, which the next check rejects.
       val lastPurchaseDate = (userResult as? Result.Success)?.data?.lastPurchaseDate

       // Both conditions are checked.
       // They will not continue if either is true.
       if (totalReferralsCount >= 5 || lastPurchaseDate.isNullOrBlank()) {
           return Result.Failure(Error.InternalError())
       }

       // An unparseable purchase date skips the one-week check instead of failing.
       AppUtils.parseDateOrNull(
           lastPurchaseDate,
           "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
       )?.let {
           // toDays truncates, so 6 days 23 hours counts as 6 and still passes; a future date
           // gives a negative difference and also passes.
           val differenceInDays = TimeUnit.MILLISECONDS.toDays(Date().time - it.time)

           if (differenceInDays >= 7) {
               return Result.Failure(Error.InternalError())
           }
       }

       // Date when the referral explainer was dismissed, if any.
       val dateOfReferralExplainerDismissalResult = sessionRepository.getReferralExplainerDismissalDate()

       // A failed read becomes null and is treated as never dismissed.
       val dateOfReferralExplainerDismissal =
           dateOfReferralExplainerDismissalResult.dataOrNull

       // Get remote param for status (enabled or disabled).
       when (val result = parametersRepository.getByCode("smart_referral_status")) {
           is Result.Success -> {
               // A missing parameter or a null value counts as disabled.
               if (result.data?.valueAsBoolean != true) {
                   return Result.Failure(Error.InternalError(message = "Feature not enabled!"))
               }
           }
           is Result.Failure -> return result
       }

       // Get remote param for waiting days after dismiss.
       when (val result = parametersRepository.getByCode("waiting_days_after_dismiss")) {
           is Result.Success -> {
               // With no dismissal recorded the waiting period does not apply, so the waiting-days
               // value is not needed.
               if (dateOfReferralExplainerDismissal.isNullOrBlank()) {
                   return Result.Success(true)
               }

               // toInt truncates, so 2.9 becomes 2 waiting days.
               val daysAfterDismissal = result.data?.valueAsDouble?.toInt() ?:
                   return Result.Failure(Error.InternalError(message = "Expiration date not defined!"))

               val dateWhenReferralExplainerDismissed = AppUtils.parseDateOrNull(
                   dateOfReferralExplainerDismissal,
                   "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
               )
               // The expiration is the dismissal date plus the waiting days.
               val dateReferralExplainerExpiration = dateWhenReferralExplainerDismissed?.let {
                   // Example: dismissed at noon on day 0 with 3 waiting days, it expires at noon
                   // on day 3.
                   Date(it.time + TimeUnit.DAYS.toMillis(daysAfterDismissal.toLong()))
               }

               // Unlike the purchase date, an unparseable dismissal date leaves the expiration
               // null and ends in failure.
               return dateReferralExplainerExpiration?.let {
                   // Comparison is >=, so referrals become available exactly at the expiration
                   // instant.
                   if (Date().time >= it.time) {
                       Result.Success(true)
                   } else {
                       Result.Failure(
                           Error.InternalError(message = "Modal was disabled by the user!")
                       )
                   }
               } ?: Result.Failure(Error.InternalError(message = "Something went wrong when getting time difference!"))
           }
           is Result.Failure -> return result
       }
   }
}
