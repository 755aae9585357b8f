package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetDirectDebitReminderAvailabilityUseCase(
    private val sessionRepository: SessionRepository
): SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        var hasBankAccount = false
        var isPrimaryBankAccount = false

        val allPayments = sessionRepository.getAllPaymentMethods()
        if (allPayments is Result.Success) {
            allPayments.data.forEach {
                hasBankAccount = hasBankAccount || it.isBankAccount
                isPrimaryBankAccount = isPrimaryBankAccount || (it.isBankAccount && it.isPrimary)
            }
        }

        // If skip day (if reminder was skipped) is not null..
        // check to see if its been more than 4 days
        var skipCooldownOver = true

        // A Failure here leaves the cooldown over, so a reminder can show when no skip date is
        // stored.
        val skipDate = sessionRepository.getDirectDebitReminderSkipDate()
        when(skipDate) {
            is Result.Success -> {
                // The stored text must be in DateUtils.getISOPattern(), the format
                // SkipDirectDebitReminderUseCase callers have to save.
                val dbDate = DateUtils.toDate(skipDate.data, DateUtils.getISOPattern())
                // Cooldown is over once 4 days have passed since the skip
                skipCooldownOver = TimeUtils.hasElapsedDays(dbDate, 4)
            }
            is Result.Failure -> {}
        }

        // Should show reminder only if the user has a bank account that is not primary
        // and if the cooldown period is over
        return Result.Success(
            data = hasBankAccount && !isPrimaryBankAccount && skipCooldownOver
        )
    }
}
