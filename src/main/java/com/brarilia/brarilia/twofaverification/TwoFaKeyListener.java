/*
 * Handles key events for the four one-digit code boxes of the verification screen and, in its
 * default branch, for a StripeEditText. Variants 0 to 7 cast target to
 * ActivityCodeVerificationBinding, and any other variant casts it to StripeEditText, so a target
 * of the other type fails with ClassCastException on the first key event. In the box variants,
 * delete on a blank box moves focus back to the previous box, and delete on a filled box clears
 * it.
 */
package com.brarilia.brarilia.twofaverification;

import android.view.KeyEvent;
import android.view.View;

import com.brarilia.brarilia.databinding.ActivityCodeVerificationBinding;
import com.stripe.android.view.StripeEditText;
import com.stripe.android.view.e1;

import kotlin.text.StringsKt;

public final class TwoFaKeyListener implements View.OnKeyListener {
    public final int variant;
    public final Object target;
    /**
     * Target is kept as Object because its type depends on the variant; it must match the type
     * onKey casts it to.
     */
    public TwoFaKeyListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Variants 0 and 7 handle the fourth box, 2 and 5 the
     * second, 3 and 6 the third, and 1 and 4 the first. Every branch returns false, so the event
     * is not consumed and the field still applies its own key handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.variant) {
            case 0:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    // No action check is made, so this runs on both key-down and key-up. One
                    // delete press on a filled fourth box clears it on key-down, then finds it
                    // blank on key-up and moves focus to the third box.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // String.valueOf turns a null text into "null", which is not blank, so a
                        // null text is treated as filled and cleared.
                        if (StringsKt.isBlank(String.valueOf(binding.textInputFourthNumber.getText()))) {
                            binding.textInputThirdNumber.requestFocus();
                        } else {
                            binding.textInputFourthNumber.setText(null);
                        }
                    }
                    return false;
                }
            case 1:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    // Clears the first box on every key event, whatever the key code or action,
                    // because this branch checks neither.
                    binding.textInputFirstNumber.setText(null);
                    return false;
                }
            // Same delete handling as variant 0, one box earlier: a blank second box sends focus
            // to the first, and a filled one is cleared.
            case 2:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (StringsKt.isBlank(String.valueOf(binding.textInputSecondNumber.getText()))) {
                            binding.textInputFirstNumber.requestFocus();
                        } else {
                            binding.textInputSecondNumber.setText(null);
                        }
                    }
                    return false;
                }
            // Third-box version: a blank third box sends focus to the second, and a filled one is
            // cleared.
            case 3:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (StringsKt.isBlank(String.valueOf(binding.textInputThirdNumber.getText()))) {
                            binding.textInputSecondNumber.requestFocus();
                        } else {
                            binding.textInputThirdNumber.setText(null);
                        }
                    }
                    return false;
                }
            // Identical to variant 1: any key event empties the first box.
            case 4:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    binding.textInputFirstNumber.setText(null);
                    return false;
                }
            // Same as variant 2, for the second box.
            case 5:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (StringsKt.isBlank(String.valueOf(binding.textInputSecondNumber.getText()))) {
                            binding.textInputFirstNumber.requestFocus();
                        } else {
                            binding.textInputSecondNumber.setText(null);
                        }
                    }
                    return false;
                }
            // Same as variant 3, for the third box.
            case 6:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (StringsKt.isBlank(String.valueOf(binding.textInputThirdNumber.getText()))) {
                            binding.textInputSecondNumber.requestFocus();
                        } else {
                            binding.textInputThirdNumber.setText(null);
                        }
                    }
                    return false;
                }
            // Same as variant 0, for the fourth box.
            case 7:
                {
                    ActivityCodeVerificationBinding binding = (ActivityCodeVerificationBinding) this.target;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (StringsKt.isBlank(String.valueOf(binding.textInputFourthNumber.getText()))) {
                            binding.textInputThirdNumber.requestFocus();
                        } else {
                            binding.textInputFourthNumber.setText(null);
                        }
                    }
                    return false;
                }
            // Only key-down is handled. Field h records whether the last key-down was
            // delete. The listener in j is notified only for a delete on an already empty field,
            // and only if the listener is set.
            default:
                {
                    StripeEditText text = (StripeEditText) this.target;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        boolean isDelete;
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete = true;
                        } else {
                            isDelete = false;
                        }
                        text.h = isDelete;
                        // For example, delete pressed on an empty field notifies the listener,
                        // while delete on a field holding "42" only records the delete flag and
                        // lets the field remove the character itself.
                        if (isDelete && text.length() == 0) {
                            e1 listener = text.j;
                            if (listener != null) {
                                ((com.nimbusds.jose.crypto.impl.c) listener).n();
                            }
                        }
                    }
                    return false;
                }
        }
    }
}
