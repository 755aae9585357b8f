/*
 * Binds a list item made of a card details block, a divider and a footer, and hands the two nested
 * blocks to their own bind methods. Lookups use rootView.findViewById, and the first absent id
 * ends the chain with a NullPointerException naming it.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardListItemBinding implements ViewBinding {
    public final CardDetailsBinding cardDetails;
    public final View dividerView;
    public final ConstraintTextPairBinding2 footer;
    public final ConstraintLayout rootView;

    public CardListItemBinding(ConstraintLayout rootView, View dividerView, CardDetailsBinding cardDetails, ConstraintTextPairBinding2 footer) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.cardDetails = cardDetails;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds R.layout.card_list_item: the method's row, its divider and its footer. */
    public static CardListItemBinding bind(View rootView) {
        int id = com.brarilia.brarilia.R.id.card_details;
        View cardDetails = rootView.findViewById(id);
        if (cardDetails != null) {
            // The nested card is bound before the divider and footer are checked. A view missing
            // inside card_details therefore throws from CardDetailsBinding.bind with that inner
            // id, before any missing divider or footer is reported.
            CardDetailsBinding binding_cardDetails = CardDetailsBinding.bind(cardDetails);
            id = com.brarilia.brarilia.R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView != null) {
                id = com.brarilia.brarilia.R.id.footer;
                View footer = rootView.findViewById(id);
                if (footer != null) {
                    return new CardListItemBinding((ConstraintLayout) rootView, dividerView, binding_cardDetails,
                        ConstraintTextPairBinding2.bind(footer));
                }
            }
        }
        // id holds card_details, divider_view or footer, whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
