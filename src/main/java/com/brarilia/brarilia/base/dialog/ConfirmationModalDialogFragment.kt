/*
 * Base for confirmation modals: layout inflation, the transparent background and button wiring are
 * fixed here, while subclasses supply the icon, four texts and both button actions. onCreate and
 * onCreateView are final so this setup always runs. The abstract getters are read in
 * onViewCreated, when arguments and context are already available.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.databinding.DialogConfirmationModalBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.autoCleared

abstract class ConfirmationModalDialogFragment : DialogFragment() {
  private var viewBinding: DialogConfirmationModalBinding by autoCleared()

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back press and outside taps do not close the dialog, so it ends only through code run from
    // onConfirm or onCancel.
    isCancelable = false
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    makeDialogBackgroundTransparent()
    viewBinding = DialogConfirmationModalBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.run {
      // Set icon
      imageIcon.setImageResource(iconResId())

      // Set main text
      textTitle.text = titleText()
      textDescription.text = descriptionText()

      // Set action buttons

      // install confirm button text
      buttonConfirm.text = confirmText()
      // install cancel button text
      buttonCancel.text = cancelText()

      // confirm button action
      buttonConfirm.setThrottledClick {
        onConfirm()
      }

      // cancel button action
      buttonCancel.setThrottledClick {
        onCancel()
      }
    }
  }

  abstract fun iconResId(): Int

  abstract fun titleText(): String
  abstract fun descriptionText(): String
  abstract fun cancelText(): String
  abstract fun confirmText(): String

  /**
   * This class never calls dismiss itself, so an implementation of either handler that wants the
   * modal closed must dismiss it.
   */
  abstract fun onCancel()

  abstract fun onConfirm()
}
