/*
 * Presents a success message in a bottom sheet that closes from its got-it button, with content
 * taken from fragment arguments. The factory writes a description id and an optional title id.
 * onViewCreated resolves the description from an id or from plain text, and the title from an id,
 * leaving layout content wherever nothing resolves. The dialog also clears the system bar colors
 * when shown and lifts the button above the bottom inset it is given.
 */
package com.brarilia.brarilia.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.CustomBottomSheetDialogFragment
import com.brarilia.brarilia.databinding.BottomDialogSuccessBinding
import com.brarilia.brarilia.extensions.widget.setBottomMargin
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.extensions.autoCleared

class DefaultSuccessBottomDialog : CustomBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; applyBottomInset reads it too, so that call only works while the
     * view exists.
     */
    var viewBinding: BottomDialogSuccessBinding by autoCleared()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds as long as the superclass creates a BottomSheetDialog; otherwise it
        // throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Make the system bars transparent.
            activity?.window?.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomDialogSuccessBinding.inflate(
            inflater,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            buttonGotIt.setOnClickAction { dismiss() }
            arguments?.let { args ->
                // The description may be passed as a string resource id or as plain text.
                (args.stringRes(requireContext(), ARG_DESCRIPTION)
                    ?: args.getString(ARG_DESCRIPTION_TEXT))?.let { textDescription.text = it }
            }
            arguments?.let { args ->
                args.stringRes(requireContext(), ARG_TITLE)?.let { textTitle.text = it }
            }
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Resolved on first use, which needs the fragment attached to a context, and then cached for
     * the fragment's lifetime.
     */
    private val fallbackBottomInset: Int by lazy {
        resources.getDimensionPixelSize(
            R.dimen.default_dialog_bottom_fallback_inset
        )
    }

    override fun applyBottomInset(insets: Insets) {
        viewBinding.apply {
            // The margin is the sum of both values. For example, a 16 px fallback and a 48 px
            // bottom inset give a 64 px margin; with no inset the margin is just the fallback.
            buttonGotIt.setBottomMargin(fallbackBottomInset + insets.bottom)
        }
    }

    companion object {
        private const val ARG_TITLE = "title-id"
        private const val ARG_DESCRIPTION = "description-id"
        private const val ARG_DESCRIPTION_TEXT = "description-text"

        fun newInstance(
            @StringRes description: Int,
            @StringRes title: Int? = null,
        ) = DefaultSuccessBottomDialog().apply {
            arguments = bundleOf().apply {
                if (title != null) {
                    putInt(ARG_TITLE, title)
                }
                putInt(ARG_DESCRIPTION, description)
            }
        }
    }
}
