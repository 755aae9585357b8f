package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.databinding.DialogBrariliaCardFaqBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

/**
 * isCancelable keeps its default here, so back press and outside taps can close this dialog.
 */
class BrariliaCardFaqFragment: DialogFragment() {

    private var viewBinding: DialogBrariliaCardFaqBinding by com.facebook.appevents.codeless.i.i0(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // make background transparent
        makeDialogBackgroundTransparent()

        // inflate layout
        val layout = inflater.inflate(R.layout.dialog_brarilia_card_faq, container, false)

        // bind ui components into objects
        viewBinding = DialogBrariliaCardFaqBinding.bind(layout)

        // return layout
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, when the dialog window exists. Width fills the screen and height
        // follows the content. A null dialog or window skips the resize.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Case 11 of R8's account/viewmodel/ViewModelAction, as the lambda it was: the FAQ page
        // opens when an activity is attached; the dialog is dismissed either way.
        viewBinding.buttonFaq.setThrottledClick {
            activity?.let { startActivity(CustomWebActivity.createIntent(it, getString(R.string.faq_brarilia_card_url), false)) }
            dismiss()
        }
    }

    companion object
}
