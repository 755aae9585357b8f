/*
 * Pairs a LinearLayoutCompat root with one MaterialButton as a ViewBinding, exposing the button
 * through a field and the layout through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonBinding2 implements ViewBinding {

    public final LinearLayoutCompat root;

    public final MaterialButton button;

    public LinearButtonBinding2(
        LinearLayoutCompat root,
        MaterialButton button)
    {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
