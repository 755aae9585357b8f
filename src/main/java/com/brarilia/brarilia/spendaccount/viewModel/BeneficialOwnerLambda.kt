package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.msa.model.ShipmentOption
import com.brarilia.brarilia.spendaccount.model.OwnerSummary

internal class BeneficialOwnerLambda(
    private val mode: Int,
    private val viewModel: BeneficialOwnerViewModel
) {
    suspend fun invokeSuspend() {
        // Mode 0 lists owners. Modes 1 and 2 set or clear the primary person as beneficial owner.
        // Mode 3 ships to the business address, and any other mode ships to the home address.
        when (mode) {
            0 -> {
                val summaries = mutableListOf<OwnerSummary>()
                // The primary person comes first, and only when they are a beneficial owner. Every
                // summary starts collapsed.
                if (viewModel.application.primaryAuthorizedPerson.isBeneficialOwner()) {
                    summaries.add(
                        OwnerSummary(
                            owner = viewModel.application.primaryAuthorizedPerson,
                            isExpanded = false
                        )
                    )
                }
                summaries.addAll(
                    viewModel.application.businessProfile.ultimateBeneficialOwners.map {
                        OwnerSummary(owner = it, isExpanded = false)
                    }
                )
                // postValue delivers later on the main thread. A newer post before delivery
                // replaces this list.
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
                // Without a billing address every field becomes null, yet BUSINESS is still set
                // and the application posted.
                val businessAddress = viewModel.application.businessProfile.billingAddress
                viewModel.application.card.updateAddress(
                    streetAddress = businessAddress?.streetAddress,
                    extendedAddress = businessAddress?.extendedAddress,
                    locality = businessAddress?.locality,
                    region = businessAddress?.region,
                    postalCode = businessAddress?.postalCode,
                    shipmentOption = ShipmentOption.BUSINESS
                )
                viewModel.launchPostApplication()
            }
            else -> {
                val ownerAddress = viewModel.application.primaryAuthorizedPerson.homeAddress
                // Without a home address nothing changes and nothing is posted, unlike mode 3.
                if (ownerAddress != null) {
                    viewModel.application.card.updateAddress(
                        streetAddress = ownerAddress.streetAddress,
                        extendedAddress = ownerAddress.extendedAddress,
                        locality = ownerAddress.locality,
                        region = ownerAddress.region,
                        postalCode = ownerAddress.postalCode,
                        shipmentOption = ShipmentOption.PERSONAL
                    )
                    viewModel.launchPostApplication()
                }
            }
        }
    }
}
