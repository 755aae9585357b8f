/*
 * Reacts to text edits after they happen, according to a type; the before-change and on-change
 * callbacks are empty. Type 0 forwards the new text to a one-argument function, but only while the
 * host EditText has focus, so text set on an unfocused field is not reported. Any other type
 * clears the phone error on a RequestVerificationCodeActivity, then enables or disables the next
 * button from com.facebook.appevents.iap.u.N applied to the text.
 */
package com.brarilia.brarilia.extensions.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.brarilia.brarilia.databinding.ActivityPhoneNumberFormBinding;
import com.brarilia.brarilia.verification.RequestVerificationCodeActivity;
import com.brarilia.brarilia.verification.VerificationScreenConfig;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
    public final KeyEvent.Callback host;
    public final Object target;
    public final int type;

    public TextChangeWatcher(KeyEvent.Callback host, Object target, int type) {
        this.type = type;
        this.host = host;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                if (((EditText) this.host).isFocused()) {
                    ((Function1) this.target).invoke(editable != null ? editable.toString() : null);
                }
                return;
            default:
                RequestVerificationCodeActivity requestVerificationCodeActivity = (RequestVerificationCodeActivity) this.host;
                VerificationScreenConfig verificationScreenConfig = RequestVerificationCodeActivity.Companion;
                requestVerificationCodeActivity.clearPhoneError();
                ((ActivityPhoneNumberFormBinding) this.target).buttonNext.setEnabled(com.facebook.appevents.iap.u.N(String.valueOf(editable)));
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
