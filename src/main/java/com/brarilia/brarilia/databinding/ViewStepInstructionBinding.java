package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;

/** Binding for view_step_instruction: the root and the views its screen uses, each required. */
public final class ViewStepInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView instructionIcon;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView distance;

    private ViewStepInstructionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView instructionIcon, @NonNull AppCompatTextView description, @NonNull AppCompatTextView distance) {
        this.rootView = rootView;
        this.instructionIcon = instructionIcon;
        this.description = description;
        this.distance = distance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStepInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStepInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_step_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static ViewStepInstructionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.instruction_icon;
            AppCompatImageView instructionIcon = ViewBindings.findChildViewById(rootView, id);
            if (instructionIcon == null) {
                break missingId;
            }
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.distance;
            AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }
            return new ViewStepInstructionBinding((LinearLayout) rootView, instructionIcon, description, distance);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
