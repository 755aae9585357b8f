/*
 * A non-cancelable dialog that shows two savings strings from its arguments and lets the user
 * skip, cancel or link a bank account through Plaid. Tapping the add button asks the view model
 * for a link token. On success the linkTokenState observer opens the Plaid link screen, and its
 * callback sends the account and public token back to the view model. The linkBankAccountState
 * observer then dismisses the dialog on success or shows a toast on failure. Both observers use
 * showLoadingState and hideLoadingState, and the observers need viewLifecycleOwner, so
 * setupObservers must run after the view is created.
 */
package com.brarilia.brarilia.checkout.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.viewmodel.SaveWithBankAccountViewModel
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.DialogSaveWithBankAccountBinding
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkTokenLoadState
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkedBankAccountState
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.plaid.PlaidDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel

class SaveWithBankAccountDialog : PlaidDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every viewBinding?.run block does
     * nothing outside that window.
     */
    private var viewBinding: DialogSaveWithBankAccountBinding? = null
    internal val viewModel: SaveWithBankAccountViewModel by viewModel()

    private val savings: String?
        get() = arguments?.getString(SAVINGS)

    private val bankAccountSavings: String?
        get() = arguments?.getString(BANK_ACCOUNT_SAVINGS)

    /**
     * Defaults to false when the arguments bundle is missing.
     */
    private val isInformative: Boolean
        get() = arguments?.getBoolean(INFORMATIVE) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog; only the buttons or a
        // successful link dismiss it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Makes the window background transparent, so only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        DialogSaveWithBankAccountBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }

        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun setupActions() {
        viewBinding?.run {
            // Each text view keeps its layout text when its argument is absent.
            savings?.let {
                textSavings.text = it
            }
            bankAccountSavings?.let {
                textBankAccountSavings.text = it
            }

            buttonSkip.setDebouncedVibratedClickListener {
                dismiss()
            }

            // Unlike skip, cancel also reports skipAddAccount to the view model before dismissing.
            buttonCancel.setDebouncedVibratedClickListener {
                viewModel.skipAddAccount()
                dismiss()
            }

            // In informative mode the add button is relabelled and only dismisses, so no link
            // token is ever requested from this dialog.
            if (isInformative) {
                buttonAddBankAccount.text = getString(R.string.title_got_it)
                buttonAddBankAccount.setDebouncedVibratedClickListener {
                    dismiss()
                }
            } else {
                buttonAddBankAccount.setDebouncedVibratedClickListener {
                    viewModel.loadLinkToken()
                }
            }
        }
    }

    fun setupObservers() {
        // Bound to viewLifecycleOwner, so updates stop after onDestroyView, matching the point
        // where viewBinding becomes null.
        viewModel.linkTokenState.observe(viewLifecycleOwner) {
            when(it) {
                is LinkTokenLoadState.Loading -> showLoadingState()
                is LinkTokenLoadState.Success -> {
                    hideLoadingState()
                    // The Plaid callback links the account only when publicToken and accountId are
                    // both non-blank; institutionId is passed through unchecked, and any other
                    // case shows the linking error toast.
                    showPlaidLinkAccountScreen(it.token, { accountId, publicToken, institutionId ->
                        // Connect with Plaid success
                        if (!publicToken.isNullOrBlank() && !accountId.isNullOrBlank()) {
                            viewModel.linkBankAccount(accountId, publicToken, institutionId)
                        } else {
                            showToast(getString(R.string.title_linking_bank_account_error))
                        }
                    })
                }
                is LinkTokenLoadState.Failure -> {
                    hideLoadingState()
                    showToast(it.message)
                }
                else -> { /* ignore */ }
            }
        }

        viewModel.linkBankAccountState.observe(viewLifecycleOwner) {
            when(it) {
                is LinkedBankAccountState.Loading -> showLoadingState()
                is LinkedBankAccountState.Success -> {
                    hideLoadingState()
                    showToast(getString(R.string.title_bank_account_linked))
                    // Dismisses only after a successful link; on failure the dialog stays open
                    // with its buttons re-enabled so the user can retry.
                    dismiss()
                }
                is LinkedBankAccountState.Failure -> {
                    hideLoadingState()
                    // Falls back to the generic error text when the failure carries no message.
                    showToast(it.message ?: getString(R.string.title_something_went_wrong))
                }
                else -> { /* ignore */ }
            }
        }
    }

    /**
     * Blanks the add button's label so the progress indicator shows in its place, and makes all
     * three buttons unclickable while a request is running.
     */
    internal fun showLoadingState() {
        viewBinding?.run {
            buttonAddBankAccount.text = ""
            buttonSkip.isClickable = false
            buttonCancel.isClickable = false
            buttonAddBankAccount.isClickable = false
            progressAction.visibility = View.VISIBLE
        }
    }

    internal fun hideLoadingState() {
        viewBinding?.run {
            // Always restores the add-bank-account label rather than the one chosen in
            // setupActions; the two differ only in informative mode, where no request is started.
            buttonAddBankAccount.text = getString(R.string.title_add_bank_account)
            buttonSkip.isClickable = true
            buttonCancel.isClickable = true
            buttonAddBankAccount.isClickable = true
            progressAction.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "SaveWithBankAccountDialog"
        private const val SAVINGS = "savings"
        private const val BANK_ACCOUNT_SAVINGS = "bank_account_savings"
        private const val INFORMATIVE = "informative"

        /**
         * Creates a new [SaveWithBankAccountDialog] instance with the provided
         * [savings] and [bankAccountSavings] in string format. We also include in
         * [informative] param to indicate if the dialog is informative or not.
         */
        fun newInstance(savings: String, bankAccountSavings: String, informative: Boolean) =
            SaveWithBankAccountDialog().apply {
                // Values are stored in the fragment's arguments, which survive recreation, so the
                // getters above read them from the bundle each time.
                arguments = bundleOf(
                    SAVINGS to savings,
                    BANK_ACCOUNT_SAVINGS to bankAccountSavings,
                    INFORMATIVE to informative
                )
            }
    }
}
