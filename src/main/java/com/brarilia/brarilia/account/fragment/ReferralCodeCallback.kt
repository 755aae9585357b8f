/*
 * Holds three function objects that ReferralCodeDialog registers as LiveData observers. Each one
 * keeps the dialog and works directly on its internal viewBinding, analyticsLogger or dismiss.
 * They are attached with the dialog's viewLifecycleOwner, so they only run while the binding they
 * touch exists. One fills in the referral code, one dismisses, and one follows the save state
 * through loading, message and done.
 */
package com.brarilia.brarilia.account.fragment

import android.view.View
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.R
import androidx.core.widget.doAfterTextChanged
import com.brarilia.brarilia.account.viewmodel.state.InfoMessageState
import com.brarilia.brarilia.account.viewmodel.state.ReferralSavedState
import com.brarilia.brarilia.account.viewmodel.state.ReferralSavingState
import com.brarilia.brarilia.analytics.SaveReferralCode
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class ReferralCodeCallback(private val dialog: ReferralCodeDialog) : (String) -> Unit {
    override fun invoke(code: String) {
        with(dialog) {
            // The field is filled and the skip button relabelled only when u.S accepts the code.
            // The error-clearing listener below is added in every case.
            if (u.S(code)) {
                with(viewBinding) {
                    val skipButton = buttonNoReferralCode
                    textInputReferralCode.editText?.setText(code)
                    skipButton.setText(R.string.action_skip_code)
                    // Replaces the handler set in onViewCreated. Both handlers just dismiss.
                    skipButton.setThrottledClick {
                        dismiss()
                    }
                }
            }

            // Typing clears any error on the input layout. A new listener is added on each
            // emission of referralCode.
            viewBinding.textInputReferralCode.editText?.doAfterTextChanged {
                viewBinding.textInputReferralCode.error = null
            }
        }

    }
}

class ReferralErrorCallback(private val dialog: ReferralCodeDialog) : (Boolean) -> Unit {
    override fun invoke(showError: Boolean) {
        with(dialog) {
            dismiss()

        }

    }
}

class ReferralSaveStatusCallback(private val dialog: ReferralCodeDialog) : (Any) -> Unit {
    override fun invoke(saveState: Any) {
        // There is no else branch, so values matching none of the three cases are ignored.
        when (saveState) {
            is InfoMessageState -> {
                with(dialog.viewBinding) {
                    // Hides the loading overlay that ReferralSavingState showed, before the
                    // message is handed on.
                    sectionLoading.root.visibility = View.GONE
                    androidx.media3.common.audio.c.T(this, saveState.message)
                }
            }
            ReferralSavingState -> {
                // The overlay stays visible until an InfoMessageState hides it or
                // ReferralSavedState dismisses the dialog.
                dialog.viewBinding.sectionLoading.root.visibility = View.VISIBLE
            }
            ReferralSavedState -> {
                // The event is tracked before dismiss, while the dialog is still attached.
                dialog.analyticsLogger.track(SaveReferralCode.saveReferralCode)
                dialog.dismiss()
            }
        }
    }
}
