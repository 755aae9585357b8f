/*
 * Shows a success message in a bottom sheet that opens fully expanded, with a button that
 * dismisses it. The dialog's show listener finds the sheet view and sets it to expanded.
 * onCreateView inflates the binding, and onViewCreated fills the title and description from the
 * fragment arguments and wires the button. applyBottomInset keeps that button clear of the system
 * bar. The description prefers the resource under "description-id" and falls back to the plain
 * string under "description-text".
 */
package com.brarilia.brarilia.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseBottomSheetFragment
import com.brarilia.brarilia.databinding.BottomDialogSuccessBinding
import com.brarilia.brarilia.extensions.widget.setBottomMargin
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.autoCleared

class BottomDialogSuccessFragment : BaseBottomSheetFragment() {
    /**
     * This is lazy so that resources are read only once the fragment has a context;
     * applyBottomInset adds it to the system inset.
     */
    private val bottomPaddingPx by lazy {
        resources.getDimensionPixelSize(
            R.dimen.large
        )
    }
    /**
     * This is assigned in onCreateView, so the later callbacks here read it only after the view
     * exists.
     */
    var viewBinding: BottomDialogSuccessBinding by autoCleared()
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for show because the design_bottom_sheet view is found from the shown
        // dialog; without this, the sheet opens in the behavior's default collapsed state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.brarilia.brarilia.R.id.design_bottom_sheet
            )
            BottomSheetBehavior.from(bottomSheet as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomDialogSuccessBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            buttonGotIt.setThrottledClick {
                dismiss()
            }

            // The resource id wins; "description-text" is read only when stringRes yields null,
            // and if neither yields text the layout's own text stays.
            arguments?.let { bundle ->
                bundle
                .stringRes(requireContext(), "description-id")?.let { descriptionText ->
                    textDescription.text = descriptionText
                } ?: bundle.getString("description-text")?.let { descriptionText ->
                    textDescription.text = descriptionText
                }
            }

            // The title has no plain-text fallback; it is set only when stringRes yields a value
            // for "title-id".
            arguments?.let { bundle ->
                bundle
                .stringRes(requireContext(), "title-id")?.let { title ->
                    textTitle.text = title
                }
            }
        }
    }

    /**
     * For example, a bottom inset of 48 px plus a large dimension of 32 px gives the button an 80
     * px bottom margin.
     */
    override fun applyBottomInset(insets: Insets) {
        viewBinding.buttonGotIt.setBottomMargin(
            insets.bottom +
                    bottomPaddingPx
        )
    }

    companion object
}
