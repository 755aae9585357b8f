package com.brarilia.brarilia.fuelcodes

import android.content.Context
import android.content.Intent
import com.brarilia.brarilia.checkout.model.TransactionUiModel

object TransactionDetailsIntents {

    /**
     * Puts the model in the intent under the extra key "transaction". Anything that reads it must
     * use the same key.
     */
    @JvmStatic
    fun createIntent(context: Context, transaction: TransactionUiModel): Intent =
        Intent(context, TransactionDetailsActivity::class.java)
            .putExtra("transaction", transaction)
}
