package com.brarilia.brarilia.fuelcodes

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.web.CustomWebActivity

/**
 * The transaction details screen's companion: how it is opened and where its buttons lead. It is
 * [TransactionDetailsActivity]'s companion object, and callers also reach it by this name.
 */
open class TransactionDetailsIntents {

    /**
     * Puts the model in the intent under the extra key "transaction". Anything that reads it must
     * use the same key.
     */
    fun createIntent(context: Context, transaction: TransactionUiModel): Intent =
        Intent(context, TransactionDetailsActivity::class.java)
            .putExtra("transaction", transaction)

    /** Back leaves the details screen for the one that opened it. */
    fun actionHome(activity: Activity) = activity.finish()

    /** The FAQ about charges, in the app's web screen (as ScreenActionFunction case 0 opens it). */
    fun actionFaq(activity: Activity) {
        val url = activity.getString(R.string.faq_charges_url)
        activity.startActivity(CustomWebActivity.createIntent(activity, url, false))
    }

    /** Looks the transaction's truck stop up; its details screen opens once it is loaded. */
    fun actionTruckStopDetails(activity: TransactionDetailsActivity, transaction: TransactionUiModel) =
        TransactionDetailsActionFunction(activity, transaction, 0).invoke()

    companion object : TransactionDetailsIntents()
}
