/*
 * Writes a new address into one part of the view model's application, then launches posting of the
 * application, as a suspend block run in a coroutine scope. id picks the target: 0 is the business
 * profile, 1 is the current owner, and any other value is the primary authorized person.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import kotlinx.coroutines.CoroutineScope

class UpdateAddressCoroutine(
    val viewModel: BeneficialOwnerViewModel,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (id) {
            0 -> {
                val address = viewModel.application.businessProfile
                address.updateAddress(addressLine1, addressLine2, city, state, postalCode)
                viewModel.launchPostApplication()
            }

            1 -> {
                // With no current owner, nothing is updated and nothing is posted.
                viewModel.currentOwner?.let {
                    it.updateAddress(addressLine1, addressLine2, city, state, postalCode)
                    viewModel.launchPostApplication()
                }
            }

            else -> {
                val address = viewModel.application.primaryAuthorizedPerson
                address.updateAddress(addressLine1, addressLine2, city, state, postalCode)
                viewModel.launchPostApplication()
            }
        }
    }

}
