/*
 * Turns a receipt app link into a destination: a receipt page when the view model finds the linked
 * transaction, and otherwise main navigation flagged RECEIPT_NOT_FOUND.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.onboarding.state.AppLinkNotFoundReason

internal suspend fun ReceiptLookupLambda(
    receipt: AppLinkEntity.Receipt,
    viewModel: DeepLinkViewModel,
): AppLinkDestination {
    // A null id returns here, so findTransaction is not called.
    val transactionId = receipt.id
        ?: return AppLinkDestination.MainNavigation(
            AppLinkNotFoundReason.RECEIPT_NOT_FOUND,
        )

    // A null result from findTransaction also ends in main navigation flagged RECEIPT_NOT_FOUND.
    return viewModel.findTransaction(transactionId)?.let {
        AppLinkDestination.ReceiptPage(it)
    } ?: AppLinkDestination.MainNavigation(
        AppLinkNotFoundReason.RECEIPT_NOT_FOUND,
    )
}
