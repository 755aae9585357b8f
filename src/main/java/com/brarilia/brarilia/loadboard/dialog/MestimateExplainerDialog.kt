/*
 * Shows an explainer dialog with a single Got it button that dismisses it. The dialog cannot be
 * cancelled, so that button is the only way to close it. The layout is inflated over a transparent
 * background and bound through a delegate-backed property.
 */
package com.brarilia.brarilia.loadboard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.DialogMestimateExplainerBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class MestimateExplainerDialog : DialogFragment() {

    private val viewBindingDelegate = i.i0<DialogMestimateExplainerBinding>(this)
    /**
     * Assigned in onCreateView, before onViewCreated reads buttonGotIt from it.
     */
    private var viewBinding: DialogMestimateExplainerBinding by viewBindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored, leaving Got it as the only exit.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogMestimateExplainerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The throttled click guards against repeated taps reaching dismiss.
        viewBinding.buttonGotIt.setThrottledClick {
            dismiss()
        }
    }

    /**
     * The companion declares no members.
     */
    companion object
}
