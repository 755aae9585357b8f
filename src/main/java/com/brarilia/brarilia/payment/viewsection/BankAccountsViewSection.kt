/*
 * Drives the bank-account part of the payment methods screen for PaymentManagerActivity, reaching
 * into its view binding, view model, fragment manager and shared linkBankAccountOption field.
 * setup must run first. It attaches the lazily built adapter to the list, routes each adapter
 * action to a dialog or a Plaid link token request, wires the direct-debit button, and makes the
 * tail of the change-payment-method message a tappable support call. After that the activity
 * toggles the list and the link button through the show and hide methods.
 */
package com.brarilia.brarilia.payment.viewsection

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.adapter.PaymentMethodsAdapter
import com.brarilia.brarilia.payment.adapter.action.BankAccountActions
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel
import com.brarilia.brarilia.payment.fragment.EditBankAccountOptionsDialogFragment
import com.brarilia.brarilia.payment.fragment.MakePrimaryPaymentMethodDialog
import com.brarilia.brarilia.payment.model.LinkBankAccountOption
import com.brarilia.brarilia.settings.delegate.MakeCallExt

class BankAccountsViewSection(private val activity: PaymentManagerActivity) {

    /**
     * Built on first use, so the list and the show and hide methods all share one instance once
     * setupSectionActions has attached it.
     */
    private val bankAccountsAdapter by lazy {
        PaymentMethodsAdapter()
    }

    /**
     * The two calls touch different views, but both must finish before showBankAccounts so that
     * items land in an adapter already attached to the list.
     */
    fun setup() {
        setupPaymentMethodWarningMessage()
        setupSectionActions()
    }

    /**
     * An empty accounts list still makes the list visible with no rows; only hideList hides it.
     */
    fun showBankAccounts(accounts: List<PaymentMethodItemModel.BankAccount>) {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        val listBankAccount = sectionPaymentMethods.listBankAccount

        listBankAccount.isVisible = true
        bankAccountsAdapter.showContent(accounts)
    }

    /**
     * Clears the adapter as well as hiding the list, so no old rows stay in it while it is hidden.
     */
    fun hideList() {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        val listBankAccount = sectionPaymentMethods.listBankAccount

        listBankAccount.isVisible = false
        bankAccountsAdapter.clear()
    }

    fun showLinkAccountButton() {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        sectionPaymentMethods.buttonSetupDirectDebit.isVisible = true
    }

    fun hideLinkAccountButton() {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        sectionPaymentMethods.buttonSetupDirectDebit.isVisible = false
    }

    private fun setupSectionActions() {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        val listBankAccount = sectionPaymentMethods.listBankAccount
        listBankAccount.adapter = bankAccountsAdapter
        listBankAccount.layoutManager = LinearLayoutManager(listBankAccount.context)
        // Each action leads either to a dialog or to a LinkBankAccountOption. The three linking
        // cases store that option on the activity before asking the view model for a token for the
        // action's account id.
        bankAccountsAdapter.bankAccountActions = { action ->
            when (action) {
                is BankAccountActions.Edit -> {
                    val bottomDialog = EditBankAccountOptionsDialogFragment()
                    // The account id reaches the dialog only through its arguments Bundle, so the
                    // dialog has to read it under the same bank_account_id key.
                    bottomDialog.arguments = Bundle().apply {
                        putString("bank_account_id", action.bankAccountId)
                    }
                    bottomDialog.show(activity.supportFragmentManager, EditBankAccountOptionsDialogFragment.TAG)
                }
                is BankAccountActions.Verify -> {
                    // Verify reuses the Reconnect option but carries the account id and isSameDay,
                    // whereas plain Reconnect below is built with no arguments.
                    activity.linkBankAccountOption = LinkBankAccountOption.Reconnect(
                        action.bankAccountId,
                        action.isSameDay
                    )

                    activity.viewModel.refreshPlaidLinkToken(action.bankAccountId)
                }
                is BankAccountActions.Reconnect -> {
                    activity.linkBankAccountOption = LinkBankAccountOption.Reconnect()

                    activity.viewModel.refreshPlaidLinkToken(action.bankAccountId)
                }
                is BankAccountActions.Retry -> {
                    // Retry records Save, the same option as a fresh link, while still refreshing
                    // the token for the existing account id.
                    activity.linkBankAccountOption = LinkBankAccountOption.Save

                    activity.viewModel.refreshPlaidLinkToken(action.bankAccountId)
                }
                is BankAccountActions.SetPrimary -> {
                    // The credit card section shows this dialog under the same
                    // MakePrimaryPaymentMethod tag.
                    val dialog = MakePrimaryPaymentMethodDialog.newInstance(action.card.account)
                    dialog.show(activity.supportFragmentManager, "MakePrimaryPaymentMethod")
                }
            }
        }

        val buttonSetupDirectDebit = sectionPaymentMethods.buttonSetupDirectDebit
        // The click logs the setup event, records Save and requests a new token with no account
        // id, unlike the refresh calls above, which target an existing account.
        buttonSetupDirectDebit.setDebouncedVibratedClickListener {
            val from = AnalyticEvent.ChooseToSetupDirectDebit.From.PaymentManager
            activity.eventsManager.registerEvent(AnalyticEvent.ChooseToSetupDirectDebit(from))

            activity.linkBankAccountOption = LinkBankAccountOption.Save

            activity.viewModel.generatePlaidLinkToken()
        }
    }

    private fun setupPaymentMethodWarningMessage() {
        val textChangePaymentMethod = activity.viewBinding.textChangePaymentMethod

        val originalText = textChangePaymentMethod.context.getString(R.string.description_change_payment_method)
        val spannableString = SpannableStringBuilder(originalText)

        // The trailing part of the message is styled as a link that calls support
        val startIndex = originalText.length - 13
        // The span covers the 12 characters ending one before the last, so the final character
        // stays plain. For example, a 40-character string gives start 27 and end 39. The string
        // must hold at least 13 characters, or setSpan throws IndexOutOfBoundsException.
        val endIndex = originalText.length - 1

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textChangePaymentMethod.context,
                    R.color.colorPrimary
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Uses the same range as the styling spans, so the tap target matches the bold colored
        // text.
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                // Passes the support number string from resources. The lambda given to perform
                // shows the telephony error string as a toast.
                MakeCallExt.perform(
                    widget.context,
                    textChangePaymentMethod.context.getString(R.string.title_support_phone)
                ) {
                    val message = textChangePaymentMethod.context.getString(R.string.error_telephony_service)
                    activity.showToast(message)
                }
            }

            // Left empty, without calling super, so ClickableSpan's default link color and
            // underline are not applied and the bold and colorPrimary spans decide the look.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        textChangePaymentMethod.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textChangePaymentMethod.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tint the TextView would otherwise paint over the span
        // when it is tapped.
        textChangePaymentMethod.highlightColor = Color.TRANSPARENT
    }
}
