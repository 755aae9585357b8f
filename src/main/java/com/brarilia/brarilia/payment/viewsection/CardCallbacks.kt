package com.brarilia.brarilia.payment.viewsection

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
                // A disabled card opens the auth dialog in enable mode; an enabled card passes
                // false.
                putBoolean("enable-mode", card.isDisabled())
                putParcelable("card", card)
            }

            // The activity receives the dialog's result, so it has to implement the listener type.
            listener = section.activity
            show(section.activity.supportFragmentManager, "CardAuthDialog")
        }
    }

    override fun onMethodDismissed(model: PaymentMethodUiModel) {
        RemoveCreditCardWarningDialog().apply {
            arguments = Bundle().apply {
                // The payment method id is passed under the "account_id" key.
                putString("account_id", model.entity.paymentMethodId)
            }

            show(section.activity.supportFragmentManager, RemoveCreditCardWarningDialog.TAG)
        }
    }
}
