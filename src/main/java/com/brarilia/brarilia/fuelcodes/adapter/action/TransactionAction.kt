/*
 * Action carrying the transaction model of a tapped row or button.
 */
package com.brarilia.brarilia.fuelcodes.adapter.action

import com.brarilia.brarilia.checkout.model.TransactionUiModel

class TransactionAction(val fuelCode: TransactionUiModel) : FuelCodeAction()
