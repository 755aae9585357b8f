/*
 * Shows a referral explainer that the user cannot cancel, with invite and cancel buttons. The
 * binding is inflated in onCreateView and read in onViewCreated, so that order must hold. On
 * dismissal the dialog clears the listener of its callback, which it treats as a
 * FuelSearchSectionListener.
 */
package com.brarilia.brarilia.referral.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.DashboardViewModelFactory
import com.brarilia.brarilia.databinding.DialogReferralBinding
import com.brarilia.brarilia.extensions.prepareDialog
import com.brarilia.brarilia.extensions.widget.setOnClickHandler
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionListener
import com.brarilia.brarilia.notificationsettings.FragmentLazyInitializer
import kotlin.LazyThreadSafetyMode

class ReferralExplainerDialog : DialogFragment() {

    var callback: ReferralExplainerCallback? = null

    /**
     * NONE mode skips locking, so this value must be read from one thread only.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        DashboardViewModelFactory(this, FragmentLazyInitializer(this, 6), 29),
    )

    private var viewBinding: DialogReferralBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it ends only through the
        // buttons or from code.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        prepareDialog()
        viewBinding = DialogReferralBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A callback that is not a FuelSearchSectionListener makes this cast throw.
        callback?.let { (it as FuelSearchSectionListener).listener = null }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            buttonInvite.setOnClickHandler { callbackInvite() }
            buttonCancel.setOnClickHandler { callbackCancel() }
        }
    }

    companion object
}
