/*
 * Shows a non-cancelable dialog that tells the user how much they are about to save at a truck
 * stop. onCreateView inflates the layout, checks that each required view exists and builds the
 * binding from three of them. onViewCreated then reads that binding, so it depends on onCreateView
 * having run first. The savings text is filled only when the fragment arguments carry a truck stop
 * model under "truck-stop-tag". With cancelling turned off, the done button's dismiss is the
 * dialog's own way to close.
 */
package com.brarilia.brarilia.truckstop.fragment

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
import com.brarilia.brarilia.common.utils.CurrencyFormatUtils
import com.brarilia.brarilia.databinding.DialogBumperBinding
import com.brarilia.brarilia.extensions.adjustForInsets
import com.brarilia.brarilia.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class BumperDialog : DialogFragment() {

    companion object

    /**
     * Assigned in onCreateView and read in onViewCreated, so every read here depends on
     * onCreateView having completed.
     */
    private var binding: DialogBumperBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside the dialog do not dismiss it, which leaves
        // button_done's dismiss call as the dialog's own exit.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adjustForInsets()
        val view = inflater.inflate(R.layout.dialog_bumper, container, false)
        // Every required view must be present; the first missing one is reported by name
        var id = R.id.button_done
        val buttonDone = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (buttonDone != null) {
            id = R.id.image_logo
            // The logo, third item image, section background, credit cards text and title are only
            // checked for presence and are not kept in the binding.
            if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                id = R.id.image_third_item
                if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                    id = R.id.sectionBackground
                    if ((ViewBindings.findChildViewById(view, id) as FrameLayout?) != null) {
                        id = R.id.text_about_to_save
                        val textAboutToSave = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                        if (textAboutToSave != null) {
                            id = R.id.text_credit_cards
                            if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                id = R.id.text_title
                                if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                    // Only textAboutToSave, the root and buttonDone go into the
                                    // binding, and these are all that onViewCreated uses.
                                    binding = DialogBumperBinding(textAboutToSave, view as ConstraintLayout, buttonDone)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the "truck-stop-tag" entry are missing, the let block is skipped and
        // text_about_to_save keeps whatever text the layout gives it.
        val truckStopTag = arguments?.getParcelable<TruckStopMinimalUiModel?>("truck-stop-tag")
        truckStopTag?.let {
            // The saving per gallon is currency-formatted and passed first, then the stop's name
            // is passed second, into the title_about_to_save format string.
            binding.textAboutToSave.text = getString(
                R.string.title_about_to_save,
                CurrencyFormatUtils.format(it.iftaInfo.savingPerGallon()),
                it.name
            )
        }

        binding.buttonDone.setDebouncedClickListener { dismiss() }
    }

}
