/*
 * Shows a non-cancellable dialog for an accepted invitation, filling its title and message from
 * the "title" and "message" arguments. When the view is created, it marks notifications as seen
 * through the view model and wires the two buttons to InviteAcceptedClickHandler with codes 0 and
 * 1. It then observes earnsAmount, whose values replace the title text. Destroying the view clears
 * the listener's invitation delegate.
 */
package com.brarilia.brarilia.invitationaccepted.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.FragmentInvitationAcceptedBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController
import com.brarilia.brarilia.notifications.viewmodel.InvitationAcceptedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvitationAcceptedFragment : DialogFragment() {

    companion object

    val viewModel: InvitationAcceptedViewModel by viewModel()
    private var viewBinding: FragmentInvitationAcceptedBinding by i.i0(this)

    var listener: InviteAcceptedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentInvitationAcceptedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cast to FuelSearchSectionController and its delegate is reset to null,
        // so the controller stops referring to this dialog once the view is gone.
        listener?.let { (it as FuelSearchSectionController).invitationDelegate = null }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeDialogBackgroundTransparent()

        viewModel.markAllAsSeen()

        with(viewBinding) {

            // Missing arguments leave the texts empty rather than null.
            textTitle.text = arguments?.getString("title") ?: ""
            textDescription.text = arguments?.getString("message") ?: ""

            // Submit reloads the earnings, then closes; cancel only closes.
            buttonSubmit.setThrottledClick(InviteAcceptedClickHandler(this@InvitationAcceptedFragment, 0) as () -> Unit)
            buttonCancel.setThrottledClick(InviteAcceptedClickHandler(this@InvitationAcceptedFragment, 1) as () -> Unit)
        }

        viewModel.earnsAmount.observe(viewLifecycleOwner) {
            // Each new amount overwrites the title set from arguments. The observer stops with the
            // view lifecycle.
            viewBinding.textTitle.text = it
        }
    }
}
