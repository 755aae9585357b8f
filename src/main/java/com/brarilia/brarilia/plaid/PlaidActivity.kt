/*
 * Base activity that opens the Link flow for a caller-supplied link token and hands the outcome
 * back through stored callbacks. showPlaidLinkAccountScreen first stores a LinkResultHandler
 * wrapping the caller's lambdas, then pauses UXCamHelper recording and opens Link. The result
 * comes back through onActivityResult, which forwards it to that handler, and its callbacks resume
 * recording and call the caller. The handler field is the only shared state: it is set before Link
 * opens and cleared in onDestroy.
 */
package com.brarilia.brarilia.plaid

import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.uxcam.UXCamHelper
import com.pelleza.link.Plaid
import com.pelleza.link.configuration.LinkLogLevel
import com.pelleza.link.linkTokenConfiguration
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkResultHandler
import java.util.Locale

abstract class PlaidActivity : BaseActivity()
{
    /**
     * Replaced on each launch; while null, incoming activity results reach no Link callback.
     */
    private var linkResultHandler: LinkResultHandler? = null

    override fun onDestroy()
    {
        super.onDestroy()
        linkResultHandler = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded; the handler itself decides whether it belongs to Link.
        linkResultHandler?.onActivityResult(requestCode, resultCode, data)
    }

    fun showPlaidLinkAccountScreen(linkToken: String,
                                   onSuccess: (String?, String?, String?) -> Unit,
                                   onError: ((LinkError?) -> Unit)? = null)
    {
        // Only the first linked account is reported, as public token, account id and the
        // verification status's class simple name lowercased in the default locale; with no
        // accounts, onSuccess gets three nulls.
        this.linkResultHandler = LinkResultHandler(
            onSuccess = { success ->
                UXCamHelper.resumeRecording()
                success.metadata.accounts.firstOrNull()
                    ?.let { account ->
                        onSuccess(
                            success.publicToken,
                            account.id,
                            account.verificationStatus?.javaClass?.simpleName?.lowercase(Locale.getDefault())
                        )
                    } ?: onSuccess(null, null, null)
            },
            onExit = { exit ->
                onError?.invoke(exit.error)
                UXCamHelper.resumeRecording()
                if (isDevelopmentBuild()) {
                    // Falls back to the generic string when the exit has no error or the error has
                    // no message.
                    val errorMessage = exit.error
                        ?.errorMessage
                        ?: getString(R.string.title_something_went_wrong)
                    showToast(errorMessage)
                }
            }
        )

        // Stays paused until onSuccess or onExit resumes it.
        UXCamHelper.pauseRecording()

        Plaid.create(
            this@PlaidActivity.application,
            linkTokenConfiguration {
                token = linkToken
                logLevel = if (isDevelopmentBuild()) LinkLogLevel.VERBOSE else LinkLogLevel.ERROR
            }
        ).open(this@PlaidActivity)
    }

    /**
     * Builds a fresh EnvironmentManager on every call; only the Custom environment counts as
     * development.
     */
    private fun isDevelopmentBuild() = EnvironmentManager(this).environment is EnvironmentEntity.Custom
}
