/*
 * Gives the expiry time of the first-time signup promotion, which the session stores as an
 * ISO-pattern string. When the read fails or the text doesn't parse, a new expiry one hour from
 * now is saved and returned, so the first call fixes the window and later calls reuse it. Every
 * branch yields Success.
 */
package com.brarilia.brarilia.domain.promotions.usecase

import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Date

class GetFirsTimeSignupPromoTimeUseCase(private val sessionRepository: SessionRepository) : SimpleUseCase<Date> {

    override suspend fun getResult(): Result<Date> {
        val promoTimeResult: Result<String> = sessionRepository.getFirstTimePromoSignupTime()
        return when (promoTimeResult) {
            is Result.Success -> {
                val expirationDate: Date? = DateUtils.toDate(promoTimeResult.data, DateUtils.getISOPattern())
                expirationDate?.run {
                    Result.Success(this)
                } ?: run {
                    generateExpirationDate()
                }
            }
            is Result.Failure -> {
                generateExpirationDate()
            }
        }
    }

    private suspend fun generateExpirationDate(): Result<Date> {
        val timeExpire = TimeUtils.addHours(Date(), 1)
        val dateToSave: String? = DateUtils.format(timeExpire, DateUtils.getISOPattern())
        // If formatting gives null, nothing is saved but the date is still returned, so the next
        // call makes a new one-hour window.
        dateToSave?.run {
            sessionRepository.saveFirstTimePromoSignupTime(dateToSave)
        }
        return Result.Success(timeExpire)
    }
}
