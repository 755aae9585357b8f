/*
 * Moves keyboard focus across the digit fields of a code-entry screen as each one is filled, and
 * notifies the activity after every edit. One watcher is built per field, with its index fixed at
 * construction. Only afterTextChanged does work, while beforeTextChanged and onTextChanged read
 * the index and do nothing. Focus moves only when the edited text is non-blank and the expected
 * field is the focused one.
 */
package com.brarilia.brarilia.verification;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarilia.brarilia.databinding.ActivityCodeVerificationBinding;

import kotlin.text.StringsKt;

public final class VerificationCodeTextWatcher implements TextWatcher {
    // Index of the code input this watcher is attached to
    public final int inputIndex;
    public final ActivityCodeVerificationBinding binding;
    public final VerificationCodeActivity activity;

    public VerificationCodeTextWatcher(ActivityCodeVerificationBinding activityCodeVerificationBinding,
                                       VerificationCodeActivity verificationCodeActivity, int inputIndex) {
        this.inputIndex = inputIndex;
        this.binding = activityCodeVerificationBinding;
        this.activity = verificationCodeActivity;
    }

    private final void handleInputOne(int start, int before, int count, CharSequence text) {
    }

    private final void handleInputTwo(int start, int before, int count, CharSequence text) {
    }

    private final void handleInputThree(int start, int before, int count, CharSequence text) {
    }

    private final void handleInputFour(int start, int before, int count, CharSequence text) {
    }

    private final void handleInputFive(int start, int before, int count, CharSequence text) {
    }

    private final void handleInputSix(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Moves focus to the next code input once the current one is filled
        switch (inputIndex) {
            case 0:
                // isBlank treats whitespace-only text as empty, and String.valueOf turns a null
                // Editable into the text "null", which is not blank.
                if (!StringsKt.isBlank(String.valueOf(editable))) {
                    ActivityCodeVerificationBinding binding = this.binding;
                    // Checking focus keeps a value landing in an unfocused field from pulling
                    // focus away from where the user is typing.
                    if (binding.textInputFirstNumber.isFocused()) {
                        binding.textInputSecondNumber.requestFocus();
                    }
                }
                // The activity is notified on every change, blank or not, so clearing a digit is
                // reported as well.
                VerificationCodeActivity.onCodeInputChanged(activity);
                return;
            case 1:
                if (!StringsKt.isBlank(String.valueOf(editable))) {
                    ActivityCodeVerificationBinding binding = this.binding;
                    if (binding.textInputSecondNumber.isFocused()) {
                        binding.textInputThirdNumber.requestFocus();
                    }
                }
                VerificationCodeActivity.onCodeInputChanged(activity);
                return;
            // Every index other than 0 or 1 lands here and tests the third field's focus, so index
            // 2 moves focus from the third field to the fourth. For a watcher with a higher index,
            // focus moves only if the third field happens to hold it.
            default:
                if (!StringsKt.isBlank(String.valueOf(editable))) {
                    ActivityCodeVerificationBinding binding = this.binding;
                    if (binding.textInputThirdNumber.isFocused()) {
                        binding.textInputFourthNumber.requestFocus();
                    }
                }
                VerificationCodeActivity.onCodeInputChanged(activity);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.inputIndex;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.inputIndex;
    }
}
