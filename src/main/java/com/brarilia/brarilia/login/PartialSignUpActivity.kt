/*
 * Runs a two-section sign-up form: first name, e-mail and driver type, then password and phone.
 * Text watchers copy each field into the view model as it is typed. The view model's loaded stage
 * decides through showStage which section shows, and its loading and login states drive the
 * spinner, send refused contact details back to the first section and, on success, lead to the
 * push prompt. Every way forward (the second section's button, SKIP_SECOND_STAGE, and the dismiss,
 * allow and cancel callbacks) ends in triggerSignUp. Back from the second section returns to the
 * first before the screen closes.
 */
package com.brarilia.brarilia.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewedSignUpFormNameAndEmailEvent
import com.brarilia.brarilia.analytics.ViewedSignUpFormPasswordAndPhone
import com.brarilia.brarilia.base.PhoneHintActivity
import com.brarilia.brarilia.common.widget.InputFormatWatcher
import com.brarilia.brarilia.databinding.ActivityPartialSignUpBinding
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.showMessage
import com.brarilia.brarilia.extensions.widget.addDecimalFilter
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.location.dialog.LocationDialogView
import com.brarilia.brarilia.location.dialog.LocationSheetCallback
import com.brarilia.brarilia.login.fragment.DismissListener
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel
import com.brarilia.brarilia.login.viewmodel.state.ContactFormState
import com.brarilia.brarilia.login.viewmodel.state.Loading
import com.brarilia.brarilia.login.viewmodel.state.PartialContactFormState
import com.brarilia.brarilia.login.viewmodel.state.SignUpStageInfo
import com.brarilia.brarilia.login.viewmodel.state.SignupErrorState
import com.brarilia.brarilia.login.viewmodel.state.SignupSuccessState
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartialSignUpActivity :
  PhoneHintActivity(),
  DismissListener,
  LocationSheetCallback,
  LocationDialogView {

  /**
   * Built on first use; onCreate touches it before any observer is added, so the same instance
   * serves every callback below.
   */
  val viewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getNewViewModel() }
  private val analyticsTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { newAnalyticsTracker() }
  private val init by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getWorkMamaBootManager() }

  /**
   * Assigned in onCreate, so showStage, hideLoading and the other view helpers may only run after
   * onCreate.
   */
  private lateinit var viewBinding: ActivityPartialSignUpBinding

  // The view model and the analytics manager come from the graph through the screen's provider.
  private fun getNewViewModel() = PartialSignUpDependencyProvider(this, 0).invoke() as SignUpViewModel
  private fun newAnalyticsTracker() = PartialSignUpDependencyProvider(this, 1).invoke() as AnalyticsManager
  private fun getWorkMamaBootManager() = PartialSignUpDependencyProvider(this, 2).invoke()

  lateinit var adminToolsAdapter: OptionAdapter

  companion object {
    /**
     * Copies withData's extras into the intent when it is given, and sets the action only when
     * forAction is non-null; with both null the result is a plain explicit intent for this screen.
     */
    fun createIntent(context: Context, forAction: String? = null, withData: Bundle? = null): Intent {
      val intent = Intent(context, PartialSignUpActivity::class.java)
      return (
        withData?.run {
          intent.apply {
            putExtras(this@run)
          }
        } ?: run {
          intent
        }
        ).apply {
        forAction?.let { action = it }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setDefaultStatusBar()
    viewBinding = ActivityPartialSignUpBinding.inflate(layoutInflater)
    setContentViewApplyingSystemBarsInsets(viewBinding.root)

    val binding = viewBinding
    binding.sectionCompleteProfile.buttonBack.setThrottledClick { onBackPressedDispatcher.onBackPressed() }
    binding.sectionCompleteProfile.textTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

    binding.sectionNameAndEmail.apply {
      textInputName.editText?.doAfterTextChanged {
        textInputName.error = null
        // The first word is the first name, the rest the last name.
        viewModel.firstName = it.toString().trim().substringBefore(' ')
        // For "Ana Maria Silva" the first name is "Ana" and the last name "Maria Silva"; for a
        // single word "Ana" substringAfter returns the empty default, so lastName becomes null.
        viewModel.lastName = it.toString().trim().substringAfter(' ', "").trim().ifEmpty { null }
      }
      // The position indexes the same list whose titles are set from driverTypeState below, so
      // both keep one order.
      textInputDriverTypeValue.setOnItemClickListener { _, _, position, _ ->
        viewModel.selectDriverType(position)
      }
      textInputEmail.editText?.apply {
        addDecimalFilter()
        doAfterTextChanged { textInputEmail.error = null; viewModel.email = it.toString().trim() }
      }
      buttonLogin.setThrottledClick { onLoginClicked() }
      // The name and e-mail are saved first; the saved stage then shows the second section.
      buttonNext.setDebouncedClick { lifecycleScope.launch { viewModel.saveFirstStage() } }
    }

    binding.sectionCompleteProfile.apply {
      androidx.work.impl.model.f.n(textInputPassword)
      // Unlike the e-mail, the password is stored untrimmed, so spaces count.
      textInputPassword.editText?.doAfterTextChanged { textInputPassword.error = null; viewModel.password = it.toString() }
      textInputPhone.editText?.apply {
        onFocusChangeListener =
          View.OnFocusChangeListener { view, hasFocus ->
            // Focusing the empty field offers the device's phone numbers.
            if (hasFocus && text.isNullOrEmpty()) requestPhoneNumberHint()
          }
        addTextChangedListener(InputFormatWatcher(1))
        // Stores the field's text without trimming.
        doAfterTextChanged { textInputPhone.error = null; viewModel.phone = it.toString() }
      }
      buttonNext.setThrottledClick { triggerSignUp() }
      buttonInviteCode.setDebouncedClick { viewModel.onInviteCodeClicked() }
      checkboxSmsPermission.bindTextAndListener(
        R.string.marketing_sms_permission
      ) { checked ->
        viewModel.saveMarketingSmsPermission(checked)
      }
    }

    with(viewModel) {
      // Only stages that come from the view model are tracked; showStage calls from back presses
      // and error routing pass false.
      partialSignUpStage.observe(this@PartialSignUpActivity) { stage ->
        showStage(stage, true)
      }
      // The driver types arrive with the one picked before, if any; the list shows their titles.
      driverTypeState.observe(this@PartialSignUpActivity) { driverTypes ->
        val titles = (driverTypes as Pair<*, *>).first as List<*>
        viewBinding.sectionNameAndEmail.textInputDriverTypeValue.setSimpleItems(
          titles.map { getString((it as DriverTypeEntity).titleId) }.toTypedArray()
        )
      }
      loadingState.observe(this@PartialSignUpActivity) { isLoading ->
        if (isLoading) {
          viewBinding.sectionLoading.root.isVisible = true
        } else {
          hideLoading()
        }
      }
      // Loading and SignUpStageInfo are intermediate states and are skipped; every other
      // non-success state first clears focus and hides the keyboard.
      loginState.observe(this@PartialSignUpActivity) { state ->
        if (state is SignupSuccessState) {
          lifecycleScope.launch { handlePushPermission(this@PartialSignUpActivity) }
        } else if (state !is Loading && state !is SignUpStageInfo) {
          enableInputFields()
          // An e-mail the backend refuses sends the driver back to the first section to mend it.
          if (state is ContactFormState || state is PartialContactFormState) {
            showStage(ProgressiveSignupStepEntity.FIRST_STAGE, false)
            // Only ContactFormState puts its message on the e-mail field; PartialContactFormState
            // just moves the form back.
            if (state is ContactFormState) viewBinding.sectionNameAndEmail.textInputEmail.error = state.message
          }
          if (state is SignupErrorState) showMessage(state.message)
        }
      }
    }
    // A change of default settings rebuilds the activity, and with it the sections and observers.
    SettingsDefaultEvent.INSTANCE.observable.observe(this) {
      recreate()
    }
    // Intercom in-app messages are hidden on this screen.
    Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)

    registerFragmentCallback { enableInputFields() }

    viewModel.apply {
      // The stage and the driver types load in parallel on the IO dispatcher; their results reach
      // the UI only through the observers registered above.
      launchJob("loadPartialSignUpStage", viewModelScope.launch(Dispatchers.IO) { fetchPartialSignUpStage() })
    }
    viewModel.apply {
      launchJob("loadDriverTypes", viewModelScope.launch(Dispatchers.IO) { fetchDriverTypes() })
    }
    // Stored place searches are deleted only when the dependencies provide a location repository.
    viewModel.dependencies.locationRepo?.let { repo -> lifecycleScope.launch { repo.deleteAllPlaceSearches() } }
    // Back from the password and phone section returns to the first section without an analytics
    // event; back from the first section closes the screen.
    addBackPressedAction {
      if (viewBinding.sectionCompleteProfile.root.isVisible) {
        showStage(ProgressiveSignupStepEntity.FIRST_STAGE, false)
      } else {
        finish()
      }
    }
  }

  /**
   * Clears focus and hides the keyboard for all four text fields; it does not change whether they
   * are enabled.
   */
  fun enableInputFields() {
    viewBinding.sectionNameAndEmail.apply {
      textInputName.editText?.clearFocusAndHideKeyboard(true)
      textInputEmail.editText?.clearFocusAndHideKeyboard(true)
    }
    viewBinding.sectionCompleteProfile.apply {
      textInputPassword.editText?.clearFocusAndHideKeyboard(true)
      textInputPhone.editText?.clearFocusAndHideKeyboard(true)
    }
  }

  /** After the referral sources and the push prompt: the main screen, at the page the driver's answer picks. */
  fun startStageLoad() {
    lifecycleScope.launch { navigateAfterSignIn(this@PartialSignUpActivity) }
  }

  fun hideLoading() {
    // Paired with the loading observer, which only ever shows this overlay.
    viewBinding.sectionLoading.root.isVisible = false
  }

  fun triggerSignUp() {
    // Runs in the activity's scope, so a sign-up still in progress is cancelled if the activity is
    // destroyed.
    lifecycleScope.launch {
      viewModel.signUp()
    }
  }

  /**
   * SKIP_SECOND_STAGE leaves the sections as they are and signs up at once with what the first
   * section holds; trackAnalytics only affects the two view events.
   */
  fun showStage(stage: ProgressiveSignupStepEntity, trackAnalytics: Boolean) {
    when (stage) {
      ProgressiveSignupStepEntity.FIRST_STAGE -> {
        if (trackAnalytics) {
          analyticsTracker.track(ViewedSignUpFormNameAndEmailEvent.viewedSignUpFormNameAndEmail)
        }
        viewBinding.sectionNameAndEmail.root.isVisible = true
        viewBinding.sectionCompleteProfile.root.isVisible = false
      }
      ProgressiveSignupStepEntity.SECOND_STAGE -> {
        if (trackAnalytics) {
          analyticsTracker.track(ViewedSignUpFormPasswordAndPhone.INSTANCE)
        }
        viewBinding.sectionNameAndEmail.root.isVisible = false
        viewBinding.sectionCompleteProfile.root.isVisible = true
      }
      ProgressiveSignupStepEntity.SKIP_SECOND_STAGE -> {
        triggerSignUp()
      }
    }
  }

  /**
   * Closing the fragment continues straight to sign-up.
   */
  override fun onDismiss() {
    triggerSignUp()
  }

  fun onLoginClicked() {
    val email = viewBinding.sectionNameAndEmail.textInputEmail.editText?.text.toString()
    // Passes whatever the e-mail field holds, even if it is empty or unvalidated, to prefill the
    // link login.
    startActivity(MagicLinkLoginActivity.createIntent(this, email))
  }

  /**
   * Both answers on the location sheet continue to sign-up; only the choice made on the sheet
   * differs.
   */
  override fun onAllowClicked() {
    triggerSignUp()
  }

  override fun onCancelClicked() {
    triggerSignUp()
  }

  /**
   * Supplies the second section's phone field to the phone-hint base class.
   */
  override fun getPhoneInputLayout(): TextInputLayout = viewBinding.sectionCompleteProfile.textInputPhone
}
