package com.brarilia.brarilia.twofaverification;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.extensions.ActivityExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles user actions from the 2FA verification UI, including canceling, retrying, and submitting a code.
 */
public final class TwoFaActionHandler implements Function0 {
    public TwoFaActionHandler(TwoFaVerificationCodeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
    /**
     * Variant 0 cancels; 1 opens support; 2 and 3 resend the code with false and true
     * respectively. Every value from 4 upward submits the code.
     */
    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // RESULT_CANCELED is set before finish so that the caller receives it. The
                    // coroutine is then launched on the view model's scope, not on the finishing
                    // activity.
                    this.activity.setResult(Activity.RESULT_CANCELED);
                    this.activity.finish();
                    TwoFaViewModel viewModel = this.activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.cleanForFailure(continuation));
                    return Unit.INSTANCE;
                }
            case 1:
                ActivityExtensionsKt.openSupport(this.activity);
                return Unit.INSTANCE;
            case 2:
                this.activity.getViewModel().resendCode(false);
                return Unit.INSTANCE;
            case 3:
                this.activity.getViewModel().resendCode(true);
                return Unit.INSTANCE;
            default:
                this.activity.submitCode();
                return Unit.INSTANCE;
        }
    }
    public final int variant;
    public final TwoFaVerificationCodeActivity activity;
}
