/*
 * Binds one truck stop row: a ConstraintLayout with a view-code button, a payment method image and
 * four text views for badge, cost, gallons and name. bind looks each view up by id in a fixed
 * order and returns a binding only when all six are found. Otherwise it throws, naming the first
 * id that was missing.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class TruckStopItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonViewCode;

    public final AppCompatImageView imagePaymentMethod;

    public final AppCompatTextView statusBadge;

    public final AppCompatTextView textCost;

    public final AppCompatTextView textGallons;

    public final AppCompatTextView textTruckStopName;

    public TruckStopItemBinding(
            ConstraintLayout rootView,
            MaterialButton buttonViewCode,
            AppCompatImageView imagePaymentMethod,
            AppCompatTextView statusBadge,
            AppCompatTextView textCost,
            AppCompatTextView textGallons,
            AppCompatTextView textTruckStopName) {
        this.rootView = rootView;
        this.buttonViewCode = buttonViewCode;
        this.imagePaymentMethod = imagePaymentMethod;
        this.statusBadge = statusBadge;
        this.textCost = textCost;
        this.textGallons = textGallons;
        this.textTruckStopName = textTruckStopName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches only the descendants of rootView, not rootView itself. Each
     * result is cast to the expected widget type, so a view of another class under the right id
     * throws ClassCastException.
     */
    public static TruckStopItemBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the view that was not
        // found. For example, if status_badge is absent the lookups stop there and the message
        // names status_badge, while text_cost and the later ids are never tried.
        missingId:
        {
            id = R.id.button_view_code;
            MaterialButton buttonViewCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonViewCode == null) {
                break missingId;
            }

            id = R.id.image_payment_method;
            AppCompatImageView imagePaymentMethod = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethod == null) {
                break missingId;
            }

            id = R.id.status_badge;
            AppCompatTextView statusBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }

            id = R.id.text_cost;
            AppCompatTextView textCost = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textCost == null) {
                break missingId;
            }

            id = R.id.text_gallons;
            AppCompatTextView textGallons = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textGallons == null) {
                break missingId;
            }

            id = R.id.text_truck_stop_name;
            AppCompatTextView textTruckStopName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textTruckStopName == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. Any other root type throws
            // ClassCastException after all six children have been found.
            return new TruckStopItemBinding(
                    (ConstraintLayout) rootView,
                    buttonViewCode,
                    imagePaymentMethod,
                    statusBadge,
                    textCost,
                    textGallons,
                    textTruckStopName);
        }
        // This is reached only through a break. The package:type/name form of the missing id is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
