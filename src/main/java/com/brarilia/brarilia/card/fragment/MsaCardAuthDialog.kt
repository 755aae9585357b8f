/*
 * The MSA-card version of the card dialog. It inflates DialogMsaCardAuthBinding and gives the base
 * dialog its buttons, loading section and unlock presentation. Its structure matches the fleet
 * version, but enable mode also relabels the toggle button. Overrides read the binding through a
 * getter with an inferred type.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplitude.android.internal.webview.a
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogMsaCardAuthBinding
import com.brarilia.brarilia.extensions.configureDialog
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.show

class MsaCardAuthDialog : CardAuthDialog() {

    private var viewBinding: DialogMsaCardAuthBinding by a.Z(this)

    override val toggleButton: MaterialButton
        get() = binding.buttonToggleCard

    override val cancelButton: MaterialButton
        get() = binding.buttonCancel

    override fun showSection() = binding.sectionLoading.root.show()

    override fun hideSection() = binding.sectionLoading.root.hide()

    /**
     * In enable mode, the toggle button gets the same string as the title, not its layout label.
     */
    override fun applyEnableMode() {
        binding.run {
            textDescription.setText(R.string.description_unlock_card)
            textTitle.setText(R.string.title_unlock_card)
            buttonToggleCard.setText(R.string.title_unlock_card)
            imageIcon.setImageResource(R.drawable.modal_msa_unlocked)
        }
    }

    private val binding
        get() = viewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        configureDialog()
        // The binding must be set before the base onViewCreated reads toggleButton and
        // cancelButton through it.
        viewBinding = DialogMsaCardAuthBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * Computed once on first access and then cached. The SYNCHRONIZED mode makes concurrent first
     * reads share one value.
     */
    private val dialogArgs by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    ) {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // first access fails in that case.
        requireArguments()
    }

    companion object
}
