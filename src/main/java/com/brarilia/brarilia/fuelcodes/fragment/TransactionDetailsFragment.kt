/*
 * Renders one transaction, read from the fragment arguments, into one of two layout sections, and
 * reacts to truck stop lookup and receipt generation results from the view model. The transaction
 * is re-read from the argument bundle each time it is shown, either on view creation or after
 * showTransactionInfo replaces it. A payment-type check on the entity picks which section is
 * filled while the other is hidden. Button clicks forward to the view model, and two observers
 * tied to the view lifecycle toggle the shared loading indicator and show a toast, a dialog or
 * truck stop details.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BackActionNavigation
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.FragmentTransactionDetailBinding
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionDetailsViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.state.GenerateReceiptState
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.truckstop.action.ShowTruckStopDetailsAction
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopSearchState
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Shows one transaction, either in the Brarilia Pay section or in the other details section, and
 * offers truck stop lookup and an emailed receipt.
 */
class TransactionDetailsFragment : Fragment(), BackActionNavigation {

  /**
   * Callback supplied by the host through setActions; both the back button and onBackPressed route
   * closing through it.
   */
  interface Actions {
    fun closeTransactionDetails()
  }

  companion object {
    /**
     * Argument key for the parcelable transaction, written by showTransactionInfo and read by
     * getTransactionFromParams.
     */
    const val TRANSACTION = "transaction"
  }

  /**
   * Non-null only between onCreateView and onDestroyView, so every view access goes through a safe
   * call and does nothing outside that window.
   */
  private var viewBinding: FragmentTransactionDetailBinding? = null
  private val viewModel: TransactionDetailsViewModel by viewModel()
  /**
   * Stays null until setActions is called, and close requests are dropped while it is null.
   */
  private var actions: Actions? = null

  fun setActions(actions: Actions) {
    this.actions = actions
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentTransactionDetailBinding.inflate(inflater, container, false)
    viewBinding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView has set the binding, which the display code needs to fill any views.
    showTransactionFromParams()
    setupActions()
    setupObservers()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    viewBinding = null
  }

  /**
   * Reuses the existing arguments bundle, so other keys are kept. If this is called before the
   * view exists, nothing is drawn yet, but onViewCreated later reads the same argument and shows
   * it.
   */
  fun showTransactionInfo(transaction: TransactionUiModel) {
    val params = arguments ?: Bundle()
    params.putParcelable(TRANSACTION, transaction)
    arguments = params
    showTransactionFromParams()
  }

  private fun setupActions() {
    viewBinding?.apply {
      buttonBack.setDebouncedVibratedClickListener { actions?.closeTransactionDetails() }
    }
  }

  /**
   * Does nothing when the arguments hold no transaction.
   */
  private fun showTransactionFromParams() {
    val transaction = getTransactionFromParams()
    if (transaction != null) {
      viewBinding?.apply {
        if (transaction.entity.isBrariliaPay()) {
          showBrariliaTransactionDetails(this, transaction)
        } else {
          showOldTransactionDetails(this, transaction)
        }
        // Resets the scroll to the top, so a newly shown transaction does not open at the previous
        // scroll offset.
        scrollContent.scrollTo(0, 0)
      }
    }
  }

  private fun showOldTransactionDetails(
    binding: FragmentTransactionDetailBinding,
    transaction: TransactionUiModel
  ) {
    binding.sectionOldTransactionDetails.apply {
      textTruckStopName.text = transaction.truckStopName
      // A null, empty or whitespace-only state hides both the location icon and its text.
      if (transaction.truckStopState.isNullOrBlank().not()) {
        textLocation.text = transaction.truckStopState
        imageLocation.isVisible = true
        textLocation.isVisible = true
      } else {
        imageLocation.isVisible = false
        textLocation.isVisible = false
      }
    }
    binding.sectionOldTransactionDetails.buttonViewCode.setDebouncedVibratedClickListener {}
    binding.sectionOldTransactionDetails.buttonViewTruckStop.setDebouncedVibratedClickListener {
      viewModel.searchTruckStop(transaction.truckStopId)
    }
    // The listener is replaced on every display, so the clicks always use the transaction most
    // recently shown.
    binding.sectionOldTransactionDetails.buttonSendReceipt.setDebouncedVibratedClickListener {
      viewModel.generateReceipt(transaction)
    }

    // Hides the other section so that only one section is visible at a time.
    binding.sectionBrariliaTransactionDetails.root.isVisible = false
    binding.sectionOldTransactionDetails.root.isVisible = true
  }

