/*
 * Fills the subclass's phone field from the Play services phone number hint picker. onCreate
 * builds the request and registers the result launcher. requestPhoneNumberHint fetches the picker
 * intent and launches it. A successful result is read back into the field.
 */
package com.brarilia.brarilia.base

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.textfield.TextInputLayout

abstract class PhoneHintActivity : BaseActivity() {

    abstract fun getPhoneInputLayout(): TextInputLayout

    private lateinit var request: GetPhoneNumberHintIntentRequest

    private var phoneHintLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        request = GetPhoneNumberHintIntentRequest.builder().build()
        // The launcher is registered in onCreate, before the activity starts, as the activity
        // result API requires.
        phoneHintLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // Any result other than RESULT_OK leaves the field unchanged.
            if (it.resultCode == RESULT_OK) {
                val phone = Identity.getSignInClient(this).getPhoneNumberFromIntent(it.data)
                // When the layout has no edit text, nothing is set.
                getPhoneInputLayout().editText?.setText(phone)
            }
        }
    }

    fun requestPhoneNumberHint() {
        Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { pendingIntent ->
                val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent).build()
                // The launcher is null only before onCreate has run, and then the call does
                // nothing.
                phoneHintLauncher?.launch(intentSenderRequest)
            }
            .addOnFailureListener {}
    }
}
