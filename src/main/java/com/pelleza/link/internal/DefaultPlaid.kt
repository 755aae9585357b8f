package com.pelleza.link.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import com.brarilia.host.BankSignInActivity
import com.pelleza.link.Plaid
import com.pelleza.link.configuration.LinkLogLevel
import com.pelleza.link.configuration.LinkPublicKeyConfiguration
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.result.LinkResultHandler

/**
 * Opens the bank's sign-in screen for a link token and hands its answer back to the screen that
 * opened it; the flow's events are logged down to the level the caller configured.
 */
internal class DefaultPlaid : BasePlaid() {

    private var logLevel = LinkLogLevel.ASSERT

    override val linkEventListenerInternal: (LinkEvent) -> Unit = { event ->
        if (event.priority >= logLevel.priority) Log.println(event.priority, TAG, event.eventName)
    }

    override fun openLinkInternal(activity: Activity, linkConfiguration: LinkPublicKeyConfiguration): Boolean {
        activity.startActivityForResult(linkIntent(activity, linkConfiguration), Plaid.LINK_REQUEST_CODE)
        return true
    }

    override fun openLinkInternal(fragment: Fragment, linkConfiguration: LinkPublicKeyConfiguration): Boolean {
        val context = fragment.context ?: return false
        fragment.startActivityForResult(linkIntent(context, linkConfiguration), Plaid.LINK_REQUEST_CODE)
        return true
    }

    override fun setLinkResultAndFinish(activity: Activity, resultCode: Int, data: Parcelable?) {
        activity.setResult(resultCode, Intent().putExtra(LinkResultHandler.EXTRA_LINK_RESULT, data))
        activity.finish()
    }

    private fun linkIntent(context: Context, linkConfiguration: LinkPublicKeyConfiguration): Intent {
        logLevel = linkConfiguration.logLevel
        linkEventListenerInternal(LinkEvent("OPEN"))
        return Intent(context, BankSignInActivity::class.java)
            .putExtra(BankSignInActivity.EXTRA_LINK_TOKEN, linkConfiguration.token)
    }

    private companion object {
        const val TAG = "Link"
    }
}