  private fun showBrariliaTransactionDetails(
    binding: FragmentTransactionDetailBinding,
    transaction: TransactionUiModel
  ) {
    binding.sectionBrariliaTransactionDetails.apply {
      textTruckStopName.text = transaction.truckStopName
      if (transaction.truckStopState.isNullOrBlank().not()) {
        textLocation.text = transaction.truckStopState
        imageLocation.isVisible = true
        textLocation.isVisible = true
      } else {
        imageLocation.isVisible = false
        textLocation.isVisible = false
      }
      textDate.text = transaction.createdAtHumanFormat
      textTransactionId.text = transaction.transactionId
      textGallons.text = transaction.redeemedGallons
      // When credits are missing or blank, both the credits title and the credits value are
      // hidden.
      if (transaction.creditsApplied.isNullOrBlank().not()) {
        textCredits.text = getString(R.string.title_discount_price, transaction.creditsApplied)
        textCreditsAppliedTitle.isVisible = true
        textCredits.isVisible = true
      } else {
        textCreditsAppliedTitle.isVisible = false
        textCredits.isVisible = false
      }
      textSubtotal.text = transaction.subtotal
      textTotal.text = transaction.totalForDriver
      // Credit card and bank account payments both reuse the card section, with a different brand
      // text, number and icon. For any other payment type, the total title is shown instead.
      when (val payment = transaction.paymentMethod) {
        is PaymentMethodUiModel.CreditCard -> {
          sectionCreditCard.apply {
            textCreditCardBrand.text = getString(payment.brand.membershipName)
            textCreditCardNumber.text = getString(
              R.string.holder_credit_card_number,
              payment.number
            )
            imageCreditCard.background = ContextCompat.getDrawable(
              binding.root.context,
              payment.brand.icon
            )
          }
          textTotalTitle.isVisible = false
          sectionCreditCard.root.isVisible = true
        }

        is PaymentMethodUiModel.BankAccount -> {
          sectionCreditCard.apply {
            textCreditCardBrand.text = getString(R.string.title_direct_debit)
            textCreditCardNumber.text = payment.getAccountInfo(binding.root.context)
            imageCreditCard.background = ContextCompat.getDrawable(
              binding.root.context,
              R.drawable.ic_direct_debit
            )
          }
          textTotalTitle.isVisible = false
          sectionCreditCard.root.isVisible = true
        }

        else -> {
          textTotalTitle.isVisible = true
          // INVISIBLE rather than GONE keeps the card section's space in the layout, so
          // surrounding views do not shift.
          sectionCreditCard.root.visibility = View.INVISIBLE
        }
      }
      buttonViewTruckStop.setDebouncedVibratedClickListener {
        viewModel.searchTruckStop(transaction.truckStopId)
      }
      buttonSendReceipt.setDebouncedVibratedClickListener {
        viewModel.generateReceipt(transaction)
      }

      // First Time Promo Section
      if (transaction.discountPerGallon.isNullOrBlank().not()
        && transaction.totalDiscount.isNullOrBlank().not()
      ) {
        sectionFirstTimePromo.apply {
          textLeftTime.isVisible = false
          textDiscountAmount.text = getString(
            R.string.title_extra_discount,
            transaction.discountPerGallon
          )
          textDiscountAmount.isVisible = true
        }
        textDiscount.text = getString(R.string.title_price_per_gallon, transaction.totalDiscount)
        groupDiscountSection.isVisible = true
      } else {
        groupDiscountSection.isVisible = false
      }

      // Shows this section and hides the old one below, which mirrors what
      // showOldTransactionDetails does.
      root.isVisible = true
    }

    binding.sectionOldTransactionDetails.root.isVisible = false
  }

  private fun getTransactionFromParams(): TransactionUiModel? {
    // Returns null when there are no arguments or the key is absent.
    return arguments?.getParcelable<TransactionUiModel>(TRANSACTION)
  }

  private fun setupObservers() {
    // Observing with viewLifecycleOwner stops updates once the view is destroyed. Both observers
    // drive the same loading indicator, hiding it on every terminal state.
    viewModel.generateReceiptState().observe(
      viewLifecycleOwner,
      { state ->
        when (state) {
          is GenerateReceiptState.Loading -> {
            viewBinding?.loadingIndicator?.root?.isVisible = true
          }
          is GenerateReceiptState.Success -> {
            viewBinding?.loadingIndicator?.root?.isVisible = false
            showReceiptSuccessDialog()
          }
          is GenerateReceiptState.Failure -> {
            viewBinding?.loadingIndicator?.root?.isVisible = false
            showToast(message = getString(R.string.title_general_error))
          }
        }
      }
    )
    viewModel.getTruckStopSearchState().observe(
      viewLifecycleOwner,
      { state ->
        when (state) {
          is TruckStopSearchState.Loading -> {
            viewBinding?.loadingIndicator?.root?.isVisible = true
          }
          is TruckStopSearchState.Found -> {
            viewBinding?.loadingIndicator?.root?.isVisible = false
            // When the fragment is detached and context is null, no details screen is opened.
            context?.let { safeContext ->
              ShowTruckStopDetailsAction.perform(
                safeContext,
                state.truckStop
              )
            }
          }
          is TruckStopSearchState.NotFound -> {
            viewBinding?.loadingIndicator?.root?.isVisible = false
            // A missing truck stop shows the same general error message as a failed receipt.
            showToast(message = getString(R.string.title_general_error))
          }
        }
      }
    )
  }

  private fun showReceiptSuccessDialog() {
    // The dialog is not cancelable, so it closes only through the OK button.
    context?.let { safeContext ->
      MaterialAlertDialogBuilder(safeContext, R.style.AppTheme_DialogTheme)
        .setTitle(getString(R.string.title_check_your_email))
        .setCancelable(false)
        .setMessage(getString(R.string.title_receipt_emailed))
        .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
    }
  }

  override fun onBackPressed(): Boolean {
    // Back is handled here only while the fragment is resumed. In that case the host is asked to
    // close and true is returned. In any other state it returns false and asks nothing of the
    // host.
    return if (lifecycle.currentState == Lifecycle.State.RESUMED) {
      actions?.closeTransactionDetails()
      true
    } else {
      false
    }
  }
}
