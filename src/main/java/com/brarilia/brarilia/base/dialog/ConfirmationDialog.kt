/*
 * Shows a non-cancelable confirmation modal whose layout is fixed here and whose content and
 * button behavior come from subclasses. The lifecycle overrides are final: onCreateView inflates
 * the binding, then onViewCreated reads the icon and four texts from the abstract getters once and
 * routes the two button clicks to the abstract handlers.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.databinding.DialogConfirmationModalBinding
import com.brarilia.brarilia.extensions.initFragment
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.extensions.autoCleared

abstract class ConfirmationDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private var viewBinding: DialogConfirmationModalBinding by autoCleared()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close the dialog, so it stays open until a subclass
        // dismisses it from one of the click handlers.
        isCancelable = false

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initFragment()
        viewBinding = DialogConfirmationModalBinding.inflate(
            inflater,
            container,
            false
        )
        return viewBinding.root
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            imageIcon.setImageResource(getIconResId())
            textTitle.text = getTitleText()
            textDescription.text = getDescriptionText()
            buttonConfirm.text = getConfirmText()
            buttonCancel.text = getCancelText()

            buttonConfirm.setOnClickAction { onConfirmClicked() }
            buttonCancel.setOnClickAction { onCancelClicked() }
        }
    }

    abstract fun getIconResId(): Int
    abstract fun getTitleText(): String
    abstract fun getDescriptionText(): String
    abstract fun getConfirmText(): String
    abstract fun getCancelText(): String

    abstract fun onConfirmClicked()
    abstract fun onCancelClicked()
}
