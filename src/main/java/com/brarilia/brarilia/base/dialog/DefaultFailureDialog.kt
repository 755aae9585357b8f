/*
 * Displays a non-cancelable failure modal built from fragment arguments and closed by its okay
 * button. The companion factories write title, icon and description into the arguments bundle.
 * onViewCreated reads them back and overwrites a view only when its key resolves, so any part that
 * was left out keeps what the inflated layout shows.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.databinding.DialogFailureBinding
import com.brarilia.brarilia.extensions.initFragment
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.extensions.autoCleared

class DefaultFailureDialog : DialogFragment() {
    private var viewBinding: DialogFailureBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables back press and outside taps, which leaves buttonOkay as the way to dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initFragment()
        viewBinding = DialogFailureBinding.inflate(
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
            buttonOkay.setOnClickAction { dismiss() }
            // With no arguments at all, as when the fragment is created without a factory, nothing
            // is assigned and every view shows its layout content.
            arguments?.let { args ->
                // The description may be passed as a string resource id or as plain text.
                (args.stringRes(requireContext(), ARG_DESCRIPTION)
                    ?: args.getString(ARG_DESCRIPTION_TEXT))?.let { textDescription.text = it }
                args.stringRes(requireContext(), ARG_TITLE)?.let { textTitle.text = it }
                args.drawableRes(ARG_ICON)?.let { imageIcon.setImageResource(it) }
            }
        }
    }

    companion object {
        /**
         * These keys are private to this class, so only the factories below can fill the bundle in
         * a form onViewCreated understands.
         */
        private const val ARG_TITLE = "title-id"
        private const val ARG_DESCRIPTION = "description-id"
        private const val ARG_DESCRIPTION_TEXT = "description-text"
        private const val ARG_ICON = "icon-id"

        /**
         * Stores only the non-null ids. For example, newInstance(descriptionRes) leaves out
         * ARG_ICON and ARG_TITLE, so the icon and title stay as inflated.
         */
        fun newInstance(
            @StringRes description: Int,
            @StringRes title: Int? = null,
            @DrawableRes icon: Int? = null,
        ) = DefaultFailureDialog().apply {
            arguments = bundleOf().apply {
                icon?.let {
                    putInt(ARG_ICON, it)
                }
                title?.let {
                    putInt(ARG_TITLE, it)
                }
                putInt(ARG_DESCRIPTION, description)
            }
        }

        // payflow: members for PaymentFlowFragment
        /** A failure whose description is plain text (a message the backend sent), under a title. */
        fun newInstance(@StringRes title: Int, description: String) = DefaultFailureDialog().apply {
            // Puts the message under ARG_DESCRIPTION_TEXT instead of ARG_DESCRIPTION, so
            // onViewCreated shows it when the resource lookup yields null.
            arguments = bundleOf().apply {
                putInt(ARG_TITLE, title)
                putString(ARG_DESCRIPTION_TEXT, description)
            }
        }
    }
}
