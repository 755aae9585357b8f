/*
 * Shows a non-cancelable dialog whose title and message come from the "title" and "message"
 * arguments. When its view is created, it starts a background job that marks notifications as seen
 * and wires both buttons to click actions. It closes itself when the view model's
 * goToHomeScreenEvent emits. When the view is destroyed, it clears the dialog field on the
 * listener, which it casts to FuelSearchSectionListener.
 */
package com.brarilia.brarilia.invitationaccepted.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.databinding.DialogInvitationAcceptedBinding
import com.brarilia.brarilia.extensions.prepareDialog
import com.brarilia.brarilia.extensions.widget.setClickListener
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionListener
import com.brarilia.brarilia.invitationaccepted.viewmodel.InvitationAcceptedViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InvitationAcceptedDialog : DialogFragment() {

    /**
     * Koin resolves this on first access; SYNCHRONIZED makes concurrent first reads create it
     * once.
     */
    private val viewModel: InvitationAcceptedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<InvitationAcceptedViewModel>()
    }
    private var viewBinding: DialogInvitationAcceptedBinding by com.amplitude.android.internal.webview.a.Z(this)

    var listener: InvitationAcceptedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the dismiss() call driven by
        // goToHomeScreenEvent is what closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogInvitationAcceptedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Runs on every view teardown, so the listener drops its dialog reference even if the fragment
     * instance stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (listener as FuelSearchSectionListener?)?.dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareDialog()

        // The job runs on viewModelScope, so it outlives this view until the view model is
        // cleared; each new view launches it again under the same name.
        viewModel.registerJob(
            "mark-notifications-as-seen",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.markNotificationsAsSeen()
            }
        )

        viewBinding.apply {
            // A missing argument or a null arguments bundle both give empty text.
            textTitle.text = arguments?.getString("title").orEmpty()

            textDescription.text = arguments?.getString("message").orEmpty()

            // Both buttons share one action class; only the second argument differs, 0 for submit
            // and 1 for cancel.
            buttonSubmit.setClickListener(InvitationAcceptedClickAction(this@InvitationAcceptedDialog, 0))

            buttonCancel.setClickListener(InvitationAcceptedClickAction(this@InvitationAcceptedDialog, 1))
        }

        // Observing with viewLifecycleOwner removes the observer along with the view; the event's
        // value is ignored.
        viewModel.goToHomeScreenEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

    }

    companion object
}
