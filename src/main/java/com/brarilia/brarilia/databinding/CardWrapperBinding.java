/*
 * Wraps a ConstraintLayout whose only required child is a card details block, bound through
 * CardDetailsBinding.bind so that its fields are reached through cardDetails.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class CardWrapperBinding implements ViewBinding {
    public final CardDetailsBinding cardDetails;
    public final ConstraintLayout rootView;

    public CardWrapperBinding(ConstraintLayout rootView, CardDetailsBinding cardDetails) {
        this.rootView = rootView;
        this.cardDetails = cardDetails;
    }

    @NonNull
    public static CardWrapperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_details;
            View cardDetails = rootView.findViewById(id);
            if (cardDetails == null) {
                break missingId;
            }
            // Failures inside the nested bind propagate unchanged, so the exception can name an id
            // from the card layout rather than card_details.
            CardDetailsBinding binding_cardDetails = CardDetailsBinding.bind(cardDetails);

            return new CardWrapperBinding((ConstraintLayout) rootView, binding_cardDetails);
        }
        // Only card_details can be named here, since it is the sole lookup in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
