/*
 * Advances focus through the four one-digit code boxes and asks the activity to submit after every
 * edit. Variant 0 acts for the first box, 1 for the second and any other value for the third. When
 * that box holds non-blank text and has focus, focus moves to the next box. submitCode runs after
 * every change, including one that empties the box.
 */
package com.brarilia.brarilia.twofaverification;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarilia.brarilia.databinding.ActivityCodeVerificationBinding;

import kotlin.text.StringsKt;

public final class OtpDigitTextWatcher implements TextWatcher {
    public OtpDigitTextWatcher(ActivityCodeVerificationBinding binding, TwoFaVerificationCodeActivity activity, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.variant) {
            case 0:
                // Requiring focus keeps text that is set while another box is focused from pulling
                // focus forward.
                if (!StringsKt.isBlank(String.valueOf(s)) && this.binding.textInputFirstNumber.isFocused()) {
                    this.binding.textInputSecondNumber.requestFocus();
                }
                this.activity.submitCode();
                return;
            case 1:
                if (!StringsKt.isBlank(String.valueOf(s)) && this.binding.textInputSecondNumber.isFocused()) {
                    this.binding.textInputThirdNumber.requestFocus();
                }
                this.activity.submitCode();
                return;
            default:
                if (!StringsKt.isBlank(String.valueOf(s)) && this.binding.textInputThirdNumber.isFocused()) {
                    this.binding.textInputFourthNumber.requestFocus();
                }
                this.activity.submitCode();
                return;
        }
    }
    public final int variant;
    public final ActivityCodeVerificationBinding binding;
    public final TwoFaVerificationCodeActivity activity;
}
