package com.brarilia.brarilia.navigation.viewmodel.dependencies

import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase

/**
 * Holds these use cases together as one value. Several properties share the broad types
 * SimpleUseCase or ComplexUseCase, so swapping two of them in a positional constructor call still
 * compiles and silently wires the wrong use case. Named arguments avoid that. Some property names
 * differ from their types, such as syncInvitationsUseCase holding a GetDriverInvitationsUseCase
 * and getTbtNavigationEnabledUseCase holding a GetTurnByTurnEnabledUseCase, so search by type when
 * tracing one. As a data class, its equals, hashCode, copy and toString cover every property
 * listed here.
 */
data class MainDashboardViewModelDependencies(
    val getCurrentAccountUseCase: SimpleUseCase,
    val getReservationByIdUseCase: ComplexUseCase,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase,
    val synchronizeBrariliaReservationsUseCase: ComplexUseCase,
    val updateUserSessionUseCase: SimpleUseCase,
    val getTruckStopByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val getActiveBrariliaReservationsUseCase: ComplexUseCase,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase,
    val syncInvitationsUseCase: GetDriverInvitationsUseCase,
    val loadGlobalParamsUseCase: SimpleUseCase,
    val getPaymentCredentialsUseCase: SimpleUseCase,
    val getDriverTypeUseCase: GetDriverTypeUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val generateTransactionsReportUseCase: SimpleUseCase,
    val updateReservationUseCase: UpdateReservationUseCase,
    val isSpendAccountEnabledUseCase: IsSpendAccountEnabledUseCase,
    val getCarrierCreditAccountUseCase: GetCarrierCreditAccountUseCase,
    val getZendeskMessagingEnabledUseCase: GetZendeskMessagingEnabledUseCase,
    val twoFaStateUseCase: TwoFaStateUseCase,
    val getSignupVariantUseCase: GetSignupVariantUseCase,
    val getBottomNavigationBarVariantUseCase: GetBottomNavigationBarVariantUseCase,
    val getNavigationTabAvailabilityUseCase: GetNavigationTabAvailabilityUseCase,
    val getTbtNavigationEnabledUseCase: GetTurnByTurnEnabledUseCase,
    val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
    val getLoadBoardAvailabilityUseCase: GetLoadBoardAvailabilityUseCase,
)
