/*
 * Presents a dialog-style screen with an auto-pay switch for the carrier account passed in the
 * "account" argument, and mirrors the view model's toggle-update events in the UI. The switch
 * starts from the account's autoPay flag and hands user changes to a CheckChangeListener. The view
 * model's events flow is collected and routed through sortType, which shows the loading section on
 * ToggleUpdateState and hides it again on success or error, clearing the intent afterwards. On
 * dismissal the activity behind cardManagerListener reloads its account data.
 */
package com.brarilia.brarilia.spendaccount.cardmanager

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewAutoPay
import com.brarilia.brarilia.base.dialog.DialogShowListener
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.databinding.FragmentAutoPayBinding
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.getDialogWindow
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.fuelcodes.ScreenActionFunction
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.CheckChangeListener
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayError
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountIntent
import com.brarilia.brarilia.spendaccount.viewModel.ToggleUpdateState
import com.brarilia.brarilia.spendaccount.viewModel.ToggleUpdateSuccessState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutoPayFragment : BaseFragment2() {
    companion object {
        /**
         * Takes the fragment explicitly and reads its binding, so it may only run after
         * onCreateView has assigned that binding.
         */
        fun hideLoading(owner: AutoPayFragment) {
            owner.binding.sectionLoading.root.fadeOutAndGone()
        }
    }

    private var binding: FragmentAutoPayBinding by com.facebook.appevents.codeless.i.i0(this)

    /** Lazy: the switch's listener (CheckChangeListener 1) resolves it through value. */
    val viewModel: Lazy<AutoPayViewModel> = viewModel()

    private val analytics: AnalyticsManager by inject()

    /**
     * Set by CardManagerAction before the dialog is shown; onDismiss casts it with as to
     * MsaCardManagerActivity, so any other implementation throws ClassCastException there.
     */
    var cardManagerListener: CardManagerListener? = null

    /**
     * Read from the arguments on every access; null when no "account" was supplied, and then the
     * switch is left unconfigured.
     */
    private val account: CarrierAccountEntity?
        get() = arguments?.getParcelable("account")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAutoPayBinding.inflate(inflater, container, false)
        // getDialogWindow can return null, in which case the slide animation is skipped.
        getDialogWindow()?.setWindowAnimations(R.style.SlideFromEndAnimation)
        dialog?.setOnShowListener(DialogShowListener(this, 2))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reloads account data on every dismissal so the card manager screen reflects the toggle
        // result; when no listener was set nothing is reloaded.
        cardManagerListener?.also {
            (it as MsaCardManagerActivity).viewModel.loadAccountData()
        }
    }


    override fun onResume() {
        super.onResume()
        analytics.track(ViewAutoPay.viewAutoPay)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
         * Configures the data to fill the dialog contents -
         * as well as a default toggle state.
         */
        account?.let {
            with(binding.switchAutoPay) {
                // The initial state is set before the listener is attached, so loading the saved
                // autoPay value does not trigger a change.
                isChecked = it.autoPay
                setOnCheckedChangeListener(CheckChangeListener(this@AutoPayFragment, it, 1))
            }
        }

        // Each emitted intent goes to sortType; collection is tied to the view lifecycle owner,
        // not the fragment.
        viewModel.value.events.collectWhenStarted(viewLifecycleOwner) { sortType(it) }
        binding.buttonBack.setThrottledClick { ScreenActionFunction(this, 27)() }
    }

    private fun sortType(intent: SpendAccountIntent) {
        when (intent) {
            is AutoPayError -> {
                // Loading is hidden before the toast, so a failed toggle never leaves the spinner
                // over the switch.
                hideLoading(this)
                Toast.makeText(
                    requireContext(), R.string.message_try_again_or_call_support,
                    Toast.LENGTH_SHORT
                ).show()
                // clear return intent
                viewModel.value.clearIntent()
            }

            is ToggleUpdateSuccessState -> {
                hideLoading(this)
                viewModel.value.clearIntent()
            }

            // Matched by equality as a single object, unlike the type checks above; any other
            // intent is ignored.
            ToggleUpdateState -> binding.sectionLoading.root.showWithFade()
            else -> Unit
        }
    }
}
