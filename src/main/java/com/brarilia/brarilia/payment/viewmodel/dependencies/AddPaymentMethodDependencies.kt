/*
 * Bundles nine use cases and a logger into one value with fixed references, so they can be passed
 * as a single argument. Two of them are typed only as SimpleUseCase, so any implementation
 * returning that entity type fits.
 */
package com.brarilia.brarilia.payment.viewmodel.dependencies

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodsTypesUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl

/**
 * As a data class it derives equals, hashCode, toString and copy from all ten properties. Two
 * instances holding the same objects therefore compare equal, and copy can replace one dependency
 * while keeping the rest.
 */
data class AddPaymentMethodDependencies(
    val getPaymentMethodsTypesUseCase: GetPaymentMethodsTypesUseCase,
    val getStripePaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val editCreditCardsAvailabilityUseCase: EditCreditCardsAvailabilityUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val getSurchargeEnabledUseCase: GetSurchargeEnabledUseCase,
    val updateGooglePayOptInStateUseCase: UpdateGooglePayOptInStateUseCase,
    val appLogger: AppLoggerImpl
)
