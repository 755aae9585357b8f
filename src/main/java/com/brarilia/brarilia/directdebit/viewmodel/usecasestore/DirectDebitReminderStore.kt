/*
 * Wraps the one use case for skipping a direct debit reminder as a single dependency.
 */
package com.brarilia.brarilia.directdebit.viewmodel.usecasestore

import com.brarilia.brarilia.domain.payment.methods.usecase.SkipDirectDebitReminderUseCase

data class DirectDebitReminderStore(
    val skipDirectDebitReminderUseCase: SkipDirectDebitReminderUseCase
)
