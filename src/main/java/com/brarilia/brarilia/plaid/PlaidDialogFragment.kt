/*
 * Base dialog fragment that opens the Link flow for a caller-supplied link token and routes the
 * outcome to caller lambdas. showPlaidLinkAccountScreen stores a LinkResultHandler, pauses
 * UXCamHelper recording, and opens Link with the host activity's application, targeting this
 * fragment. The result arrives through the fragment's onActivityResult, which forwards it to the
 * stored handler, and its callbacks resume recording and call the caller. The handler is cleared
 * in onDestroyView rather than onDestroy, so it is tied to the view's lifetime.
 */
package com.brarilia.brarilia.plaid

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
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

abstract class PlaidDialogFragment : DialogFragment()
{
    /**
     * Null until a launch and again after onDestroyView; while null, forwarded results are
     * dropped.
     */
    private var linkResultHandler: LinkResultHandler? = null

    override fun onDestroyView()
    {
        super.onDestroyView()
        this.linkResultHandler = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on; the handler decides whether it belongs to Link.
        linkResultHandler?.onActivityResult(requestCode, resultCode, data)
    }

    protected fun showPlaidLinkAccountScreen(linkToken: String,
                                             onSuccess: (String?, String?, String?) -> Unit,
                                             onError: ((LinkError?) -> Unit)? = null)
    {
        // The first account only is reported: public token, account id and the lowercased simple
        // class name of its verification status; with no accounts onSuccess receives three nulls.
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
                    // Shown only in the Custom environment, using the generic string when no error
                    // message exists.
                    val errorMessage = exit.error
                        ?.errorMessage
                        ?: getString(R.string.title_something_went_wrong)
                    showToast(errorMessage)
                }
            }
        )

        UXCamHelper.pauseRecording()
        // With no attached activity there is no application, so Link is not opened and neither
        // callback runs.
        activity
            ?.application
            ?.let { application ->
                Plaid.create(
                    application,
                    linkTokenConfiguration {
                        token = linkToken
                        logLevel = if (isDevelopmentBuild()) LinkLogLevel.VERBOSE else LinkLogLevel.ERROR
                    }
                ).open(this@PlaidDialogFragment)
            }
    }

    /**
     * Returns false when the fragment has no context, so logging stays at ERROR and no toast
     * appears.
     */
    private fun isDevelopmentBuild() = context?.let { context ->
        EnvironmentManager(context).environment is EnvironmentEntity.Custom
    } ?: false
}
