/*
 * Holds a ConstraintLayout root with primary and secondary MaterialButtons, supplied to the
 * constructor in that order. It does no lookup, and getRoot hands back the root so the footer can
 * be attached wherever a ViewBinding root is expected.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwoButtonFooterBinding implements ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout rootView;

    public TwoButtonFooterBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
