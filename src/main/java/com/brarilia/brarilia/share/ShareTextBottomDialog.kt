/*
 * Shows a bottom sheet with email and text share buttons. getInstance stores a ShareTextOptions in
 * the arguments, onCreateView inflates the layout and keeps its binding, and onViewCreated reads
 * the options back for the title and gives each button a ShareTextClickListener built from this
 * dialog and that button's request code.
 */
package com.brarilia.brarilia.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.amplitude.android.internal.webview.a
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseBottomSheetDialogFragment
import com.brarilia.brarilia.databinding.BottomDialogShareTextBinding
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import com.brarilia.brarilia.share.model.ShareTextOptions

class ShareTextBottomDialog : BaseBottomSheetDialogFragment() {

    private var viewBinding: BottomDialogShareTextBinding by a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomDialogShareTextBinding.inflate(inflater, container, false)
        .also { viewBinding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the options are missing, the title keeps whatever the layout sets; a
        // null title falls back to the share action string.
        arguments?.getParcelable<ShareTextOptions>(OPTIONS)?.also { options ->
            viewBinding.textTitle.text = options.title ?: getString(R.string.action_share)
        }

        with(viewBinding) {
            buttonEmail.setSafeClickListener(ShareTextClickListener(this@ShareTextBottomDialog, REQUEST_SHARE_EMAIL))
            buttonText.setSafeClickListener(ShareTextClickListener(this@ShareTextBottomDialog, REQUEST_SHARE_TEXT))
        }
    }

    companion object {
        /**
         * These codes let the two listeners be told apart, one value per button.
         */
        internal const val REQUEST_SHARE_EMAIL = 0
        internal const val REQUEST_SHARE_TEXT = 1

        private const val OPTIONS = "options"

        /**
         * The options travel in the arguments bundle under OPTIONS, the key onViewCreated reads
         * back.
         */
        fun getInstance(options: ShareTextOptions): ShareTextBottomDialog {
            return ShareTextBottomDialog().apply {
                arguments = bundleOf(OPTIONS to options)
            }
        }
    }
}
