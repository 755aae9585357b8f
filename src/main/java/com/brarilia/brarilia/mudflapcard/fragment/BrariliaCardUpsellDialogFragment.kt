package com.brarilia.brarilia.mudflapcard.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentBrariliaCardUpsellBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUpsellViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardFormState
import com.brarilia.brarilia.mudflapcard.viewmodel.state.WaitingListModalCopyState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The branded card's waiting list, offered over the find-fuel map (PopupsViewSection): the explainer,
 * then the mailing address the card is pre-registered to, then the reservation with its copy. Skipping
 * or "ask later" records the skip; every close tells [actions].
 */
class BrariliaCardUpsellDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "BrariliaCardUpsellDialog"
    }

    interface Actions {
        fun onBrariliaCardUpsellClosed()
    }

    var actions: Actions? = null

    val viewModel: BrariliaCardUpsellViewModel by viewModel()

    lateinit var binding: FragmentBrariliaCardUpsellBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closed only through its buttons.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBrariliaCardUpsellBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val explainer = binding.sectionBrariliaExplainer
        val form = binding.sectionRegisterForm
        val reservation = binding.sectionReservationInfo
        form.root.setGone()
        reservation.root.setGone()

        explainer.buttonJoin.setThrottledClick {
            explainer.root.setGone()
            form.root.setVisible()
        }
        explainer.buttonSkipOnboarding.setThrottledClick { skip() }
        form.buttonAskLater.setThrottledClick { skip() }
        form.buttonSave.isEnabled = false
        form.buttonSave.setThrottledClick { viewModel.savePreRegistration() }
        form.inputStreet.editText?.doAfterTextChanged { viewModel.street(it?.toString()) }
        form.inputCity.editText?.doAfterTextChanged { viewModel.city(it?.toString()) }
        form.inputState.editText?.doAfterTextChanged { viewModel.state(it?.toString()) }
        form.inputZipCode.editText?.doAfterTextChanged { viewModel.zipCode(it?.toString()) }
        reservation.buttonNext.setThrottledClick { dismiss() }

        viewModel.registrationFormState.observe(viewLifecycleOwner) { state ->
            form.progressSaveAction.visibility = if (state == BrariliaCardFormState.Loading) View.VISIBLE else View.GONE
            form.buttonSave.isEnabled = state == BrariliaCardFormState.Enabled || state is BrariliaCardFormState.Failure
            when (state) {
                BrariliaCardFormState.Successful -> {
                    form.root.setGone()
                    reservation.root.setVisible()
                    viewModel.getNotificationCopy()
                }
                is BrariliaCardFormState.Failure ->
                    form.inputZipCode.error = state.message ?: getString(R.string.title_something_went_wrong)
                else -> form.inputZipCode.error = null
            }
        }
        viewModel.copyStateObservable.observe(viewLifecycleOwner) { copy ->
            reservation.textInfo.text = when (copy) {
                is WaitingListModalCopyState.Found -> copy.copy
                is WaitingListModalCopyState.NotFound -> copy.userName
            }
        }
    }

    private fun skip() {
        viewModel.skipUpsell()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actions?.onBrariliaCardUpsellClosed()
    }
}
