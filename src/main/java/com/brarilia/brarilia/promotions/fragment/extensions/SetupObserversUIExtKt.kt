/*
 * Turns each save-user-info state from the dialog's view model into changes on the promo form: a
 * loading mode, an error on one input field, a snackbar, or closing the dialog. setupObservers
 * must run once the dialog's view exists, because it observes with viewLifecycleOwner. The two
 * private helpers are exact opposites and toggle the same fields, inputs, buttons and progress
 * indicator.
 */
package com.brarilia.brarilia.promotions.fragment.extensions

import android.graphics.Color
import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.promotions.event.GuestInfoRegisteredEventProvider
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState
import com.brarilia.brarilia.widget.SnackbarBuilder

fun FirstPurchasePromotionDialog.setupObservers() {
    // Passing viewLifecycleOwner ties this observer to the view's lifecycle rather than to the
    // dialog object itself.
    viewModel.getSaveUserInfoObservable().observe(viewLifecycleOwner) { state ->
        when (state) {
            is SaveUserInfoState.Loading -> {
                showLoading()
            }
            is SaveUserInfoState.Success -> {
                // The event is posted before dismiss, so listeners learn that the guest info was
                // saved even though the dialog then closes.
                GuestInfoRegisteredEventProvider.postEvent(GuestInfoRegisteredEventProvider.InfoRegistered)
                dismiss()
            }
            is SaveUserInfoState.InvalidPhoneInput -> {
                // The error stays on the phone field until the text watcher added in
                // showFirstTimePromo clears it on the next edit.
                viewBinding?.sectionPromo?.textInputPhone?.apply {
                    this.isErrorEnabled = true
                    this.error = this@setupObservers.getString(R.string.warning_wrong_phone_number)
                }
            }
            is SaveUserInfoState.InvalidEmailInput -> {
                viewBinding?.sectionPromo?.textInputEmail?.apply {
                    this.isErrorEnabled = true
                    this.error = this@setupObservers.getString(R.string.warning_wrong_email)
                }
            }
            is SaveUserInfoState.Failure -> {
                // Of all the states, only Failure calls hideLoading, so the form becomes usable
                // again before the message appears.
                hideLoading()
                // If the dialog has no view at this point, no snackbar is shown.
                view?.let {
                    SnackbarBuilder(it).apply {
                        message = state.message
                        textColor = Color.BLACK
                        backgroundColor = Color.WHITE
                    }.build().show()
                }
            }
        }
    }
}

private fun FirstPurchasePromotionDialog.showLoading() = viewBinding?.sectionPromo?.apply {
    textInputEmail.isEnabled = false
    textInputPhone.isEnabled = false
    buttonDone.isClickable = false
    buttonCancel.isClickable = false
    // The Done label is emptied while the progress indicator is visible, and hideLoading puts back
    // R.string.title_get_this_deal.
    buttonDone.text = ""
    progressLoadingAction.visibility = View.VISIBLE
}

private fun FirstPurchasePromotionDialog.hideLoading() = viewBinding?.sectionPromo?.apply {
    textInputEmail.isEnabled = true
    textInputPhone.isEnabled = true
    buttonDone.isClickable = true
    buttonCancel.isClickable = true
    buttonDone.text = getString(R.string.title_get_this_deal)
    progressLoadingAction.visibility = View.GONE
}
