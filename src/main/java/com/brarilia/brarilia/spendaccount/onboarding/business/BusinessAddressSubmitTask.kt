/*
 * Checks the business address inputs and, only when every check passes, saves the address in the
 * background and moves to the owner step. The submitted state comes from fragment.businessType
 * rather than from any text input. Invalid input only reaches c.S with the form-errors title, with
 * no job started and no navigation.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.R
import androidx.viewbinding.ViewBinding
import com.brarilia.brarilia.spendaccount.viewModel.UpdateAddressCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The binding parameter is used only for error reporting, while the form inputs are read through
 * fragment.binding.
 */
class BusinessAddressSubmitTask(
    private val fragment: MsaBusinessAddressFragment,
    private val binding: ViewBinding,
) {
    fun run() {
        fragment.binding.addressForm.run {
            // Validation stops at the first invalid field
            if (androidx.work.impl.model.f.v(inputAddressLine1, R.string.error_msg_valid_address) ||
                androidx.work.impl.model.f.v(inputCity, R.string.error_msg_valid_city) ||
                androidx.work.impl.model.f.W(inputState, R.string.error_msg_valid_state, fragment.businessType) ||
                androidx.work.impl.model.f.V(inputZipcode, R.string.error_msg_valid_postal_code)
            ) {
                // Reached when any check returns true, so no job is registered and the screen does
                // not navigate.
                androidx.media3.common.audio.c.S(this@BusinessAddressSubmitTask.binding, R.string.title_form_errors)
            } else {
                fragment.binding.addressForm.run {
                    val viewModel = fragment.viewModel
                    val addressLine1 = androidx.work.impl.model.f.u(inputAddressLine1, true)
                    val addressLine2 = androidx.work.impl.model.f.u(inputAddressLine2, true)
                    val city = androidx.work.impl.model.f.u(inputCity, true)
                    // This is the code stored by the prefill or the dropdown listener, not text
                    // read from inputState.
                    val state = fragment.businessType
                    val zipcode = androidx.work.impl.model.f.u(inputZipcode, true)
                    // The job is registered as "collectBusinessAddress". The IO coroutine gets the
                    // strings already read above, not the input views.
                    viewModel.registerJob(
                        "collectBusinessAddress",
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            UpdateAddressCoroutine(viewModel, addressLine1, addressLine2, city, state, zipcode, 0).run()
                        },
                    )
                }
                // Navigation runs right after the launch, without waiting for
                // UpdateAddressCoroutine to finish.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_business_to_owner, null)
            }
        }
    }
}
