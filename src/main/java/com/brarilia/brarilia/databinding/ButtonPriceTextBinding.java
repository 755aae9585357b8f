/*
 * Groups a ConstraintLayout root, one MaterialButton, a text view and a nested AddressFormBinding
 * held as priceBlock, so a screen reaches the nested layout's views through that field. The caller
 * supplies every view and the nested binding, and nothing is looked up here.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPriceTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final AddressFormBinding priceBlock;
    public final AppCompatTextView text;

    public ButtonPriceTextBinding(ConstraintLayout rootView, MaterialButton button, AddressFormBinding priceBlock, AppCompatTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.priceBlock = priceBlock;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
