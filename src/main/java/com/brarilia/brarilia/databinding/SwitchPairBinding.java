/*
 * Binds a layout whose root view is itself a MaterialSwitch.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchPairBinding implements ViewBinding {
    public final MaterialSwitch rootView;
    public final MaterialSwitch secondarySwitch;

    public SwitchPairBinding(MaterialSwitch rootView, MaterialSwitch secondarySwitch) {
        this.rootView = rootView;
        this.secondarySwitch = secondarySwitch;
    }

    @NonNull
    public static SwitchPairBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException labelled rootView on null input,
        // whatever the @NonNull annotation says.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MaterialSwitch secondarySwitch = (MaterialSwitch) rootView;

        // The same switch is stored as both rootView and secondarySwitch, so both fields and
        // getRoot refer to one view; a root that is not a MaterialSwitch fails the cast above.
        return new SwitchPairBinding(secondarySwitch, secondarySwitch);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
