package com.brarilia.brarilia.login.viewmodel.dependencies

import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Groups every collaborator the signup view model needs into one constructor argument. The three
 * ComplexUseCase fields name the use cases' parameter and result types.
 * globalApplicationScope defaults to GlobalScope, which no lifecycle cancels, so tests can pass
 * their own scope. Being a data class, equality compares every field by reference.
 */
data class SignupDependencies(
    val getAllDriverTypesUseCase: GetAllDriverTypesUseCase,
    val createUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    val getPaymentCredentialsUseCase: SimpleUseCase<*>,
    val updateUserNotificationTokenUseCase: UpdatePushNotificationTokenUseCase,
    val getDriverTypeUseCase: GetDriverTypeUseCase,
    val getOnBoardingVariantUseCase: GetOnBoardingVariantUseCase,
    val saveNotificationSettingUseCase: ComplexUseCase<NotificationSettingUpdateEntity, Boolean>,
    val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    val getPreRegisteredUserUseCase: GetPreRegisteredUserUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getDriverRangeUseCase: GetDriverRangeUseCase,
    val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
    val getReferralSourcesVariantUseCase: GetReferralSourcesVariantUseCase,
    val getTruckFuelParamsUseCase: GetTruckFuelParamsUseCase,
    val getWhatBringsYouHereUseCase: GetWhatBringsYouHereParamsUseCase,
    val updatePaymentSelectionStateUseCase: UpdatePaymentSelectionStateUseCase,
    val getUserAuthenticationForZendeskUseCase: ComplexUseCase<String, UserAuthenticationForZendeskEntity>,
    val globalApplicationScope: CoroutineScope = GlobalScope
)
