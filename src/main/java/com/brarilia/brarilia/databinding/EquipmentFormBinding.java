/*
 * Binds a ConstraintLayout form made of an included badge layout, an MPG text input and an
 * equipment list, plus three labels that must exist but are not kept. bind first checks the
 * included badge layout for its own required children and wraps it in a ConstraintRootBinding,
 * then walks the form's remaining ids in order. A missing view ends in a NullPointerException
 * naming its resource.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

public final class EquipmentFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintRootBinding badgeCarrierInfo;

    public final CustomRecyclerView equipmentList;
    public final TextInputEditText inputMpgEditText;
    public final TextInputLayout inputMpgLayout;

    public EquipmentFormBinding(ConstraintLayout rootView, ConstraintRootBinding badgeCarrierInfo, TextInputLayout inputMpgLayout, TextInputEditText inputMpgEditText, CustomRecyclerView equipmentList) {
        this.rootView = rootView;
        this.badgeCarrierInfo = badgeCarrierInfo;
        this.inputMpgLayout = inputMpgLayout;
        this.inputMpgEditText = inputMpgEditText;
        this.equipmentList = equipmentList;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static EquipmentFormBinding bind(View rootView) {
        int id = R.id.badge_carrier_info;
        View badgeCarrierInfo = ViewBindings.findChildViewById(rootView, id);
        if (badgeCarrierInfo != null) {
            // The included badge layout must contain its icon, action and info views
            int innerId = R.id.image_icon;
            // innerId is reassigned inside the condition and || stops at the first null, so
            // innerId names the first missing inner view; for example, if image_icon is found but
            // text_action is not, text_info is never looked up and the message names text_action.
            if ((AppCompatImageView) ViewBindings.findChildViewById(badgeCarrierInfo, innerId) == null
                    || (AppCompatTextView) ViewBindings.findChildViewById(badgeCarrierInfo, innerId = R.id.text_action) == null
                    || (AppCompatTextView) ViewBindings.findChildViewById(badgeCarrierInfo, innerId = R.id.text_info) == null) {
                // This throw uses the included view's resources and innerId, so the error comes
                // from the badge check and does not fall through to the shared throw at the end.
                throw new NullPointerException("Missing required view with ID: ".concat(badgeCarrierInfo.getResources().getResourceName(innerId)));
            }
            // Only the badge root is passed; its inner views were checked above but are not handed
            // to the binding here.
            ConstraintRootBinding _badgeCarrierInfo = new ConstraintRootBinding((ConstraintLayout) badgeCarrierInfo);
            // From here id again tracks the outer lookups, so the final throw names whichever
            // outer view was missing.
            id = R.id.input_mpg;
            TextInputLayout inputMpgLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputMpgLayout != null) {
                id = R.id.input_mpg_edit_text;
                TextInputEditText inputMpgEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (inputMpgEditText != null) {
                    id = R.id.list_equipment;
                    CustomRecyclerView equipmentList = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (equipmentList != null) {
                        id = R.id.text_equipment_type;
                        // The three label checks only confirm that the views are present; none of
                        // them is stored.
                        if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.text_select_equipment;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                id = R.id.text_truck_mpg;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                    // Casting the root throws ClassCastException if the layout's
                                    // root is not a ConstraintLayout.
                                    return new EquipmentFormBinding((ConstraintLayout) rootView, _badgeCarrierInfo, inputMpgLayout, inputMpgEditText, equipmentList);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
