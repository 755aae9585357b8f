/*
 * Groups the use cases that a main-dashboard consumer needs into one immutable value, so it can be
 * passed around as a single constructor argument instead of twenty-seven separate ones.
 * Reservations, payments, session, invitations, truck stops, feature flags and experiments are all
 * reached through it. It holds no logic or state of its own, and its fields place no order on
 * calls; each field only carries a reference supplied by whoever builds it.
 */
package com.brarilia.brarilia.navigation.viewmodel.dependencies

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase

/**
 * As a data class it gets generated equals, hashCode, toString, copy and componentN functions over
 * all twenty-seven properties, so equality depends on how each use case implementation defines
 * equals. Several properties share the same generic type and cannot be told apart by the compiler:
 * getActiveBrariliaReservationsUseCase and synchronizeBrariliaReservationsUseCase are both
 * ComplexUseCase<DataSourceType, List<ReservationEntity>>, three are SimpleUseCase<Boolean>, and
 * two are SimpleUseCase<UserEntity>. Passing arguments by position could therefore swap them
 * without any compile error, so named arguments keep the wiring correct when properties are added
 * or reordered.
 */
data class MainDashboardViewModelDependencies(
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
    val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase<TransactionEntity, Boolean>,
    val synchronizeBrariliaReservationsUseCase: ComplexUseCase<DataSourceType, List<ReservationEntity>>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getTruckStopByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val getActiveBrariliaReservationsUseCase: ComplexUseCase<DataSourceType, List<ReservationEntity>>,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase<Boolean>,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val syncInvitationsUseCase: GetDriverInvitationsUseCase,
    val loadGlobalParamsUseCase: SimpleUseCase<Boolean>,
    val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val getDriverTypeUseCase: GetDriverTypeUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val generateTransactionsReportUseCase: SimpleUseCase<Boolean>,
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
