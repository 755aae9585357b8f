/*
 * Supplies the views for the card lock dialog that CardAuthBaseFragment drives. The base wires the
 * two buttons returned here and calls the loading and enable-mode hooks from its state observer
 * and argument check.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogCardAuthBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible

class CardAuthFragment : CardAuthBaseFragment() {

    private var viewBinding: DialogCardAuthBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Read by the base in onViewCreated, so the binding must already be set by onCreateView.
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
        val layout = inflater.inflate(R.layout.dialog_card_auth, container, false)

        // bind ui components into objects
        viewBinding = DialogCardAuthBinding.bind(layout)

        // return layout
        return viewBinding.root
    }

    /**
     * Shown on CardAuthLoadingState and hidden again only on CardStateToggled, just before
     * dismissing.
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
     * Called only when the "enable-mode" argument is true. Otherwise the layout keeps its own
     * texts and icon.
     */
    override fun showEnableMode() {

        // enable mode
        viewBinding.apply {
            textDescription.setText(R.string.description_enable_card)
            textTitle.setText(R.string.title_enable_card)
            imageIcon.setImageResource(R.drawable.ic_brarilia_card_enable)
        }
    }

    companion object
}
