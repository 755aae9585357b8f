/*
 * Holds a LinearLayout root and its two MaterialButtons, filled only through the constructor.
 * There is no lookup, so the caller decides which views go into leftButton and rightButton, and
 * getRoot just returns the LinearLayout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding2 implements ViewBinding {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final LinearLayout rootView;

    public ButtonBarBinding2(LinearLayout rootView, MaterialButton leftButton, MaterialButton rightButton) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
