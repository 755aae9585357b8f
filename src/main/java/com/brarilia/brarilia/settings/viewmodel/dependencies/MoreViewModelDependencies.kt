/*
 * Gathers the use cases, the coroutine scope and the fraud tracker that the More view model needs
 * into one value, so they can be passed in together. It holds no logic and no mutable state. As a
 * data class it gets equals, hashCode, copy and componentN functions from these constructor
 * properties. Several properties share the same type, so their order matters.
 */
package com.brarilia.brarilia.settings.viewmodel.dependencies

import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.admintool.GetAdminToolsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetZendeskEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * getCurrentUserSessionUseCase and updateUserSessionUseCase have the same type, so swapping them
 * in a positional call still compiles. globalApplicationScope defaults to GlobalScope but comes
 * before the required fraudAnalytics, so leaving it out needs named arguments.
 */
data class MoreViewModelDependencies(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val logOutUserUseCase: ComplexUseCase<LogoutParams, Boolean>,
    val getSystemIdentifierUseCase: SimpleUseCase<String>,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase<Boolean>,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val getFirstFleet: GetFuelCardFleetUseCase,
    val getAdminToolsAvailabilityUseCase: GetAdminToolsAvailabilityUseCase,
    val getZendeskEnabledUseCase: GetZendeskEnabledUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getZendeskMessagingEnabledUseCase: GetZendeskMessagingEnabledUseCase,
    val getLoadBoardEnabledUsedCase: GetLoadBoardAvailabilityUseCase,
    val globalApplicationScope: CoroutineScope = GlobalScope,
    val fraudAnalytics: CompositeFraudTracker
)
