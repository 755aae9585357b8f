/*
 * Opens the Link flow from a bottom sheet and sends its result to lambdas the caller supplies.
 * startPlaidLink stores a LinkResultHandler, then launches the flow with this fragment as host.
 * The activity result comes back through onActivityResult, which passes it to that handler.
 * onDestroyView drops the handler, so a result that arrives after the view is gone reaches no
 * lambda.
 */
package com.brarilia.brarilia.plaid

import android.content.Intent
import com.brarilia.brarilia.base.fragment.CustomBottomSheetDialogFragment
import com.brarilia.brarilia.notificationsettings.FragmentLazyInitializer
import com.pelleza.link.Plaid
import com.pelleza.link.linkTokenConfiguration
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResultHandler
import com.pelleza.link.result.LinkSuccessMetadata
import kotlin.LazyThreadSafetyMode

abstract class PlaidBottomDialogFragment : CustomBottomSheetDialogFragment() {
    /**
     * SYNCHRONIZED mode runs the initializer at most once, even when several threads read the
     * value first.
     */
    val lazyLinkSession = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentLazyInitializer(this, 5))

    fun startPlaidLink(
        linkToken: String,
        onSuccess: (publicToken: String, institutionId: String?, metadata: LinkSuccessMetadata) -> Unit,
        exit: ((LinkExit) -> Unit)?,
    ) {
        // The handler is stored before the flow opens because the result reaches onSuccess or exit
        // only through this field.
        linkResultHandler = LinkResultHandler(
            onSuccess = {
                onSuccess(it.publicToken, it.metadata.institution?.id, it.metadata)
            },
            onExit = {
                exit?.invoke(it)
            },
        )
        // With no attached activity nothing opens, but the handler set above stays in place.
        activity?.application?.let {
            Plaid.create(it, linkTokenConfiguration {
                this.token = linkToken
            }).apply {
                this.open(this@PlaidBottomDialogFragment,)
            }
        }
    }

    var linkResultHandler: LinkResultHandler? = null

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        linkResultHandler?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        linkResultHandler = null
    }
}
