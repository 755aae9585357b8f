/*
 * Shows a confirmation dialog about pausing a fleet member, with the name from the "name" argument
 * placed into R.string.description_pause_member. Both buttons route through FleetPauseAction built
 * from this fragment, with 0 for cancel and 1 for confirm, so the listener and arguments have to
 * be in place before the user can tap.
 */
package com.brarilia.brarilia.fleet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.DialogConfirmPauseMemberBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import org.koin.android.ext.android.get

internal class PauseMemberDialogFragment : DialogFragment() {

    private var viewBinding: DialogConfirmPauseMemberBinding by i.i0(this)

    @JvmField
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsManager>() }

    /**
     * Lateinit with no default; a read before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: FleetPauseListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogConfirmPauseMemberBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = arguments?.getString("name")
        viewBinding.textDescription.text = getString(R.string.description_pause_member, name)
        viewBinding.buttonCancel.setThrottledClick {
            FleetPauseAction(this, 0).invoke()
        }
        viewBinding.buttonConfirm.setThrottledClick {
            FleetPauseAction(this, 1).invoke()
        }
    }

    companion object {
        /**
         * Creates the dialog with no arguments; the caller adds a bundle holding "name", or the
         * description is formatted with a null name.
         */
        fun getInstance() = PauseMemberDialogFragment()
    }
}
