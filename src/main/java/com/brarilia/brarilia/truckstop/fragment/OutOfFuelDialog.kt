/*
 * Shows a non-cancelable out-of-fuel notice that the user closes with its done button. The dialog
 * window is styled in two places. onCreateDialog sets a transparent background and the platform
 * dialog animation. onResume applies a further window style through an extension each time the
 * fragment resumes. onCreateView validates the layout and keeps only the root and the done button
 * in the binding that onViewCreated uses.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogOutOfFuelBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClickListenerDelayed
import com.brarilia.brarilia.extensions.widget.applyWindowStyle

class OutOfFuelDialog : DialogFragment() {
    companion object

    /**
     * Assigned in onCreateView; onViewCreated reads it afterwards, so it must not be read before
     * the view exists.
     */
    private var viewBinding: DialogOutOfFuelBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dismissal by back press and by touching outside, so the done button is the
        // dialog's own close path.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent background lets the layout's own background show instead of the default
        // dialog fill; both calls are skipped when window is null.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = android.R.style.Animation_Dialog;
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_out_of_fuel, container, false)
        // Every required view must be present; the first missing one is reported by name
        var id = R.id.button_done
        val buttonDone = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (buttonDone != null) {
            id = R.id.constraint_layout
            // constraint_layout, image_Indicator and the two text views are checked for presence
            // but are not stored in the binding.
            if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) != null) {
                id = R.id.image_Indicator
                if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                    id = R.id.text_out_of_fuel_label
                    if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                        id = R.id.title_check_back_soon
                        if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                            viewBinding = DialogOutOfFuelBinding(view as ConstraintLayout, buttonDone)
                            return viewBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the style is applied again whenever the fragment returns to the
        // foreground. The let is skipped when the fragment has no dialog, and a null window skips
        // the call as well.
        dialog?.let {
            it.window?.applyWindowStyle(requireActivity(), 6)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because cancelling is disabled in onCreate, this delayed debounced dismiss is the
        // dialog's own way to close.
        viewBinding.buttonDone.setDebouncedClickListenerDelayed { dismiss() }
    }

}
