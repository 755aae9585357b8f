/*
 * Supplies the views for a second variant of the card lock dialog, which uses its own layout.
 * CardAuthBaseFragment drives it in the same way as CardAuthFragment: the base wires the buttons,
 * shows and hides loading from view model state, and applies enable mode from the arguments.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.databinding.DialogMsaCardAuthBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import org.koin.android.ext.android.get

class MsaCardAuthFragment : CardAuthBaseFragment() {

    private var viewBinding: DialogMsaCardAuthBinding by com.facebook.appevents.codeless.i.i0(this)

    val viewModelLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<CardLockViewModel>() }

    /**
     * Both buttons come from the binding, which onCreateView sets before the base's onViewCreated
     * reads them.
     */
    override fun getToggleButton(): MaterialButton = viewBinding.buttonToggleCard

    override fun getCancelButton(): MaterialButton = viewBinding.buttonCancel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // make background transparent
        makeDialogBackgroundTransparent()

        // inflate layout
        val layout = inflater.inflate(R.layout.dialog_msa_card_auth, container, false)

        // bind ui components into objects
        viewBinding = DialogMsaCardAuthBinding.bind(layout)

        // return layout
        return viewBinding.root
    }

    /**
     * Visible from CardAuthLoadingState until CardStateToggled; other states leave it unchanged.
     */
    override fun showLoading() {

        // make loading visible
        viewBinding.sectionLoading.root.setVisible()
    }

    override fun hideLoading() {

        // make loading gone
        viewBinding.sectionLoading.root.setGone()
    }

    /**
     * Unlike CardAuthFragment, this also relabels the toggle button, so confirm reads as unlock.
     * The click still goes to enableCard, because the same "enable-mode" argument decides it in
     * CardAuthConfirmAction.
     */
    override fun showEnableMode() {

        // enable mode (card unlock)
        viewBinding.apply {
            textDescription.setText(R.string.description_unlock_card)
            textTitle.setText(R.string.title_unlock_card)
            imageIcon.setImageResource(R.drawable.modal_msa_unlocked)
            buttonToggleCard.setText(R.string.title_unlock_card)
        }
    }

    companion object
}
