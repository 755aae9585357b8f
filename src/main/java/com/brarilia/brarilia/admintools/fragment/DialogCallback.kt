/*
 * Reacts to the dialog's three observed streams, chosen by kind: 0 fills the option list and shows
 * the current environment, 1 puts the save button into a loading state, and any other kind
 * dismisses the dialog.
 */
package com.brarilia.brarilia.admintools.fragment

import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel

internal class DialogCallback(private val fragment: EnvironmentSelectorDialog, private val kind: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val (environment, environmentList) = p1 as Pair<*,*>
                with(fragment) {
                    with(viewBinding) {
                        // The adapter is kept on the fragment because the item click listener
                        // reads items from it by position.
                        adapter = OptionAdapter(root.context, environmentList as List<EnvironmentUiModel>, 0)
                        inputEnvironmentOption.setAdapter(adapter)
                    }
                    showEnvironment(environment as EnvironmentUiModel)
                }
            }
            1 -> {
                val isSaving = p1 as Boolean
                // Only true changes the view.
                if (isSaving) {
                    with(fragment.viewBinding) {
                        buttonSave.apply {
                            text = ""
                            isClickable = false
                        }
                        progressAction.show()
                    }
                }
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
