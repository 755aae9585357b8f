/*
 * Bundles four use-case instances into one internal, immutable holder; as a data class it gets
 * structural equals, hashCode, toString, copy and component functions over exactly these four
 * properties, so adding a field changes every constructor call.
 */
package com.brarilia.brarilia.onboarding.paymentselector.viewmodel.dependencies

import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase

internal data class PaymentSelectorViewModelDependencies(
    val updatePaymentSelectionStateUseCase: UpdatePaymentSelectionStateUseCase,
    val getCreditCardFeeUseCase: GetCreditCardFeeUseCase,
    val whatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
    val getReferralSourcesVariantUseCase: GetReferralSourcesVariantUseCase
)
