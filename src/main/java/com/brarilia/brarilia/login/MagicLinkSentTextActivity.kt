/*
 * The text-message variant of the link-sent screen resends to the "phone_number" extra and
 * relabels the shared layout for text messages.
 */
package com.brarilia.brarilia.login

import com.brarilia.brarilia.R

class MagicLinkSentTextActivity : BaseMagicLinkActivity() {
    override fun resendLink() {
        viewModel.sendLink(intent?.extras?.getString("phone_number"))
    }

    override fun bindViews() {
        // Replaces the icon and wording with the text-message versions and shows the number passed
        // in.
        viewBinding.apply {
            icon.setImageResource(R.drawable.ic_text_sent)
            title.text = getString(R.string.title_check_text_message)
            subtitle.text = getString(R.string.title_we_just_sent_text)
            description.text = getString(R.string.description_open_text_app)
            resendButton.text = getString(R.string.action_resend_text)
            changePhoneButton.text = getString(R.string.action_change_phone)
            recipientText.text = intent?.extras?.getString("phone_number")
        }
    }

    companion object
}
