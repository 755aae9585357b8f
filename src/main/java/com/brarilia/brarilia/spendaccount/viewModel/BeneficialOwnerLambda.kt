/*
 * Runs one of five beneficial-owner actions on the view model's shared application object, picked
 * by the mode given at construction. Mode 0 only builds a list of owner summaries and posts it to
 * ownerLiveData. Modes 1 to 3 and the fallback first change the application and then call
 * launchPostApplication, so each change is in place before it is sent.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.msa.model.ShipmentOption
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import kotlinx.coroutines.CoroutineScope

internal class BeneficialOwnerLambda(
    private val viewModel: BeneficialOwnerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        when (mode) {
            0 -> {
                // The primary authorized person comes first, and only when flagged as a beneficial
                // owner; the ultimate beneficial owners follow in their stored order, all with
                // isSoleProp false.
                val summaries = mutableListOf<OwnerSummary>()
                if (viewModel.application.primaryAuthorizedPerson.isBeneficialOwner) {
                    summaries.add(
                        OwnerSummary(
                            owner = viewModel.application.primaryAuthorizedPerson,
                            isSoleProp = false
                        )
                    )
                }
                summaries.addAll(
                    viewModel.application.businessProfile.ultimateBeneficialOwners.map {
                        OwnerSummary(owner = it, isSoleProp = false)
                    }
                )
                // postValue is used so the list can be handed to LiveData from a background
                // coroutine.
                viewModel.ownerLiveData.postValue(summaries)
            }
            1 -> {
                viewModel.application.primaryAuthorizedPerson.setAsBeneficialOwner()
                viewModel.launchPostApplication()
            }
            2 -> {
                viewModel.application.primaryAuthorizedPerson.unSetAsBeneficialOwner()
                viewModel.launchPostApplication()
            }
            3 -> {
                // A null billing address passes null for every field but still marks the shipment
                // as business and posts the application.
                val businessAddress = viewModel.application.businessProfile.billingAddress
                viewModel.application.card.updateAddress(
                    addressLine1 = businessAddress?.streetAddress,
                    addressLine2 = businessAddress?.extendedAddress,
                    city = businessAddress?.locality,
                    state = businessAddress?.region,
                    postalCode = businessAddress?.postalCode,
                    shipmentSelection = ShipmentOption.BUSINESS
                )
                viewModel.launchPostApplication()
            }
            else -> {
                val ownerAddress = viewModel.application.primaryAuthorizedPerson.homeAddress
                // Without a home address nothing changes and nothing is posted.
                if (ownerAddress != null) {
                    viewModel.application.card.updateAddress(
                        addressLine1 = ownerAddress.streetAddress,
                        addressLine2 = ownerAddress.extendedAddress,
                        city = ownerAddress.locality,
                        state = ownerAddress.region,
                        postalCode = ownerAddress.postalCode,
                        shipmentSelection = ShipmentOption.PERSONAL
                    )
                    viewModel.launchPostApplication()
                }
            }
        }
    }
}
