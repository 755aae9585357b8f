/*
 * Inflates a checkout payment-method item and binds its bottom divider and an included payment
 * card section, which is wrapped by PaymentCardBinding.bind. inflate looks up the divider first,
 * then the section, and throws naming the id of the first missing one. getRoot returns the
 * ConstraintLayout root.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class PaymentMethodCheckoutItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final PaymentCardBinding sectionPaymentMethod;

    public PaymentMethodCheckoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBottom, @NonNull PaymentCardBinding sectionPaymentMethod) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.sectionPaymentMethod = sectionPaymentMethod;
    }

    @NonNull
    public static PaymentMethodCheckoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent supplies layout parameters only; the item is never attached here, so the caller
        // adds it.
        View root = inflater.inflate(R.layout.item_payment_method_checkout, parent, false);
        int id = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(root, id);
        if (dividerBottom != null) {
            id = R.id.section_payment_method;
            View sectionPaymentMethod = ViewBindings.findChildViewById(root, id);
            if (sectionPaymentMethod != null) {
                // Built only after both lookups succeed; the card's own child lookups happen
                // inside PaymentCardBinding.bind.
                PaymentCardBinding binding = PaymentCardBinding.bind(sectionPaymentMethod);
                return new PaymentMethodCheckoutItemBinding((ConstraintLayout)root, dividerBottom, binding);
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
