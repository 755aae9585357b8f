/*
 * Requests magic login links by e-mail or text message and reports progress through the state
 * LiveData. The public send methods check the identifier, set InvalidIdentifierState at once on
 * refusal, and otherwise start a background job that calls loginWithMagicLink, which posts
 * loading, then either sent or an error message.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import com.brarilia.brarilia.login.viewmodel.dependencies.MagicLinkLoginDependencies
import com.brarilia.brarilia.login.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.login.viewmodel.state.InvalidIdentifierState
import com.brarilia.brarilia.login.viewmodel.state.LoginLoadingState
import com.brarilia.brarilia.login.viewmodel.state.LoginSentState
import com.brarilia.brarilia.login.viewmodel.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagicLinkLoginViewModel(private val dependencies: MagicLinkLoginDependencies) : JobsViewModel() {

    val state = MutableLiveData<ViewState>()

    fun sendLoginLink(email: String) {
        launchJob("send-link",
            viewModelScope.launch(Dispatchers.IO) {
                loginWithMagicLink(LoginLinkParams(email = email))
            }
        )
    }

    /** Asks for a link by e-mail; an address that can't take one is refused before any request. */
    fun sendViaEmail(email: String?) {
        // This assigns value directly rather than posting it, so the refusal must happen on the
        // main thread, unlike the posts from the IO job.
        if (!u.P(email, EMAIL_DOMAIN_PATTERN)) {
            state.value = InvalidIdentifierState
            return
        }
        // Trimming happens only after the check, so the check sees the address exactly as given.
        sendLoginLink(email!!.trim())
    }

    /** Asks for a link by text message to a US phone number, sent as its digits. */
    fun sendViaText(phone: String?) {
        if (!u.N(phone)) {
            state.value = InvalidIdentifierState
            return
        }
        // Only digits are sent, so "(555) 123-4567" becomes "5551234567".
        val digits = phone!!.filter { it.isDigit() }
        launchJob("send-link",
            viewModelScope.launch(Dispatchers.IO) {
                loginWithMagicLink(LoginLinkParams(phone = digits))
            }
        )
    }

    /** Sends the link again to the recipient it went to: an e-mail address or a phone number. */
    fun sendLink(recipient: String?) {
        // Any recipient containing '@' takes the e-mail path; everything else, null included,
        // takes the text path.
        if (recipient?.contains('@') == true) sendViaEmail(recipient) else sendViaText(recipient)
    }

    suspend fun loginWithMagicLink(linkParams: LoginLinkParams) {
        val dependencies = dependencies
        val response = state

        // postValue is used because this runs on the IO dispatcher; on failure the reported
        // error's message becomes the shown text.
        response.postValue(LoginLoadingState.INSTANCE)
        when (val result = dependencies.requestMagicLinkLoginUseCase.getResult(linkParams)) {
            is Result.Success -> response.postValue(LoginSentState)
            is Result.Failure -> {
                response.postValue(ErrorMessageState(dependencies.errorManager.report(result.error).message))
            }
        }
    }

    private companion object {
        /**
         * Matches one or more dot-terminated labels of letters, digits or hyphens followed by a 2
         * to 6 letter ending, anchored to the end of the input.
         */
        const val EMAIL_DOMAIN_PATTERN = "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$"
    }
}
