/*
 * Writes company details into the view model's business profile, then launches posting of the
 * application, as a suspend block run in a coroutine scope.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import kotlinx.coroutines.CoroutineScope

class UpdateBusinessInfoCoroutine(
    val viewModel: BeneficialOwnerViewModel,
    val companyType: String?,
    val email: String?,
    val legalName: String?,
    val phone: String?,
    val ein: String?,
    val annualRevenue: Int?
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke only delegates to run, so calling the object as a function does the same as calling
     * run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Updates the business profile first, then launches the post. annualRevenue may be null.
     */
    suspend fun run() {
        val address = viewModel.application.businessProfile
        address.updateInfo(companyType, email, legalName, phone, ein, annualRevenue)
        viewModel.launchPostApplication()
    }
}
