package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the card details binding in an outer ConstraintLayout. getRoot returns this outer root,
 * held in its own field apart from cardDetails.
 */
public final class CardWrapperBinding implements ViewBinding {
    public final CardDetailsBinding cardDetails;
    public final ConstraintLayout rootView;

    public CardWrapperBinding(ConstraintLayout rootView, CardDetailsBinding cardDetails) {
        this.rootView = rootView;
        this.cardDetails = cardDetails;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
