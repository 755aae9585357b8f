package com.brarilia.brarilia.login

import android.os.Bundle
import android.widget.Toast
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityMagicLinkSentBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.login.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.login.viewmodel.state.InvalidIdentifierState
import com.brarilia.brarilia.login.viewmodel.state.LoginSentState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "link sent" screens: the recipient the link went to, a button that sends it again and one
 * that goes back to change the recipient. Subclasses fill the texts and say where to resend.
 */
abstract class BaseMagicLinkActivity : BaseActivity() {

    val viewModel: MagicLinkLoginViewModel by viewModel()

    lateinit var viewBinding: ActivityMagicLinkSentBinding
        private set

    /** Asks for the link again, to the recipient this screen was opened for. */
    abstract fun resendLink()

    /** Fills the screen's texts. */
    abstract fun bindViews()

    /** The screen's main button: the link again. */
    fun onPrimaryAction() = resendLink()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMagicLinkSentBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        bindViews()
        viewBinding.resendButton.setThrottledClick(ActivityCloseAction(this, 0) as () -> Unit)
        // Back to the request form, where the recipient can be changed.
        viewBinding.changePhoneButton.setThrottledClick(ActivityCloseAction(this, 1) as () -> Unit)
        viewModel.state.observe(this) { state ->
            val message = when (state) {
                is LoginSentState -> getString(R.string.message_magic_link_sent)
                is ErrorMessageState -> state.message
                is InvalidIdentifierState -> getString(R.string.warning_email_invalid_format)
                else -> null
            }
            message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        }
    }
}
