/*
 * Shows a dialog that asks for a carrier name and a USDOT number, with save, cancel and skip
 * buttons. onCreateView inflates the layout, checks that every required child exists and builds
 * the binding. onViewCreated then observes the view model's saving flag and field availability,
 * attaches text watchers and click handlers, starts a field-availability load and logs a view
 * event. While a save is running, the inputs are disabled and a spinner replaces the save label;
 * showIdleState undoes this. When the dialog is dismissed, a listener, if one is set, resets the
 * search screen's view model and clears its callback.
 */
package com.brarilia.brarilia.account.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.account.viewmodel.LoadFieldsAvailabilityAction
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.CompleteProfileScreenEvent
import com.brarilia.brarilia.databinding.DialogCarrierCollectorBinding
import com.brarilia.brarilia.extensions.prepareFragment
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteProfileDialog : DialogFragment() {

  /**
   * Assigned in onCreateView and read afterwards by the observers and showIdleState; the private
   * setter stops other classes from replacing it.
   */
  var viewBinding: DialogCarrierCollectorBinding by
      com.amplitude.android.internal.webview.a.Z(this)
    private set

  /**
   * Resolved lazily through Koin; the view model is first created when the viewModel getter is
   * read.
   */
  private val viewModelLazy = viewModel<CompleteProfileViewModel>()

  val viewModel: CompleteProfileViewModel
    get() = viewModelLazy.value

  /**
   * Injected lazily; in this class it is read only once, at the end of onViewCreated.
   */
  private val analyticsTrackerLazy = inject<AnalyticsTracker>()

  /**
   * When set, this must be a FuelSearchSectionListener whose fragment is a FindFuelFragment,
   * because onDismiss casts it to both types.
   */
  var listener: ProfileDialogListener? = null

  /**
   * Reverses the saving branch in onViewCreated: the inputs are enabled again, the spinner is
   * hidden and the save label and clickability are restored. It runs whenever isSaving emits
   * false.
   */
  fun showIdleState() {
    val binding = viewBinding
    binding.inputCarrierName.isEnabled = true
    binding.inputUSDOTNumber.isEnabled = true
    binding.progressAction.hide()
    // ContentLoadingProgressBar.hide() can delay hiding until its minimum show time has passed;
    // setting GONE hides the spinner at once.
    binding.progressAction.visibility = View.GONE
    binding.buttonSave.text = getString(R.string.action_save)
    binding.buttonSave.isClickable = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses and touches outside the dialog do not close it, so it must be dismissed from
    // code.
    isCancelable = false
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    prepareFragment()
    val view = inflater.inflate(R.layout.dialog_carrier_collector, container, false)
    // Each required child is looked up in turn; the id of the first missing one is reported.
    var id = R.id.buttonCancel
    val buttonCancel: MaterialButton? = ViewBindings.findChildViewById(view, id)
    if (buttonCancel != null) {
      id = R.id.buttonSave
      val buttonSave: MaterialButton? = ViewBindings.findChildViewById(view, id)
      if (buttonSave != null) {
        id = R.id.buttonSkip
        val buttonSkip: AppCompatImageButton? =
            ViewBindings.findChildViewById(view, id)
        if (buttonSkip != null) {
          id = R.id.imageIcon
          if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
            id = R.id.inputCarrierName
            val inputCarrierName: TextInputLayout? =
                ViewBindings.findChildViewById(view, id)
            if (inputCarrierName != null) {
              id = R.id.inputUSDOTNumber
              val inputUSDOTNumber: TextInputLayout? =
                  ViewBindings.findChildViewById(view, id)
              if (inputUSDOTNumber != null) {
                id = R.id.progressAction
                val progressAction: ContentLoadingProgressBar? =
                    ViewBindings.findChildViewById(view, id)
                if (progressAction != null) {
                  id = R.id.sectionBackground
                  if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                    id = R.id.textTitle
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) !=
                        null) {
                      // The root must be a ConstraintLayout. imageIcon, sectionBackground and
                      // textTitle must exist, but they are not passed to the binding.
                      viewBinding =
                          DialogCarrierCollectorBinding(
                              view as ConstraintLayout,
                              buttonCancel,
                              buttonSave,
                              buttonSkip,
                              inputCarrierName,
                              inputUSDOTNumber,
                              progressAction,
                          )
                      return viewBinding.root
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the first lookup that failed; for example, if buttonSave is absent, the
    // message names buttonSave and not a later view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val currentListener = listener
    if (currentListener != null) {
      // When the dialog closes, the search fragment's view model is reset and the listener's
      // callback is cleared.
      val callback = currentListener as FuelSearchSectionListener
      val searchFragment = callback.fragment as FindFuelFragment
      searchFragment.viewModel.reset()
      callback.callback = null
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observed with viewLifecycleOwner, so updates stop when the dialog's view is destroyed and
    // are not delivered to a stale binding.
    viewModel.isSaving.observe(viewLifecycleOwner) { isSaving ->
      if (isSaving) {
        val binding = viewBinding
        binding.inputCarrierName.isEnabled = false
        binding.inputUSDOTNumber.isEnabled = false
        binding.progressAction.show()
        // The label is blanked so that the spinner shows alone, and the button stops taking clicks
        // so a second save cannot start during the first.
        binding.buttonSave.text = ""
        binding.buttonSave.isClickable = false
      } else {
        showIdleState()
      }
    }
    viewModel.fieldsAvailability.observe(viewLifecycleOwner) { availability ->
      val binding = viewBinding
      // A field is hidden when its availability flag is false; for example, carrierName = false
      // hides the carrier name input.
      binding.inputCarrierName.isGone = !availability.carrierName
      binding.inputUSDOTNumber.isGone = !availability.uSDOTNumber
    }

    val binding = viewBinding

    // The second argument tells the two watchers apart: 0 is attached to the carrier name input
    // and 1 to the USDOT number input.
    binding.inputCarrierName.editText?.addTextChangedListener(FieldTextWatcher(this, 0))

    binding.inputUSDOTNumber.editText?.addTextChangedListener(FieldTextWatcher(this, 1))

    // The handler codes are 0 for save, 1 for cancel and 2 for skip; each handler receives this
    // dialog.
    binding.buttonSave.setSafeClickListener(ButtonClickHandler(this, 0))

    binding.buttonCancel.setSafeClickListener(ButtonClickHandler(this, 1))

    binding.buttonSkip.setSafeClickListener(ButtonClickHandler(this, 2))

    // The load runs on the IO dispatcher in viewModelScope, so it is bound to the view model's
    // lifetime and not to the view's. It is registered under ACTION_LOAD_FIELDS_AVAILABILITY, and
    // each call to onViewCreated launches a new load.
    viewModel.registerJob(
        ACTION_LOAD_FIELDS_AVAILABILITY,
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = LoadFieldsAvailabilityAction(viewModel, null),
        ),
    )

    analyticsTrackerLazy.value.track(CompleteProfileScreenEvent.VIEW)
  }

  companion object {
    /**
     * The key under which the field-availability job is registered with the view model.
     */
    private const val ACTION_LOAD_FIELDS_AVAILABILITY = "loadFieldsAvailability"
  }
}
