package com.brarilia.brarilia.dashboard.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.GetGuestUserUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateGuestInfoUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.GetSaveWithBankAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SyncBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.session.usecase.GetInitialDriverTypeUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

/**
 *  Класс, хранящий в себе стор полезных объектов UseCase для последующей передачи и использования
 *  в зависимых классах
 */
data class MainDashboardViewModelUseCaseStore (
    val getStopByIdUseCase: ComplexUseCase<String, TruckStopEntity>,
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
    val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase<TransactionEntity, Boolean>,
    val synchronizeBrariliaReservationsUseCase: ComplexUseCase<StorageSource, List<ReservationEntity>>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val changeFirstDiscountPromoStatusUseCase: SimpleUseCase<Boolean>,
    val getTruckStopByIdUseCase: ComplexUseCase<String, TruckStopEntity?>,
    val getActiveBrariliaReservationsUseCase: ComplexUseCase<StorageSource, List<ReservationEntity>>,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase<Boolean>,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val syncInvitationsUseCase: GetDriverInvitationsUseCase,
    val loadGlobalParamsUseCase: SimpleUseCase<Boolean>,
    val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val updateGuestInfoUseCase: UpdateGuestInfoUseCase,
    val getGuestUserUseCase: GetGuestUserUseCase,
    val getInitialDriverTypeUseCase: GetInitialDriverTypeUseCase,
    val syncBrariliaCardRegistrationUseCase: SyncBrariliaCardRegistrationUseCase,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val syncPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val getTruckStopsRestrictionAvailabilityUseCase: GetTruckStopsRestrictionAvailabilityUseCase,
    val getSaveWithBankAvailabilityUseCase: GetSaveWithBankAvailabilityUseCase
)
