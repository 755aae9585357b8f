package com.brarilia.brarilia.spendaccount.viewModel

class UpdateBusinessInfoCoroutine(
    val viewModel: BeneficialOwnerViewModel,
    val legalName: String,
    val tradeName: String,
    val phone: String,
    val email: String,
    val website: String,
    val employeeCount: Int?
) {
    /**
     * Updates the business profile first, then launches the post. employeeCount may be null.
     */
    suspend fun run() {
        val address = viewModel.application.businessProfile
        address.updateInfo(legalName, tradeName, phone, email, website, employeeCount)
        viewModel.launchPostApplication()
    }
}
