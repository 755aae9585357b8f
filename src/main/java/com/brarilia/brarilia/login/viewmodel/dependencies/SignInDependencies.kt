/*
 * Holds the collaborators for credential sign-in. These are the login use case, user persistence,
 * notification-setting updates, fuel card fleet lookup, auth requirements and support
 * authentication, together with an error reporter and a fraud tracker.
 */
package com.brarilia.brarilia.login.viewmodel.dependencies

import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * The default for globalApplicationScope is GlobalScope, which no lifecycle cancels. Because this
 * default comes before errorManagerDelegate and fraudAnalytics, a caller that leaves it out must
 * pass those by name. Equality and copy span every property.
 */
data class SignInDependencies(
    val saveUserUseCase: SaveUserUseCase,
    val logInUserUseCase: ComplexUseCase<UserLoginParams, UserEntity>,
    val saveNotificationSettingUseCase: ComplexUseCase<NotificationSettingUpdateEntity, Boolean>,
    val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getUserAuthenticationForZendeskUseCase: ComplexUseCase<String, UserAuthenticationForZendeskEntity>,
    val globalApplicationScope: CoroutineScope = GlobalScope,
    val errorManagerDelegate: ErrorReporter,
    val fraudAnalytics: CompositeFraudTracker,
)
