package com.brarilia.brarilia.fleet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.t1
import androidx.fragment.app.x
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogConfirmMemberLockCardBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

internal class ConfirmMemberLockDialogFragment : x() {

    private var viewBinding: DialogConfirmMemberLockCardBinding by i.i0(this)

    private val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, t1(this, 14))

    /**
     * Must be assigned before either button is tapped, or the click handlers throw on the
     * uninitialized property.
     */
    lateinit var listener: FleetLockListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogConfirmMemberLockCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name comes only from the "name" argument and may be null if the caller didn't set
        // it.
        val name = arguments?.getString("name")
        viewBinding.textDescription.text = getString(R.string.description_member_lock_card, name)
        viewBinding.buttonCancel.setThrottledClick {
            listener.cancelLock()
        }
        viewBinding.buttonConfirm.setThrottledClick {
            listener.confirmLock()
        }
    }

    companion object {
        fun getInstance() = ConfirmMemberLockDialogFragment()
    }
}
