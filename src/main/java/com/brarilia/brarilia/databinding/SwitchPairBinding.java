package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * The root is itself a MaterialSwitch, so getRoot returns a switch, not a container.
 */
public final class SwitchPairBinding implements ViewBinding {
    public final MaterialSwitch rootView;
    public final MaterialSwitch secondarySwitch;

    public SwitchPairBinding(MaterialSwitch rootView, MaterialSwitch secondarySwitch) {
        this.rootView = rootView;
        this.secondarySwitch = secondarySwitch;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
