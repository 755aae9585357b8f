/*
 * The three save-with-bank states that GetSaveWithBankAvailabilityUseCase chooses from.
 */
package com.brarilia.brarilia.domain.checkout.entity

sealed class SaveWithBankStateEntity {
    object Available : SaveWithBankStateEntity()
    object NotAvailable : SaveWithBankStateEntity()
    object BankAccountLinked : SaveWithBankStateEntity()
}
