/*
 * Starts one background job on the transaction details screen's view model, and actionId picks
 * which: 0 looks up the transaction's truck stop, and every other id emails the transaction's
 * receipt. Each job is launched in the view model's scope on the IO dispatcher and then handed to
 * addJob under a fixed name.
 */
package com.brarilia.brarilia.fuelcodes

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionDetailsActionFunction(
    val activity: TransactionDetailsActivity,
    val transaction: TransactionUiModel,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        // Any id other than 0, negatives included, goes to the receipt branch.
        when (actionId) {

            /**
             * Truck Stops search
             */
            0 -> {
                val viewModel = activity.viewModel
                val id = transaction.truckStopId
                viewModel.addJob(
                    "searchTruckStop",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.fetchTruckStop(id)
                    }
                )
            }

            /**
             * Generate and send transaction receipt
             */
            else -> {
                val viewModel = activity.viewModel
                viewModel.addJob(
                    "generate-receipt",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.sendReceipt(transaction)
                    }
                )
            }
        }
    }
}
