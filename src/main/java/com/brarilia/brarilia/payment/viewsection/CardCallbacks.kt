/*
 * Handles the choices made for a card: delete opens the make-primary dialog, selecting the card
 * opens card authentication, and dismissing asks for confirmation before the card is detached.
 * Every dialog is shown on the activity's fragment manager, and the detach work runs through the
 * activity's view model.
 */
package com.brarilia.brarilia.payment.viewsection

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.payment.fragment.RemoveCreditCardWarningDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.os.Bundle
import com.brarilia.brarilia.card.fragment.CardAuthFragment
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.payment.fragment.PaymentMethodCallbacks
import com.brarilia.brarilia.payment.fragment.RemoveCreditCardWarningDialog
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class CardCallbacks(private val section: PaymentSectionList) : PaymentMethodCallbacks {

    override fun onMethodDeleted(model: PaymentMethodUiModel) {
        section.showMakePrimaryDialog(model)
    }

    override fun onCardSelected(card: CardEntity) {
        CardAuthFragment().apply {
            arguments = Bundle().apply {
                // enable-mode is true exactly when card.isDisabled() returns true; the card itself
                // travels as a Parcelable.
                putBoolean("enable-mode", card.isDisabled())
                putParcelable("card", card)
            }

            // The activity receives this dialog's results.
            listener = section.activity
            show(section.activity.supportFragmentManager, "CardAuthDialog")
        }
    }

    override fun onMethodDismissed(model: PaymentMethodUiModel) {
        RemoveCreditCardWarningDialog().apply {
            arguments = Bundle().apply {
                putString("account_id", model.entity.paymentMethodId)
            }
            // Removing detaches the card from the driver's payment methods; keeping it only closes
            // the question.
            listener = object : RemoveCreditCardWarningDialogListener {
                override fun onRemoveCreditCardWarningCancelled() = dismiss()

                override fun onRemoveCreditCardWarningConfirmed() {
                    dismiss()
                    val viewModel = section.activity.viewModel
                    // The detach runs on Dispatchers.IO in the view model's scope, registered with
                    // launchJob under the key detachPaymentMethod, so it outlives the dismissed
                    // dialog.
                    viewModel.launchJob("detachPaymentMethod", viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.detachPaymentMethod(model.entity.paymentMethodId)
                    })
                }
            }

            show(section.activity.supportFragmentManager, RemoveCreditCardWarningDialog.TAG)
        }
    }
}
