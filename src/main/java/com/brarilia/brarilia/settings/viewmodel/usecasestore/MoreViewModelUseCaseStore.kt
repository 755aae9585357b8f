/*
 * Groups the session, log-out, payment-method, identifier and notification-flag use cases into one
 * immutable value, so a consumer takes them as a single dependency. As a data class, copy can
 * replace one use case while keeping the rest.
 */
package com.brarilia.brarilia.settings.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.GetGuestUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase

/**
 * Fields typed as SimpleUseCase or ComplexUseCase accept any subtype with matching type arguments;
 * the others require the named use case classes.
 */
data class MoreViewModelUseCaseStore(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val logOutUserUseCase: SimpleUseCase<Boolean>,
    val getSystemIdentifierUseCase: SimpleUseCase<String>,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase<Boolean>,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val syncPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val getGuestUserUseCase: GetGuestUserUseCase,
)
