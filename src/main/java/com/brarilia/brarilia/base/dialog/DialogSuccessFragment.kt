/*
 * Shows a centered success dialog that cannot be cancelled, built from the arguments that
 * newInstance writes: a description id and optional title and icon ids. onCreateView makes the
 * dialog background transparent and inflates the layout. onViewCreated fills the text and icon
 * from the arguments and makes the button dismiss the dialog. onDismiss then tells
 * dismissListener. With isCancelable false, back presses and taps outside don't close it, so the
 * button is the user's way out.
 */
package com.brarilia.brarilia.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogSuccessBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.autoCleared

class DialogSuccessFragment : DialogFragment() {

    private var viewBinding: DialogSuccessBinding by autoCleared()
    /**
     * This is a plain field and is not saved in the arguments, so a recreated fragment starts with
     * null until the caller sets it again.
     */
    var dismissListener: DialogDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        makeDialogBackgroundTransparent()

        viewBinding = DialogSuccessBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs on every dismissal, including the one from the button.
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // newInstance writes only "description-id", so the "description-text" fallback serves
            // only callers that build the bundle with that key themselves.
            arguments?.let { bundle ->
                bundle
                .stringRes(requireContext(), "description-id")?.let { descriptionText ->
                    textDescription.text = descriptionText
                } ?: bundle.getString("description-text")?.let { descriptionText ->
                    textDescription.text = descriptionText
                }
            }

            arguments?.let { bundle ->
                bundle
                .stringRes(requireContext(), "title-id")?.let { title ->
                    textTitle.text = title
                }
            }

            // The value from drawableRes is converted with toInt() before it is used as the image
            // resource id.
            arguments?.let { bundle ->
                bundle.drawableRes("icon-id")?.let { icon ->
                    imageIcon.setImageResource(
                        icon.toInt()
                    )
                }
            }

            this.buttonGotIt.setThrottledClick {
                dismiss()
            }
        }
    }

    companion object {
        /** A success dialog with the description, and the title and icon when given (0: none). */
        fun newInstance(descriptionId: Int, titleId: Int = 0, imageId: Int = 0) = DialogSuccessFragment().apply {
            // All three keys are always written, so a missing title or icon is stored as 0, and
            // the stringRes and drawableRes helpers decide what 0 means.
            arguments = Bundle().apply {
                putInt("description-id", descriptionId)
                putInt("title-id", titleId)
                putInt("icon-id", imageId)
            }
        }
    }
}
