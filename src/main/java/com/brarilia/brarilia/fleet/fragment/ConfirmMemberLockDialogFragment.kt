/*
 * Shows a two-button confirmation dialog that puts a fleet member's name into
 * R.string.description_member_lock_card and hands the user's answer to FleetLockAction, built from
 * this fragment with 0 for cancel and 1 for confirm. The name comes from the "name" argument, so
 * the caller has to set the arguments bundle and the listener before the view is created.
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
import com.brarilia.brarilia.databinding.DialogConfirmMemberLockCardBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import org.koin.android.ext.android.get

internal class ConfirmMemberLockDialogFragment : DialogFragment() {

    private var viewBinding: DialogConfirmMemberLockCardBinding by i.i0(this)

    @JvmField
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsManager>() }

    /**
     * Lateinit with no default, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException; assign it right after getInstance.
     */
    lateinit var listener: FleetLockListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogConfirmMemberLockCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments bundle was set or it lacks "name"; getInstance itself sets no
        // arguments.
        val name = arguments?.getString("name")
        viewBinding.textDescription.text = getString(R.string.description_member_lock_card, name)
        viewBinding.buttonCancel.setThrottledClick {
            FleetLockAction(this, 0).invoke()
        }
        viewBinding.buttonConfirm.setThrottledClick {
            FleetLockAction(this, 1).invoke()
        }
    }

    companion object {
        fun getInstance() = ConfirmMemberLockDialogFragment()
    }
}
