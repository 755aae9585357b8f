/*
 * Asks the user to confirm leaving the identity check. Yes finishes the hosting activity and No
 * only dismisses the dialog. The support phone number inside the description text opens the dialer
 * with that number already filled in.
 */
package com.brarilia.brarilia.documentverification.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogExitIdCheckBinding
import com.brarilia.brarilia.extensions.setupDialogWindow
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setOnClickCallback

class ExitIdCheckDialog : DialogFragment() {

    private var viewBinding: DialogExitIdCheckBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupDialogWindow()
        viewBinding = DialogExitIdCheckBinding.inflate(inflater, container, false)
        // This finishes the whole activity, not just the dialog, so every verification page closes
        // with it.
        viewBinding.buttonYes.setOnClickCallback { requireActivity().finish() }
        viewBinding.buttonNo.setOnClickCallback { dismiss() }
        val description = getString(R.string.description_exit_identity_check)
        val supportPhone = getString(R.string.title_support_phone)
        // Makes the support phone part of the description clickable
        viewBinding.textDescription.setClickableText(description, supportPhone) {
            // ACTION_DIAL only fills in the number and does not place the call, so no call
            // permission is needed. The string resource goes into the tel: URI as it stands.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$supportPhone")))
        }

        return viewBinding.root
    }

    companion object
}
