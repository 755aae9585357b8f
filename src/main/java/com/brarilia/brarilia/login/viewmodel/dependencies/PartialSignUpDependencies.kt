/*
 * Gathers the collaborators that the partial sign-up view model needs into one read-only value.
 * These are use cases that read and save the driver type, the pre-registered user, the referral
 * code and the sign-up stage. Others create the user, handle push tokens and notification
 * settings, and deal with payment and support authentication. An error reporter, a fraud tracker
 * and an optional place-search repository complete the set. The class runs no logic of its own; it
 * only fixes which implementations are passed in together. Several slots are typed by generic
 * use-case interfaces, so any implementation with matching parameter and result types can fill
 * them.
 */
package com.brarilia.brarilia.login.viewmodel.dependencies

import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.SavePreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.UpdatePartialSignUpStageUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Data-class equals, hashCode and copy cover every constructor property. The default for
 * globalApplicationScope is GlobalScope, which no lifecycle cancels, so work launched there runs
 * on past any view model unless a caller passes its own scope. That default comes before
 * errorManager and fraudAnalytics, so a caller that leaves it out must pass those by name.
 * getWhatBringsYouHereParamsUseCase and whatBringsYouHereUseCase share one type, so positional
 * arguments could swap them unnoticed. locationRepo defaults to null, and readers must handle
 * that. getPaymentCredentialsUseCase is star-projected, so its result type is unknown where it is
 * read.
 */
data class PartialSignUpDependencies(
    val getPartialSignUpStageUseCase: GetPartialSignUpStageUseCase,
    val getDriverTypeUseCase: GetDriverTypeUseCase,
    val saveDriverTypeUseCase: SaveDriverTypeUseCase,
    val getPreRegisteredUserUseCase: GetPreRegisteredUserUseCase,
    val savePreRegisteredUserUseCase: SavePreRegisteredUserUseCase,
    val getReferralCodeUseCase: GetReferralCodeUseCase,
    val updatePartialSignUpStageUseCase: UpdatePartialSignUpStageUseCase,
    val createUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    val updateUserNotificationTokenUseCase: UpdatePushNotificationTokenUseCase,
    val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    val getPaymentCredentialsUseCase: SimpleUseCase<*>,
    val getOnBoardingVariantUseCase: GetOnBoardingVariantUseCase,
    val saveNotificationSettingUseCase: ComplexUseCase<NotificationSettingUpdateEntity, Boolean>,
    val getDriverRangeUseCase: GetDriverRangeUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getAllDriverTypesUseCase: GetAllDriverTypesUseCase,
    val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
    val getReferralSourcesVariantUseCase: GetReferralSourcesVariantUseCase,
    val getTruckFuelParamsUseCase: GetTruckFuelParamsUseCase,
    val whatBringsYouHereUseCase: GetWhatBringsYouHereParamsUseCase,
    val updatePaymentSelectionStateUseCase: UpdatePaymentSelectionStateUseCase,
    val getUserAuthenticationForZendeskUseCase: ComplexUseCase<String, UserAuthenticationForZendeskEntity>,
    val globalApplicationScope: CoroutineScope = GlobalScope,
    val errorManager: ErrorReporter,
    val fraudAnalytics: CompositeFraudTracker,
    /** The recent place searches, cleared when the partial sign-up opens. */
    val locationRepo: GeoServicesRepository? = null,
)
