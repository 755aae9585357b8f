/*
 * Shows a non-cancelable success modal whose icon, title and description come from fragment
 * arguments, and reports its dismissal to an optional listener. newInstance writes the ids it is
 * given into the bundle, and onViewCreated applies those that resolve over the layout content. The
 * got-it button dismisses the dialog, and onDismiss then notifies dismissListener.
 */
package com.brarilia.brarilia.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.databinding.DialogSuccessBinding
import com.brarilia.brarilia.extensions.initFragment
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.extensions.autoCleared

class DefaultSuccessDialog : DialogFragment() {
    private var viewBinding: DialogSuccessBinding by autoCleared()

    /**
     * Set on the instance after newInstance. As a plain field it is not kept in the arguments, so
     * a fragment the framework recreates starts with it null.
     */
    var dismissListener: DialogResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initFragment()
        viewBinding = DialogSuccessBinding.inflate(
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
            arguments?.let { args ->
                // The description may be passed as a string resource id or as plain text.
                (args.stringRes(requireContext(), ARG_DESCRIPTION)
                    ?: args.getString(ARG_DESCRIPTION_TEXT))?.let { textDescription.text = it }
                args.stringRes(requireContext(), ARG_TITLE)?.let { textTitle.text = it }
                args.drawableRes(ARG_ICON)?.let { imageIcon.setImageResource(it) }
            }

            buttonGotIt.setOnClickAction { dismiss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the dialog is already being torn down when the listener is called;
        // with no listener set, the dismissal is silent.
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val ARG_TITLE = "title-id"
        private const val ARG_DESCRIPTION = "description-id"
        private const val ARG_DESCRIPTION_TEXT = "description-text"
        private const val ARG_ICON = "icon-id"

        fun newInstance(
            @StringRes description: Int,
            @StringRes title: Int? = null,
            @DrawableRes icon: Int? = null,
        ) = DefaultSuccessDialog().apply {
            // Only non-null ids are written, so newInstance(descRes, icon = iconRes) stores the
            // icon and description and the title stays as the layout shows it. This factory never
            // puts ARG_DESCRIPTION_TEXT, so the plain-text branch in onViewCreated gets no data
            // from it.
            arguments = bundleOf().apply {
                if (icon != null) {
                    putInt(ARG_ICON, icon)
                }
                if (title != null) {
                    putInt(ARG_TITLE, title)
                }
                putInt(ARG_DESCRIPTION, description)
            }
        }
    }
}
