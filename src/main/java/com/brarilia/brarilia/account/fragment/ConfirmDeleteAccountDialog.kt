/*
 * Shows a confirmation dialog for deleting the account, with confirm and cancel buttons.
 * onCreateView inflates the layout and looks up each required child in turn, failing with the id
 * of the first one that is missing. Only the root and the two buttons go into the binding.
 * onViewCreated then gives each button a ConfirmDeleteClickHandler that holds this dialog and a
 * code for the button.
 */
package com.brarilia.brarilia.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogConfirmDeleteAccountBinding
import com.brarilia.brarilia.extensions.prepareFragment
import com.brarilia.brarilia.extensions.widget.setSafeClickListener

class ConfirmDeleteAccountDialog : DialogFragment() {

  /**
   * Assigned in onCreateView and read in onViewCreated, which runs after it.
   */
  private var viewBinding: DialogConfirmDeleteAccountBinding by
      com.amplitude.android.internal.webview.a.Z(this)

  var listener: ConfirmDeleteAccountListener? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    prepareFragment()
    val view = inflater.inflate(R.layout.dialog_confirm_delete_account, container, false)
    // Each required child is looked up in turn; the id of the first missing one is reported.
    var id = R.id.buttonCancel
    val buttonCancel: MaterialButton? = ViewBindings.findChildViewById(view, id)
    if (buttonCancel != null) {
      id = R.id.buttonConfirm
      val buttonConfirm: MaterialButton? = ViewBindings.findChildViewById(view, id)
      if (buttonConfirm != null) {
        id = R.id.imageIcon
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
          id = R.id.sectionBackground
          if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = R.id.textDescription
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
              id = R.id.textTitle
              if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) !=
                  null) {
                // The root must be a ConstraintLayout. imageIcon, sectionBackground,
                // textDescription and textTitle only have to exist; they are not kept in the
                // binding.
                viewBinding =
                    DialogConfirmDeleteAccountBinding(
                        view as ConstraintLayout,
                        buttonCancel,
                        buttonConfirm,
                    )
                return viewBinding.root
              }
            }
          }
        }
      }
    }
    // id names the first view that was not found, so a layout that lacks textDescription reports
    // textDescription.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = viewBinding
    // The handler code is 0 for confirm and 1 for cancel.
    binding.buttonConfirm.setSafeClickListener(ConfirmDeleteClickHandler(this, 0))
    binding.buttonCancel.setSafeClickListener(ConfirmDeleteClickHandler(this, 1))
  }

  companion object
}
