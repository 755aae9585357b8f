/*
 * Collects a ScrollView form's close button, submit and cancel buttons, a checkbox with clickable
 * text, email and password TextInputLayouts and a message text into one ViewBinding whose getRoot
 * returns the ScrollView.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.widget.CheckboxWithClickableTextView;

public final class ScrollFormBinding implements ViewBinding {

    public final ScrollView root;

    public final AppCompatImageButton closeButton;

    public final MaterialButton submitButton;

    public final MaterialButton cancelButton;

    public final CheckboxWithClickableTextView checkbox;

    /**
     * The email and password fields are reached through their TextInputLayout wrappers, which also
     * carry error and hint text.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final AppCompatTextView messageText;

    /**
     * Stores the eight references exactly as passed; the two MaterialButtons share a type and so
     * do the two TextInputLayouts, so swapping either pair compiles without complaint.
     */
    public ScrollFormBinding(
        ScrollView root,
        AppCompatImageButton closeButton,
        MaterialButton submitButton,
        MaterialButton cancelButton,
        CheckboxWithClickableTextView checkbox,
        TextInputLayout emailLayout,
        TextInputLayout passwordLayout,
        AppCompatTextView messageText)
    {
        this.root = root;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.checkbox = checkbox;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
