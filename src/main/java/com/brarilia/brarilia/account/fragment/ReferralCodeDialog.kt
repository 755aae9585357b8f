/*
 * Provides a dialog for entering a referral code and saving it through ReferralViewModel.
 * onCreateView checks the layout and builds the binding. onViewCreated then logs a view event and
 * switches to error texts when the ERROR_MESSAGE argument is true. It also wires the skip and done
 * buttons, registers the three callbacks from ReferralCodeCallback.kt as observers, and launches
 * the code fetch on the IO dispatcher. viewBinding and analyticsLogger are internal so that those
 * callbacks can reach them.
 */
package com.brarilia.brarilia.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewReferrerCodeEvent
import com.brarilia.brarilia.databinding.DialogReferralCodeBinding
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.extensions.callSupport
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralCodeDialog : DialogFragment() {

    /**
     * Internal so ReferralCodeCallback and ReferralSaveStatusCallback can update the views. It is
     * assigned in onCreateView before any observer is registered.
     */
    internal var viewBinding: DialogReferralCodeBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Obtained from Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<ReferralViewModel>()

    /**
     * Injected lazily by Koin. ReferralSaveStatusCallback also tracks through it after a
     * successful save.
     */
    internal val analyticsLogger by inject<AnalyticsManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without cancelling, the dialog closes only by skip, by a saved result, or through
        // ReferralErrorCallback.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        makeDialogBackgroundTransparent()
        val view = inflater.inflate(R.layout.dialog_referral_code, container, false)

        // Every required child must be present; otherwise report the id of the first missing one.
        var missingId = R.id.button_done
        val buttonDone = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (buttonDone != null) {
            missingId = R.id.button_no_referral_code
            val buttonNoReferralCode = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (buttonNoReferralCode != null) {
                missingId = R.id.loading_progress
                // loading_progress must be present, but its binding is not stored. Only
                // sectionLoading's binding goes into DialogReferralCodeBinding.
                val loadingProgress = ViewBindings.findChildViewById<View>(view, missingId)
                if (loadingProgress != null) {
                    GuidelineProgressBinding.bind(loadingProgress)
                    missingId = R.id.sectionLoading
                    val sectionLoading = ViewBindings.findChildViewById<View>(view, missingId)
                    if (sectionLoading != null) {
                        val sectionLoadingBinding = GuidelineProgressBinding.bind(sectionLoading)
                        missingId = R.id.text_input_referral_code
                        val textInputReferralCode = ViewBindings.findChildViewById(view, missingId) as TextInputLayout?
                        if (textInputReferralCode != null) {
                            missingId = R.id.text_referral_label
                            val textReferralLabel = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                            if (textReferralLabel != null) {
                                missingId = R.id.text_referral_title
                                val textReferralTitle = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                                if (textReferralTitle != null) {
                                    // The root plus six children: two buttons, the loading section
                                    // binding, the input layout and two texts.
                                    viewBinding = DialogReferralCodeBinding(view as ConstraintLayout, buttonDone, buttonNoReferralCode, sectionLoadingBinding, textInputReferralCode, textReferralLabel, textReferralTitle)
                                    return viewBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing id in check order, from button_done through
        // text_referral_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so a recreated view logs the event again.
        analyticsLogger.track(ViewReferrerCodeEvent.VIEW_REFERRER_CODE)
        val binding = viewBinding
        // The result is null when there are no arguments and false when the key is absent. Only an
        // explicit true selects the error texts.
        val errorOccurred = arguments?.getBoolean(ERROR_MESSAGE)
        if (errorOccurred == true) {
            viewBinding.apply {
                textReferralTitle.setText(R.string.title_referral_code_not_found)
                val supportText = getString(R.string.action_call_brarilia_support)
                // supportText is both the format argument of the message and the part that
                // setClickableText ties to callSupport.
                val message = getString(R.string.title_check_referral_code, supportText)
                textReferralLabel.setClickableText(message, supportText) {
                    root.context.callSupport()
                }
            }
        }

        // ReferralCodeCallback may replace this handler later. Both versions just dismiss.
        viewBinding.buttonNoReferralCode.setThrottledClick {
            dismiss()
        }

        binding.buttonDone.setThrottledClick {
            // The text is sent without any check here. The result comes back only through
            // saveStatus, which drives the loading overlay and dismissal.
            viewModel.saveReferralCode(binding.textInputReferralCode.editText?.text.toString())
        }

        viewModel.let {
            // Observers use viewLifecycleOwner, so they detach when the view is destroyed and
            // never touch a stale binding.
            it.referralCode.observe(viewLifecycleOwner, Observer(ReferralCodeCallback(this)))
            // A null error value is passed on as false.
            it.referralErrorState.observe(viewLifecycleOwner) { error -> ReferralErrorCallback(this).invoke(error == true) }
            it.saveStatus.observe(viewLifecycleOwner, Observer(ReferralSaveStatusCallback(this)))
        }

        // The fetch starts only after all three observers are attached. It runs on Dispatchers.IO
        // and is registered with the view model under "loadReferralCode".
        viewModel.let { referralViewModel ->
            referralViewModel.addJob(
                "loadReferralCode",
                referralViewModel.viewModelScope.launch(Dispatchers.IO) {
                    referralViewModel.fetchReferralCode()
                },
            )
        }

    }

    internal companion object {
        /**
         * Argument key read with getBoolean. A true value switches the title and label to the
         * not-found texts with a support link.
         */
        const val ERROR_MESSAGE = "error-message"
    }
}
