/*
 * Checks the owner form, saves the entered details in the background, and moves to the address
 * screen. The email, first name, last name and phone checks run in that order. A true result from
 * any of them shows the form error title on formBinding and ends the function, so neither the save
 * nor the navigation happens. Otherwise the values read from the four inputs go to a
 * SaveOwnerDetailsLambda, which is launched on Dispatchers.IO and registered under
 * collectOwnerInfo.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentMsaOwnerInfoBinding
import com.brarilia.brarilia.spendaccount.viewModel.SaveOwnerDetailsLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Validates user input and saves the details about the currently edited owner
 */
suspend fun MsaOwnerInfoFragment.submitOwnerInfo(formBinding: FragmentMsaOwnerInfoBinding) {
    binding.run {
        // The checks short-circuit: if the email check is true, the name and phone checks are not
        // evaluated.
        if (androidx.work.impl.model.f.T(inputEmail, R.string.error_msg_invalid_email_address) ||
            androidx.work.impl.model.f.v(inputFirstName, R.string.error_msg_valid_first_name) ||
            androidx.work.impl.model.f.v(inputLastName, R.string.error_msg_valid_last_name) ||
            androidx.work.impl.model.f.U(inputPhone, R.string.error_msg_valid_phone)) {
            androidx.media3.common.audio.c.S(formBinding, R.string.title_form_errors)
            // run is inline, so this return leaves submitOwnerInfo itself and not only the run
            // block, and the navigation at the end is skipped.
            return
        }

        // read the inputs before handing them to the background job
        val firstName = androidx.work.impl.model.f.u(inputFirstName, true)
        val lastName = androidx.work.impl.model.f.u(inputLastName, true)
        // stripSeparators turns a displayed (202) 555-0143 into 2025550143, and that form is what
        // the save receives.
        val phone = PhoneNumberUtils.stripSeparators(androidx.work.impl.model.f.u(inputPhone, true))
        val email = androidx.work.impl.model.f.u(inputEmail, true)

        with(viewModel) {
            // viewModelScope ties the job to the view model, not to this fragment's lifecycle. The
            // navigation below follows the launch at once and does not wait for the save to
            // finish.
            registerJob("collectOwnerInfo", viewModelScope.launch(Dispatchers.IO) {
                SaveOwnerDetailsLambda(1, this@with, firstName, lastName, phone, email).invokeSuspend(this)
            })
        }
    }

    // continue to the address page
    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_owner_identity_to_address, null)
}
