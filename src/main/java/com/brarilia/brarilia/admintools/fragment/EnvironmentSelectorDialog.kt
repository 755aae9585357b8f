/*
 * Hosts a dialog for choosing the app environment. It inflates the binding and observes the view
 * model's environment list, its saving state and the shared dismiss event. It then wires the
 * dropdown and save button and asks the view model to fetch environments. Each emission goes
 * through a DialogCallback of the matching kind, which fills the adapter, shows progress or
 * dismisses. Picking an option only writes the view model's selected environment and refreshes the
 * fields; nothing is stored until save passes the typed domain and label to
 * setSelectedEnvironment.
 */
package com.brarilia.brarilia.admintools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.admintools.event.AdminToolsDismissEvent
import com.brarilia.brarilia.admintools.viewmodel.EnvironmentSelectionViewModel
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.databinding.DialogEnviromentSelectorBinding
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvironmentSelectorDialog : DialogFragment() {

    internal var viewBinding: DialogEnviromentSelectorBinding by i.i0(this)

    internal val viewModel by viewModel<EnvironmentSelectionViewModel>()

    /**
     * DialogCallback sets this when the environment list arrives; reading it earlier throws.
     */
    internal lateinit var adapter: OptionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogEnviromentSelectorBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before fetchEnvironments runs at the end, and on
        // viewLifecycleOwner so they stop with the view rather than the fragment.
        viewModel.availableEnvironmentsLiveData.observe(viewLifecycleOwner, ObserverAdapter(DialogCallback(this, 0), 0))
        viewModel.selectedEnvironmentLiveData.observe(viewLifecycleOwner, ObserverAdapter(DialogCallback(this, 1), 1))
        AdminToolsDismissEvent.dismiss.observable.observe(viewLifecycleOwner, ObserverAdapter(DialogCallback(this, 2), 2))
        with(viewBinding) {
            inputEnvironmentOption.run {
                setOnItemClickListener { _, _, position, _ ->
                    val environment = adapter.getItem(position) as EnvironmentUiModel
                    // The selection is stored before the dialog shows it; a save applies it.
                    viewModel.selectedEnvironment = environment.entity
                    showEnvironment(environment)
                }
            }
            buttonSave.setThrottledClick {
                viewModel.setSelectedEnvironment(
                    domain = textInputEnvironmentDomain.editText?.text?.toString(),
                    customLabel = textInputEnvironmentLabel.editText?.text?.toString()
                )
            }
        }
        viewModel.fetchEnvironments()
    }

    internal fun showEnvironment(environment: EnvironmentUiModel) {
        with(viewBinding) {
            textInputEnvironmentLabel.run {
                // The label field is visible only for Custom entities, prefilled with their label.
                when (environment.entity) {
                    is EnvironmentEntity.Custom -> {
                        editText?.setText(environment.label)
                        setVisible()
                    }

                    else -> {
                        setGone()
                    }
                }
            }
            // Passing false sets the text without filtering the dropdown's options.
            inputEnvironmentOption.setText(environment.name, false)
            textInputEnvironmentDomain.run {
                editText?.setText(environment.entity.domain)
                // The domain field is always filled but is editable only when the entity allows a
                // custom domain.
                editText?.isEnabled = environment.entity.canSetCustomDomain()
            }
        }
    }

    companion object
}
