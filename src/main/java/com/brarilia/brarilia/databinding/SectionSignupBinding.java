package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The guest's sign-up and log-in buttons in the header.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 */
public final class SectionSignupBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonLogin;
    public final MaterialButton buttonSignUp;

    public SectionSignupBinding(ConstraintLayout rootView, MaterialButton buttonLogin, MaterialButton buttonSignUp) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.buttonSignUp = buttonSignUp;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
