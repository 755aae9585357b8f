// Stand-in for the bank's sign-in service that the bank-link SDK (com.pelleza.link) hands over to:
// a plain screen that waits for the driver's answer. A test gives it: signIn() picks an account
// (verified at sign-in, or pending small-deposit verification) and returns a public token;
// cancel() or the back button closes it with no link. A missing link token closes it with an error.
package com.brarilia.host

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.pelleza.internal.core.plaidstyleutils.PlaidTitle
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.internal.BasePlaid
import com.pelleza.link.result.LinkAccount
import com.pelleza.link.result.LinkAccountVerificationStatus
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkInstitution
import com.pelleza.link.result.LinkSuccess
import com.pelleza.link.result.LinkSuccessMetadata
import java.util.UUID

class BankSignInActivity : AppCompatActivity() {

    private val linkToken get() = intent.getStringExtra(EXTRA_LINK_TOKEN).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(PlaidTitle(this@BankSignInActivity).apply {
                setTitle(INSTITUTION.name)
                setSubtitle("Sign in to link your bank account")
            })
        })
        onBackPressedDispatcher.addCallback(this) { cancel() }
        if (linkToken.isBlank()) {
            exit(LinkError("INVALID_LINK_TOKEN", "The link token is missing or expired"))
        }
    }

    /** The driver signs in and picks an account; the screen closes with a public token for it. */
    fun signIn(accountName: String = "Checking", mask: String = "0000", verified: Boolean = true) {
        BasePlaid.INSTANCE.linkEventListenerInternal(LinkEvent("HANDOFF"))
        val account = LinkAccount(
            id = "acc-" + UUID.randomUUID(),
            name = accountName,
            mask = mask,
            verificationStatus = if (verified) null else LinkAccountVerificationStatus.Pending
        )
        val metadata = LinkSuccessMetadata(INSTITUTION, listOf(account), linkSessionId = UUID.randomUUID().toString())
        BasePlaid.INSTANCE.setLinkResultAndFinish(this, Activity.RESULT_OK, LinkSuccess("public-" + UUID.randomUUID(), metadata))
    }

    /** The driver leaves the bank's screen without linking. */
    fun cancel() = exit(null)

    private fun exit(error: LinkError?) {
        BasePlaid.INSTANCE.linkEventListenerInternal(LinkEvent("EXIT"))
        BasePlaid.INSTANCE.setLinkResultAndFinish(this, Activity.RESULT_CANCELED, LinkExit(error))
    }

    companion object {
        const val EXTRA_LINK_TOKEN = "link_token"
        private val INSTITUTION = LinkInstitution("ins-stand-in", "Stand-in Bank")
    }
}
