/*
 * Full-screen confirmation shown when the user tries to cancel a checkout. It can show a saving
 * amount passed in the launching intent, in bold inside a warning string. Its two buttons only set
 * a result code and finish, so the caller decides what staying or leaving means.
 */
package com.brarilia.brarilia.checkout

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.extensions.changeStatusBarColor

class ConfirmCheckoutCancellationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(ContextCompat.getColor(this, R.color.statusDialogBar))
        setContentView(R.layout.activity_confirm_checkout_cancellation)

        showSavingAmount()
        setupActions()
    }

    private fun setupActions() {
        // Staying returns RESULT_OK, while leaving returns RESULT_CANCELED.
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.buttonStay).setDebouncedClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        ActivityCompat.requireViewById<MaterialButton>(this, R.id.buttonLeave).setDebouncedClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun showSavingAmount() {
        // With no extra or a null string under SAVING_AMOUNT_TAG, the message keeps whatever text
        // the layout gives it. Otherwise the amount is wrapped in bold tags and then parsed as
        // legacy HTML.
        intent?.extras?.getString(SAVING_AMOUNT_TAG)?.let { savingAmount ->
            ActivityCompat.requireViewById<AppCompatTextView>(this, R.id.textCancellationMessage).text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.title_cancel_reservation_warning, "<b>$savingAmount</b>"
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }

    companion object {
        /**
         * Extra key the launching screen must use for the saving amount string.
         */
        const val SAVING_AMOUNT_TAG = "saving-amount"
    }
}
