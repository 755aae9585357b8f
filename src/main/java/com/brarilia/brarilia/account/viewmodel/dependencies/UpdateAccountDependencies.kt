/*
 * Gathers the collaborators for account work into one data-class value. These are session and
 * driver-type lookups, user update, logout and deletion, analytics, experiments, two event
 * sources, a coroutine scope and an error reporter. Holding them together means a constructor
 * takes one argument instead of twelve.
 */
package com.brarilia.brarilia.account.viewmodel.dependencies

import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.DeleteAccountUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.SetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Several use cases are typed by the generic SimpleUseCase or ComplexUseCase, not by concrete
 * classes, so any implementation with matching type parameters fits. logOutUserUseCase takes
 * LogoutParams and yields a Boolean. globalApplicationScope comes from outside, so its lifetime
 * belongs to whoever builds this bundle.
 */
data class UpdateAccountDependencies(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getAllDriverTypesUseCase: GetAllDriverTypesUseCase,
    val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    val logOutUserUseCase: ComplexUseCase<LogoutParams, Boolean>,
    val deleteAccountUseCase: DeleteAccountUseCase,
    val setVerifiedCarrierInfoUseCase: SetVerifiedCarrierInfoUseCase,
    val amplitudeAnalyticsManager: AmplitudeAnalyticsManager,
    val experimentsManager: ExperimentsManager,
    val reservationEventsManager: DriverReservationViewModel,
    val paymentMethodsEventManager: PaymentMethodsPusherViewModel,
    val globalApplicationScope: CoroutineScope,
    val errorManager: ErrorReporter,
)
