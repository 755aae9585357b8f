package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/** Binding for view_expandable_drag: the root and the views its screen uses, each required. */
public final class ViewExpandableDragBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout expandableRoot;

    @NonNull
    public final LinearLayout stepsContent;

    @NonNull
    public final View dragHandle;

    @NonNull
    public final MaterialButton button;

    private ViewExpandableDragBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout expandableRoot, @NonNull LinearLayout stepsContent, @NonNull View dragHandle, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.expandableRoot = expandableRoot;
        this.stepsContent = stepsContent;
        this.dragHandle = dragHandle;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpandableDragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpandableDragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_expandable_drag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static ViewExpandableDragBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expandable_root;
            LinearLayout expandableRoot = ViewBindings.findChildViewById(rootView, id);
            if (expandableRoot == null) {
                break missingId;
            }
            id = R.id.steps_content;
            LinearLayout stepsContent = ViewBindings.findChildViewById(rootView, id);
            if (stepsContent == null) {
                break missingId;
            }
            id = R.id.drag_handle;
            View dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ViewExpandableDragBinding((ConstraintLayout) rootView, expandableRoot, stepsContent, dragHandle, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
