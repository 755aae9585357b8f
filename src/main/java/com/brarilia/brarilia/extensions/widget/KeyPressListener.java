/*
 * Handles key presses according to a type. Type 0 takes an EditText and a no-argument action: on
 * an Enter key-down it hides the soft keyboard, runs the action and consumes the event. Any other
 * type casts its two objects to com.stripe.hcaptcha.d and com.stripe.hcaptcha.config.c and, on a
 * Back key-down, decides the result from their fields.
 */
package com.brarilia.brarilia.extensions.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.stripe.hcaptcha.HCaptchaException;

import kotlin.jvm.functions.Function0;

public final class KeyPressListener implements View.OnKeyListener {
    public final Object first;
    public final Object second;
    public final int type;

    public KeyPressListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int type = this.type;
        // Starts true so that the early return in the Back branch consumes the press.
        boolean handled = true;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                EditText editText = (EditText) first;
                Function0 action = (Function0) second;
                // Matching only ACTION_DOWN keeps the key-up of the same press from running the
                // action a second time.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                    action.invoke();
                } else {
                    handled = false;
                }
                return handled;
            default:
                com.stripe.hcaptcha.d captchaHost = (com.stripe.hcaptcha.d) first;
                com.stripe.hcaptcha.config.c config = (com.stripe.hcaptcha.config.c) second;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // When both p and c are false, the Back press is consumed without any
                    // exception being built.
                    if (!captchaHost.p && !config.c) {
                        return handled;
                    }
                    com.google.crypto.tink.subtle.l listener = captchaHost.m;
                    if (listener != null) {
                        // Otherwise the boolean returned by m's method o, given a CHALLENGE_CLOSED
                        // exception, decides whether the press is consumed.
                        return listener.o(new HCaptchaException(com.stripe.hcaptcha.e.CHALLENGE_CLOSED, (Throwable) null));
                    }
                }
                // Other keys, key-ups and a null m all return false, which leaves the event to the
                // system.
                return false;
        }
    }
}
