/*
 * Lets the user pick a file through the system content picker and hands its URI string to the view
 * model for upload. While the upload runs, the continue button is disabled and a loading view is
 * shown. Each state from uploadState restores the button and hides the loading view. A Passed
 * state finishes the activity, and any other state stays on this screen with the not-verified
 * message.
 */
package com.brarilia.brarilia.documentverification.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.NavigationFragment
import com.brarilia.brarilia.databinding.FragmentUploadDocumentBinding
import com.brarilia.brarilia.documentverification.viewmodel.DocumentVerificationViewModel
import com.brarilia.brarilia.domain.account.entity.DocumentVerificationState
import com.brarilia.brarilia.extensions.resetActionBar
import com.brarilia.brarilia.extensions.widget.hideLoadingView
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.extensions.widget.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadDocumentFragment : NavigationFragment() {

    private var binding: FragmentUploadDocumentBinding by com.amplitude.android.internal.webview.a.Z(this)
    private val viewModel : DocumentVerificationViewModel by viewModel()
    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val document = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && document != null) {
            // Only a picked document is uploaded; a cancelled picker leaves the user on this
            // screen. The activity finishes once the document passes the check.
            binding.buttonContinue.isEnabled = false
            binding.loadingView.setVisible()
            viewModel.uploadDocument(document.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadDocumentBinding.inflate(inflater, container, false)
        binding.buttonContinue.setOnClickAction { onContinueClicked() }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a stale binding.
        viewModel.uploadState().observe(viewLifecycleOwner, Observer { state ->
            hideLoading()
            if (state == DocumentVerificationState.Passed) {
                requireActivity().finish()
            } else {
                // Every state other than Passed takes this path, which receives the binding and
                // the not-verified string resource.
                androidx.media3.common.audio.c.S(binding, R.string.error_document_not_verified)
            }
        })
        return binding.root
    }

    private fun onContinueClicked() {
        activityResultLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
    }

    private fun hideLoading() {
        // A null context means the fragment is detached, and the binding and the AppCompatActivity
        // cast below cannot be used then.
        if (context == null) {
            return
        }

        binding.buttonContinue.isEnabled = true
        binding.loadingView.hideLoadingView()
        (activity as AppCompatActivity).resetActionBar()
    }

    companion object
}
