/*
 * An ErrorBaseState subtype that wraps one transaction UI model.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel

internal class TransactionCompleted(
    val transaction: TransactionUiModel
): ErrorBaseState()
