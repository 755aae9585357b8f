/*
 * Base for non-cancelable confirmation modals: subclasses supply the icon, the texts and the two
 * actions. The view binding is created in onCreateView, filled in onViewCreated and released in
 * onDestroyView, so the abstract values are read only while a view exists. Each button calls its
 * subclass action and nothing else, so closing the dialog is left to those actions.
 */
package com.brarilia.brarilia.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.DialogConfirmationModalBinding

abstract class ConfirmationDialogFragment : DialogFragment() {

    abstract val icon: Int

    abstract val title: String

    abstract val description: String

    abstract val buttonConfirmTitle: String

    abstract val buttonCancelTitle: String

    abstract fun performConfirmAction()

    abstract fun performCancelAction()

    private var viewBinding: DialogConfirmationModalBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this off, back presses and outside taps do not close the dialog, so it ends only
        // through a button action.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding = DialogConfirmationModalBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is dropped here because the fragment can outlive its view.
        viewBinding = null
    }

    private fun showContent() {
        viewBinding?.apply {
            imageIcon.setImageResource(icon)
            textTitle.text = title
            textDescription.text = description
            buttonConfirm.text = buttonConfirmTitle
            buttonCancel.text = buttonCancelTitle

            // Both listeners are the debounced, vibrating kind, so rapid repeat taps do not run an
            // action twice.
            buttonConfirm.setDebouncedVibratedClickListener {
                performConfirmAction()
            }
            buttonCancel.setDebouncedVibratedClickListener {
                performCancelAction()
            }
        }
    }
}
