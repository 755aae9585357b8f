/*
 * Inflates R.layout.item_secondary_product and binds its price and product text views in one step.
 * inflate never attaches the result to the parent, which the caller must do, and it throws with
 * the name of the first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class SecondaryProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView priceText;

    public final AppCompatTextView productText;

    public SecondaryProductBinding(ConstraintLayout rootView, AppCompatTextView priceText, AppCompatTextView productText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.productText = productText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SecondaryProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout params for the root, but attachToRoot is false, so root is the
        // layout's own ConstraintLayout and not the parent; the cast below depends on this.
        View root = inflater.inflate(R.layout.item_secondary_product, parent, false);
        // id tracks the current lookup so the error message names the missing view; for example,
        // it names text_product if only the price text is found.
        int id = R.id.text_brarilia_price;
        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (priceText != null) {
            id = R.id.text_product;
            AppCompatTextView productText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (productText != null) {
                return new SecondaryProductBinding((ConstraintLayout) root, priceText, productText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
