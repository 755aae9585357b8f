/*
 * Holds a ConstraintLayout root with a CheckBox and a text label supplied through the constructor.
 * It does no lookup, so callers must pass views from that same root, which getRoot then returns.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckboxRowBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final AppCompatTextView label;
    public final ConstraintLayout rootView;

    public CheckboxRowBinding(ConstraintLayout rootView, CheckBox checkBox, AppCompatTextView label) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
