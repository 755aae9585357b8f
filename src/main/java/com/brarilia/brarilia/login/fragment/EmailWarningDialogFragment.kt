package com.brarilia.brarilia.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.DialogEmailWarningBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

/**
 * The dialog reports the choice through dialogListener before dismissing: 0 for the login button
 * and 1 for cancel.
 */
class EmailWarningDialogFragment : DialogFragment() {
    private var viewBinding: DialogEmailWarningBinding by i.i0(this)
    var dialogListener: DismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so only the two buttons dismiss it and a
        // choice is always reported to any listener that is set.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent(this)
        viewBinding = DialogEmailWarningBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
             buttonLogin.setThrottledClick {
                 dialogListener?.onDialogDismissed(0)
                 this@EmailWarningDialogFragment.dismiss()
             }
             buttonCancel.setThrottledClick {
                 dialogListener?.onDialogDismissed(1)
                 this@EmailWarningDialogFragment.dismiss()
             }

        }

    }

    companion object
}
