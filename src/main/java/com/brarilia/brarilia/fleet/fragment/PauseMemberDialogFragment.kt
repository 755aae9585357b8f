package com.brarilia.brarilia.fleet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.t1
import androidx.fragment.app.x
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogConfirmPauseMemberBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

internal class PauseMemberDialogFragment : x() {

    private var viewBinding: DialogConfirmPauseMemberBinding by i.i0(this)

    private val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, t1(this, 15))

    /**
     * Must be assigned before either button is tapped, or the click handlers throw on the
     * uninitialized property.
     */
    lateinit var listener: FleetPauseListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogConfirmPauseMemberBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name comes only from the "name" argument and may be null if the caller didn't set
        // it.
        val name = arguments?.getString("name")
        viewBinding.textDescription.text = getString(R.string.description_pause_member, name)
        viewBinding.buttonCancel.setThrottledClick {
            listener.cancelPause()
        }
        viewBinding.buttonConfirm.setThrottledClick {
            // Confirm calls confirmAction, not a pause-specific callback.
            listener.confirmAction()
        }
    }

    companion object {
        fun getInstance() = PauseMemberDialogFragment()
    }
}
