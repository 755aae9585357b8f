/*
 * Shows a dialog that cannot be cancelled, where the user picks a language from a dropdown filled
 * by the view model and saves it. Once the view exists, observers are attached before
 * loadLanguages is called, so the list and the later save states reach the UI. Saving puts the
 * button into a loading state. Success logs an analytics event and dismisses the dialog, while
 * failure restores the button and shows a toast. Every dismissal is reported to the host through
 * Actions.
 */
package com.brarilia.brarilia.account.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.LanguageSelectorViewModel
import com.brarilia.brarilia.account.viewmodel.state.LanguagesState
import com.brarilia.brarilia.account.viewmodel.state.UpdateLanguageState
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.DialogLanguageSelectorBinding
import com.brarilia.brarilia.extensions.showToast
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class LanguageSelectorDialog : DialogFragment() {

    private var viewBinding: DialogLanguageSelectorBinding? = null

    private val viewModel: LanguageSelectorViewModel by viewModel()

    private var languagesAdapter: ArrayAdapter<String>? = null

    var actions: Actions? = null

    private val analyticsManager: AnalyticsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; within this class the only
        // dismiss call follows a successful save.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent so that only the inflated layout's own
        // background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding = DialogLanguageSelectorBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupActions()

        // Both observers are registered before this call, so the loaded list reaches the adapter.
        viewModel.loadLanguages()

        analyticsManager.registerEvent(AnalyticEvent.ViewLanguageSelector)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on any dismissal path, and nothing is called when actions is null.
        actions?.onLanguageSelectorDismissed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helpers below reach the binding through safe calls, so they do nothing once it is
        // cleared.
        viewBinding = null
    }

    private fun setupObservers() {
        viewModel.languagesState.observe(viewLifecycleOwner) { state ->
            if (state is LanguagesState.Found) {
                context?.let { context ->
                    languagesAdapter = ArrayAdapter(context, R.layout.generic_list_item, state.languages)
                    viewBinding?.inputLanguageOption?.apply {
                        setAdapter(languagesAdapter)
                        // The first language is preselected, and passing false avoids triggering
                        // filtering, so the dropdown still offers the full list.
                        state.languages.firstOrNull()?.let { language ->
                            setText(language, false)
                        }
                    }
                }
            } else if (state is LanguagesState.Failure) {
                // A generic error string is used when the failure carries no message.
                showToast(state.message ?: getString(R.string.title_general_error))
            }
        }

        viewModel.updateLanguageState.observe(viewLifecycleOwner) { state ->
            if (state == UpdateLanguageState.Loading) {
                showLoadingState()
            } else if (state is UpdateLanguageState.Success) {
                analyticsManager.registerEvent(AnalyticEvent.SaveLanguageChoice(state.language))
                hideLoadingState()
                // Dismissing also fires onDismiss, which notifies the host.
                dismiss()
            } else if (state is UpdateLanguageState.Failure) {
                hideLoadingState()
                showToast(state.message)
            }
        }
    }

    private fun setupActions() {
        viewBinding?.run {
            buttonSave.setDebouncedVibratedClickListener {
                // Null or blank input is ignored and sends no update request.
                inputLanguageOption.text?.toString()?.takeIf { language -> !language.isBlank() }?.let { language ->
                    viewModel.updateUserLanguage(language)
                }
            }
        }
    }

    private fun showLoadingState() {
        viewBinding?.run {
            buttonSave.apply {
                // Disabling clicks stops repeated saves while the request runs, and clearing the
                // text leaves room for the progress indicator.
                isClickable = false
                text = ""
            }
            progressSaveAction.visibility = View.VISIBLE
        }
    }

    private fun hideLoadingState() {
        viewBinding?.run {
            progressSaveAction.visibility = View.GONE
            buttonSave.apply {
                text = getString(R.string.title_save)
                isClickable = true
            }
        }
    }

    companion object {
        const val TAG = "LanguageSelectorDialog"
    }

    /**
     * The host assigns actions to learn when the dialog closes.
     */
    interface Actions {
        fun onLanguageSelectorDismissed()
    }
}
