/*
 * Hosts a dialog with three buttons whose clicks go to NavigationDialogAction, created with this
 * fragment and ids 0, 1 and 2. That class reads this fragment's public analytics tracker and
 * arguments, tracks the choice and dismisses the dialog. The view binding is assigned in
 * onCreateView and read in onViewCreated, so it must not be touched before the view exists.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.databinding.FragmentTruckSafeNavigationDialogBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setDialogLayout
import androidx.fragment.app.DialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class TruckSafeNavigationDialogFragment : DialogFragment() {
    private var viewBinding: FragmentTruckSafeNavigationDialogBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Resolved from Koin only on first access; it is public because NavigationDialogAction calls
     * it on every click.
     */
    val analyticsTracker: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<AnalyticsTracker>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so every exit goes through one
        // of the three tracked buttons.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
            // The transparent window background lets only the inflated layout's own background
            // show.
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentTruckSafeNavigationDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {
            buttonUseBrarilia.setDebouncedClick(NavigationDialogAction(this@TruckSafeNavigationDialogFragment, 0))
            buttonUseAnotherApp.setDebouncedClick(NavigationDialogAction(this@TruckSafeNavigationDialogFragment, 1))
            buttonCancel.setDebouncedClick(NavigationDialogAction(this@TruckSafeNavigationDialogFragment, 2))
        }
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume rather than once, so the window layout is set again each time
        // the dialog returns to the foreground.
        dialog?.window?.setDialogLayout(requireActivity(), 6)
    }

    companion object
}
