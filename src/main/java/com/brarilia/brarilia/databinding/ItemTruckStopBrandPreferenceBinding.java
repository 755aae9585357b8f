package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding for item_truck_stop_brand_preference: the root and the views its screen uses, each required. */
public final class ItemTruckStopBrandPreferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imageBrandIcon;

    @NonNull
    public final AppCompatTextView textName;

    private ItemTruckStopBrandPreferenceBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imageBrandIcon, @NonNull AppCompatTextView textName) {
        this.rootView = rootView;
        this.imageBrandIcon = imageBrandIcon;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTruckStopBrandPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTruckStopBrandPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_truck_stop_brand_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static ItemTruckStopBrandPreferenceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_brand_icon;
            ShapeableImageView imageBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageBrandIcon == null) {
                break missingId;
            }
            id = R.id.text_name;
            AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }
            return new ItemTruckStopBrandPreferenceBinding((LinearLayout) rootView, imageBrandIcon, textName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
