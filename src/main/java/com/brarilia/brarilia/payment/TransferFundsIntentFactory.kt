package com.brarilia.brarilia.payment

import android.content.Context
import android.content.Intent
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity

/**
 * How the transfer screen is opened: [TransferFundsActivity]'s companion object, which callers also
 * reach by this name.
 */
open class TransferFundsIntentFactory {

    fun createIntent(
        context: Context,
        carrierAccountEntity: CarrierAccountEntity,
        isAddFunds: Boolean
    ): Intent =
        Intent(context, TransferFundsActivity::class.java).apply {
            // The keys are plain strings, so any reader must use the same ones. The entity has to
            // be Parcelable or Serializable to go into the Intent.
            putExtra("CARRIER_ACCOUNT", carrierAccountEntity)
            putExtra("IS_ADD_FUNDS", isAddFunds)
        }

    companion object : TransferFundsIntentFactory()
}
