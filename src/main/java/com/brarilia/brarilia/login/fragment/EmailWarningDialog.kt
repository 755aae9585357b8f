/*
 * Shows a dialog that cannot be cancelled, built from an inflated layout whose required views are
 * checked by hand before a binding is made. onCreateView inflates the layout, checks that six
 * child views exist and keeps only the root and the two buttons in the binding. onViewCreated then
 * attaches single-click listeners to those buttons, so it depends on onCreateView having stored
 * the binding first.
 */
package com.brarilia.brarilia.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogEmailWarningBinding
import com.brarilia.brarilia.extensions.FragmentExtensions
import com.brarilia.brarilia.extensions.widget.setOnSingleClickListener

class EmailWarningDialog : DialogFragment() {
    private var viewBinding: DialogEmailWarningBinding by com.amplitude.android.internal.webview.a.Z(this)

    var listener: EmailWarningListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and taps outside the dialog will not dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentExtensions.applyDialogStyle(this)

        val view = inflater.inflate(R.layout.dialog_email_warning, container, false)

        // Bind the required views; the first one missing is reported below
        var id = R.id.buttonCancel
        // Each step sets id before its lookup, so when a view is missing, id still names that view
        // when the chain falls through to the error below.
        val buttonCancel = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (buttonCancel != null) {
            id = R.id.buttonLogin
            val buttonLogin = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (buttonLogin != null) {
                id = R.id.image_logo
                if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                    id = R.id.section_background
                    if ((ViewBindings.findChildViewById(view, id) as FrameLayout?) != null) {
                        id = R.id.text_description
                        if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                            id = R.id.text_title
                            if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                // The logo, background and text views are only checked for
                                // presence; the binding itself holds just the root layout and the
                                // two buttons.
                                viewBinding = DialogEmailWarningBinding(view as ConstraintLayout, buttonCancel, buttonLogin)

                                return viewBinding.root
                            }
                        }
                    }
                }
            }
        }
        // For example, if buttonLogin is absent, id is still R.id.buttonLogin here, so the
        // exception message reports that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding
        // Both buttons use the same listener class, built with this dialog and 0 for login or 1
        // for cancel.
        binding.buttonLogin.setOnSingleClickListener(DialogButtonListener(this, 0))
        binding.buttonCancel.setOnSingleClickListener(DialogButtonListener(this, 1))
    }

    companion object
}
