/*
 * Runs one of two button actions on the forgot-password screen, chosen by actionKind. Kind 0 sends
 * a password-reset request for the entered email. Any other value opens magic-link login for that
 * email and closes the current activity. The kind is never passed in directly: the public
 * constructors differ only in argument order, with (binding, fragment) giving 0 and (fragment,
 * binding) giving 1. As a () -> Unit, an instance can be handed straight to click helpers.
 */
package com.brarilia.brarilia.login.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.databinding.FragmentForgotPasswordBinding
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordClickAction private constructor(val binding: FragmentForgotPasswordBinding, val fragment: ForgotPasswordFragment,val actionKind:Int) : () -> Unit
{
    constructor(binding: FragmentForgotPasswordBinding, fragment: ForgotPasswordFragment): this(binding,fragment,0)

    constructor(fragment: ForgotPasswordFragment,binding: FragmentForgotPasswordBinding): this(binding,fragment,1)

    override fun invoke() {
        when(actionKind){
            0 -> {
                val emailEditText = binding.textInputEmail.editText
                if (emailEditText != null) {
                    emailEditText.clearFocusAndHideKeyboard(false)
                    val viewModel = fragment.viewModel
                    val email = emailEditText.text.toString()
                    // The request is launched on the IO dispatcher in the view model's scope, so
                    // it outlives this click and is cancelled with the view model rather than with
                    // the fragment.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { RequestPasswordResetCoroutine(viewModel, email).invoke() }
                }
            }
            else -> {
                val context = fragment.context
                if (context != null) {
                    val email = binding.textInputEmail.editText?.text.toString()
                    val loginActivityIntent =
                        MagicLinkLoginActivity.createIntent(context, email)
                    fragment.startActivity(loginActivityIntent)
                    // Finishing the host activity after starting the new one leaves the magic-link
                    // screen in its place.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
