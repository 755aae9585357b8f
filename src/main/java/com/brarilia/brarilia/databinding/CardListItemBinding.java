package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one card list row. Every field is final and set only by the constructor, so a
 * binding always refers to the views it was built with.
 */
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
}
