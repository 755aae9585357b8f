/*
 * Groups the use cases needed for payment work into one value: reading, saving and syncing payment
 * methods; linking, saving, updating and deleting bank accounts; fetching credentials and link
 * tokens; reading and updating the user session; fleet and fleet-card lookup; a surcharge flag
 * check; detaching a payment method; and storing a wallet opt-in state, plus a logger. Holding
 * them in one data class lets a consumer take a single constructor argument instead of every use
 * case. The class only stores references and runs none of them, so it sets no call order.
 */
package com.brarilia.brarilia.payment.viewmodel.dependencies

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DetachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl

/**
 * As a data class, its equals and hashCode compare every property through that use case's own
 * equals, and copy() can replace a single dependency. The two user-session properties share the
 * type SimpleUseCase<UserEntity>, so positional arguments can be swapped with no compile error,
 * and only the parameter names tell them apart.
 */
data class PaymentManagerDependencies(
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val getStripePaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val deleteBankAccountUseCase: DeleteBankAccountUseCase,
    val getLinkBankAccountTokenUseCase: GetLinkBankAccountTokenUseCase,
    val updateLinkBankAccountTokenUseCase: UpdateLinkBankAccountTokenUseCase,
    val saveBankAccountTokenUseCase: SaveBankAccountUseCase,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val updateLinkedBankAccountItemUseCase: UpdateBankAccountItemUseCase,
    val editCreditCardsAvailabilityUseCase: EditCreditCardsAvailabilityUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
    val getFirstFleetCardUseCase: GetFirstFleetCardUseCase,
    val getSurchargeEnabledUseCase: GetSurchargeEnabledUseCase,
    val detachStripePaymentMethodUseCase: DetachStripePaymentMethodUseCase,
    val updateGooglePayOptInStateUseCase: UpdateGooglePayOptInStateUseCase,
    val appLogger: AppLoggerImpl
)
