/*
 * Shows a fixed, non-cancelable IFTA price notice that the user closes with its done button.
 * onCreateDialog styles the window, and onCreateView verifies the layout and builds the binding.
 * onViewCreated then attaches the close handler to the button kept in that binding.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogLessIftaPriceBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClickListenerDelayed

class LessIftaPriceDialog : DialogFragment() {
    companion object

    /**
     * Assigned in onCreateView before onViewCreated reads it, so the binding is only valid once
     * the view has been created.
     */
    private var viewBinding: DialogLessIftaPriceBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored, so the dialog stays open until the done
        // button dismisses it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent background replaces the default window fill so the layout's own background
        // shows, and the platform dialog animation is used for showing and hiding; both steps are
        // skipped when window is null.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = android.R.style.Animation_Dialog;
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_less_ifta_price, container, false)
        // Every required view must be present; the first missing one is reported by name
        var id = R.id.button_done
        val buttonDone = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (buttonDone != null) {
            id = R.id.text_title
            // text_title and title_ifta_description are checked but not stored; the binding keeps
            // only the root and buttonDone.
            if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                id = R.id.title_ifta_description
                if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                    viewBinding = DialogLessIftaPriceBinding(view as ConstraintLayout, buttonDone)
                    return viewBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because cancelling is off in onCreate, this delayed debounced listener's dismiss is the
        // dialog's own close path.
        viewBinding.buttonDone.setDebouncedClickListenerDelayed { dismiss() }
    }
}
