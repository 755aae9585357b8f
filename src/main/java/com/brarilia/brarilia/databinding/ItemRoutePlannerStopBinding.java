package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.textfield.TextInputEditText;

/** Binding for item_route_planner_stop: the root and the views its screen uses, each required. */
public final class ItemRoutePlannerStopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageTopDot;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final TextInputEditText inputStopName;

    @NonNull
    public final AppCompatImageButton buttonRemove;

    @NonNull
    public final AppCompatImageView imageBottomFirstDot;

    @NonNull
    public final AppCompatImageView imageBottomSecondDot;

    @NonNull
    public final AppCompatImageView imageBottomThirdDot;

    @NonNull
    public final AppCompatImageView imageBottomFourthDot;

    @NonNull
    public final Group groupBottomDots;

    private ItemRoutePlannerStopBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageTopDot, @NonNull AppCompatImageView imageIcon, @NonNull TextInputEditText inputStopName, @NonNull AppCompatImageButton buttonRemove, @NonNull AppCompatImageView imageBottomFirstDot, @NonNull AppCompatImageView imageBottomSecondDot, @NonNull AppCompatImageView imageBottomThirdDot, @NonNull AppCompatImageView imageBottomFourthDot, @NonNull Group groupBottomDots) {
        this.rootView = rootView;
        this.imageTopDot = imageTopDot;
        this.imageIcon = imageIcon;
        this.inputStopName = inputStopName;
        this.buttonRemove = buttonRemove;
        this.imageBottomFirstDot = imageBottomFirstDot;
        this.imageBottomSecondDot = imageBottomSecondDot;
        this.imageBottomThirdDot = imageBottomThirdDot;
        this.imageBottomFourthDot = imageBottomFourthDot;
        this.groupBottomDots = groupBottomDots;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoutePlannerStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoutePlannerStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_route_planner_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static ItemRoutePlannerStopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_top_dot;
            AppCompatImageView imageTopDot = ViewBindings.findChildViewById(rootView, id);
            if (imageTopDot == null) {
                break missingId;
            }
            id = R.id.image_icon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.input_stop_name;
            TextInputEditText inputStopName = ViewBindings.findChildViewById(rootView, id);
            if (inputStopName == null) {
                break missingId;
            }
            id = R.id.button_remove;
            AppCompatImageButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
            if (buttonRemove == null) {
                break missingId;
            }
            id = R.id.image_bottom_first_dot;
            AppCompatImageView imageBottomFirstDot = ViewBindings.findChildViewById(rootView, id);
            if (imageBottomFirstDot == null) {
                break missingId;
            }
            id = R.id.image_bottom_second_dot;
            AppCompatImageView imageBottomSecondDot = ViewBindings.findChildViewById(rootView, id);
            if (imageBottomSecondDot == null) {
                break missingId;
            }
            id = R.id.image_bottom_third_dot;
            AppCompatImageView imageBottomThirdDot = ViewBindings.findChildViewById(rootView, id);
            if (imageBottomThirdDot == null) {
                break missingId;
            }
            id = R.id.image_bottom_fourth_dot;
            AppCompatImageView imageBottomFourthDot = ViewBindings.findChildViewById(rootView, id);
            if (imageBottomFourthDot == null) {
                break missingId;
            }
            id = R.id.group_bottom_dots;
            Group groupBottomDots = ViewBindings.findChildViewById(rootView, id);
            if (groupBottomDots == null) {
                break missingId;
            }
            return new ItemRoutePlannerStopBinding((ConstraintLayout) rootView, imageTopDot, imageIcon, inputStopName, buttonRemove, imageBottomFirstDot, imageBottomSecondDot, imageBottomThirdDot, imageBottomFourthDot, groupBottomDots);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
