/*
 * Shows the address held in the "email" extra and resends the link to it.
 */
package com.brarilia.brarilia.login

class MagicLinkSentEmailActivity : BaseMagicLinkActivity() {
    override fun resendLink() {
        viewModel.sendLink(intent?.extras?.getString("email"))
    }

    override fun bindViews() {
        viewBinding.recipientText.text = intent?.extras?.getString("email")
    }

    companion object
}
