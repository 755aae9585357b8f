/*
 * Groups the use cases for checkout into one holder: reservations, truck stops, user session,
 * payment methods and credentials, bank account linking, promotions, notification state and global
 * parameters. The class has no logic or methods of its own. Each dependency is a read-only public
 * property set once through the constructor, so code handed this one object calls the use cases
 * directly on it. Plain use cases are typed as SimpleUseCase of a result, and those that take
 * input are typed as ComplexUseCase of params and result.
 */
package com.brarilia.brarilia.checkout.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.RegisterManualChargeParams
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountCheckoutUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDirectDebitReminderAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

/**
 * Several properties share an identical type: cancelReservationUseCase and
 * deleteReservationUseCase are both ComplexUseCase<String, Boolean>, the two user session
 * properties are both SimpleUseCase<UserEntity>, and four properties are SimpleUseCase<Boolean>.
 * Swapping two of these in a positional constructor call still compiles, so pass them by name.
 * Some property names also differ from their types, such as saveDefaultPaymentMethodUseCase
 * holding SavePrimaryPaymentMethodUseCase and getLinkBankAccountTruckStopUpsellAvailabilityUseCase
 * holding GetLinkBankAccountCheckoutUpsellAvailabilityUseCase. Search by type when tracing where
 * one is built. This is not a data class, so equality is by reference.
 */
class CheckoutViewModelUseCaseStore(
    val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val registerReservationUseCase: ComplexUseCase<CreateReservationParams, ReservationEntity>,
    val cancelReservationUseCase: ComplexUseCase<String, Boolean>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    val getTruckStopByIdUseCase: ComplexUseCase<String, TruckStopEntity>,
    val deleteReservationUseCase: ComplexUseCase<String, Boolean>,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase<TransactionEntity, Boolean>,
    val registerManualBrariliaChargeUseCase: ComplexUseCase<RegisterManualChargeParams, TransactionEntity>,
    val getFirstPurchasePromotionUseCase: SimpleUseCase<FirstPurchasePromotionEntity>,
    val changeFirstDiscountPromoStatusUseCase: SimpleUseCase<Boolean>,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase<Boolean>,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val loadGlobalParamsUseCase: SimpleUseCase<Boolean>,
    val getLinkBankAccountTokenUseCase: GetLinkBankAccountTokenUseCase,
    val saveBankAccountTokenUseCase: SaveBankAccountUseCase,
    val updateLinkBankAccountTokenUseCase: UpdateLinkBankAccountTokenUseCase,
    val syncGlobalParametersUseCase: SimpleUseCase<Boolean>,
    val getDirectDebitReminderAvailabilityUseCase: GetDirectDebitReminderAvailabilityUseCase,
    val getLinkBankAccountTruckStopUpsellAvailabilityUseCase: GetLinkBankAccountCheckoutUpsellAvailabilityUseCase,
    val updateLinkedBankAccountItemUseCase: UpdateBankAccountItemUseCase,
    val editCreditCardsAvailabilityUseCase: EditCreditCardsAvailabilityUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val getPaymentMethodUseCase: GetPaymentMethodUseCase
)
