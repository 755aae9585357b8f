/*
 * Failure dialog whose title, description and icon come from its arguments bundle; the two
 * factories fill that bundle, and onViewCreated reads it back. Because isCancelable is false, Okay
 * is the only button that closes it. newInstance stores a title id and plain description text,
 * while newInstanceWithIcon stores resource ids for description and title plus an icon key.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.databinding.DialogFailureBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.autoCleared

class FailureDialogFragment : DialogFragment() {
  private var viewBinding: DialogFailureBinding by autoCleared()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    makeDialogBackgroundTransparent()
    viewBinding = DialogFailureBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding.run {
      buttonOkay.setThrottledClick {
        dismiss()
      }
      // A description resource takes precedence over plain description text
      arguments?.let {
        it.stringRes(requireContext(), "description-id") ?: it.getString("description-text")
      }?.let {
        textDescription.text = it
      }
      arguments?.let {
        // The title has no text fallback: when stringRes yields null, textTitle keeps whatever the
        // layout gave it.
        it.stringRes(requireContext(), "title-id")
      }?.let {
        textTitle.text = it
      }
      arguments?.let {
        it.drawableRes("icon-id")
      }?.let {
        // When drawableRes yields null, the layout's own icon stays in place.
        imageIcon.setImageResource(it.toInt())
      }
    }
  }

  companion object {
    fun newInstance(
      @StringRes titleId: Int,
      description: String
    ): FailureDialogFragment {
      return FailureDialogFragment().apply {
        arguments = Bundle().apply {
          putInt("title-id", titleId)
          // Read only when stringRes finds nothing under description-id, a key this factory never
          // writes.
          putString("description-text", description)
        }
      }
    }

    fun newInstanceWithIcon(
      @StringRes descriptionId: Int,
      @StringRes titleId: Int = 0
    ): FailureDialogFragment {
      return FailureDialogFragment().apply {
        arguments = Bundle().apply {
          putInt("title-id", titleId)
          putInt("description-id", descriptionId)
          putInt("icon-id", 0)
        }
      }
    }
  }

}
