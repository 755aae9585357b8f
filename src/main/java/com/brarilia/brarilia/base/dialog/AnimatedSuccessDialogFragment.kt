/*
 * Full-screen success page that sets its title and description from resource ids in its arguments.
 * When Done is tapped, it closes itself and then notifies the optional confirm listener.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.databinding.FullScreenDialogAnimatedSuccessBinding
import com.brarilia.brarilia.extensions.setDialogAnimation
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.autoCleared

class AnimatedSuccessDialogFragment : BaseFragment2() {
  /**
   * Plain field, not kept in arguments, so it is null on a recreated instance until the owner sets
   * it again; when it is null, the confirm call is skipped.
   */
  var callback: DialogConfirmListener? = null

  private var viewBinding: FullScreenDialogAnimatedSuccessBinding by autoCleared()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    viewBinding = FullScreenDialogAnimatedSuccessBinding.inflate(inflater, container, false)
    setDialogAnimation()
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding.run {
      // getInt yields 0 for a missing key, so this block runs whenever arguments is non-null; only
      // a null bundle skips it.
      arguments?.getInt("title-id")?.let {
        textTitle.setText(it)
      }
      arguments?.getInt("description-id")?.let {
        textDescription.setText(it)
      }
      // Done closes the page and confirms to callback.
      buttonDone.setThrottledClick {
        dismiss()
        callback?.onConfirm()
      }
    }
  }

  companion object

}
