/*
 * Carries the TransactionUiModel of a tapped transaction row to the click callback.
 */
package com.brarilia.brarilia.fleet.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.checkout.model.TransactionUiModel

class TransactionAction(val transaction: TransactionUiModel) : Action<TransactionUiModel>
