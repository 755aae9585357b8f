/*
 * The fleet-card version of the card dialog. It inflates DialogCardAuthBinding and supplies
 * everything the base dialog's final onViewCreated wires up: the toggle and cancel buttons, the
 * loading section, and the enable-mode title, description and icon. All of these read the binding
 * through a private getter.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplitude.android.internal.webview.a
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogCardAuthBinding
import com.brarilia.brarilia.extensions.configureDialog
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.show

/**
 * A dialog fragment for handling card authentication.
 *
 * This dialog allows the user to confirm actions such as toggling card status.
 */
class FleetCardAuthDialog : CardAuthDialog() {

    private var viewBinding: DialogCardAuthBinding by a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        configureDialog()
        // The binding must be assigned here. The base onViewCreated reads toggleButton and
        // cancelButton through it right after this view is returned.
        viewBinding = DialogCardAuthBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override val toggleButton: MaterialButton
        get() = binding.buttonToggleCard

    override val cancelButton: MaterialButton
        get() = binding.buttonCancel

    /**
     * The base calls this when cardEnabledState emits false. It shows the root of the included
     * sectionLoading layout.
     */
    override fun showSection() = binding.sectionLoading.root.show()

    override fun hideSection() = binding.sectionLoading.root.hide()

    /**
     * Replaces the title, description and icon for enable mode. Unlike the MSA version, the toggle
     * button keeps its layout label.
     */
    override fun applyEnableMode() {
        binding.run {
            textDescription.setText(R.string.description_enable_card)
            textTitle.setText(R.string.title_enable_card)
            imageIcon.setImageResource(R.drawable.ic_brarilia_card_enable)
        }
    }

    /**
     * Returns viewBinding on every access, so all the overrides read whatever was last assigned in
     * onCreateView.
     */
    private val binding: DialogCardAuthBinding
        get() {
            return viewBinding
        }

    companion object
}
