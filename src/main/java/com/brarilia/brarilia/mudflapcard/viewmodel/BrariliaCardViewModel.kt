/*
 * Holds four address inputs for a card form and publishes whether the form may be submitted. Each
 * setter stores its value and then reruns validation, which writes Enabled or Disabled to
 * registrationState. Views observe this through the read-only registrationFormState, and
 * subclasses share the protected fields and LiveData.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardFormState

abstract class BrariliaCardViewModel : BaseViewModel() {

    //User Inputs to be associated with the BrariliaCardForm

    protected var street: String? = null
    protected var city: String? = null
    protected var state: String? = null
    protected var zipCode: String? = null

    /**
     * This has no value until the first setter runs, and subclasses may post other states here.
     * Assigning value requires the main thread, so the setters must be called there.
     */
    protected var registrationState: MutableLiveData<BrariliaCardFormState> = MutableLiveData()
    val registrationFormState: LiveData<BrariliaCardFormState>
        get() = registrationState

    fun street(street: String?) {
        this.street = street

        validateFormAvailability()
    }

    fun city(city: String?) {
        this.city = city

        validateFormAvailability()
    }

    fun state(state: String?) {
        this.state = state

        validateFormAvailability()
    }

    fun zipCode(zipCode: String?) {
        this.zipCode = zipCode

        validateFormAvailability()
    }

    /**
     * The checks run in order and the first match wins, so any blank field, including one that is
     * only spaces, yields Disabled.
     */
    private fun validateFormAvailability() {
        when {
            street.isNullOrBlank() -> {
                registrationState.value = BrariliaCardFormState.Disabled
            }
            city.isNullOrBlank() -> {
                registrationState.value = BrariliaCardFormState.Disabled
            }
            state.isNullOrBlank() -> {
                registrationState.value = BrariliaCardFormState.Disabled
            }
            zipCode.isNullOrBlank() -> {
                registrationState.value = BrariliaCardFormState.Disabled
            }
            // This is reached only when zipCode is non-blank, so it is never null here. For
            // example, "1234" gives Disabled and "12345" gives Enabled.
            zipCode?.length != 5 -> {
                registrationState.value = BrariliaCardFormState.Disabled
            }
            else -> {
                registrationState.value = BrariliaCardFormState.Enabled
            }
        }
    }
}
