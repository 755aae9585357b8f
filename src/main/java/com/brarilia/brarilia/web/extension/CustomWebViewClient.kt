/*
 * Ends the loading display when a page finishes and sends mailto and tel links to
 * ShareEmailMessage and MakeCallExt instead of the WebView. The progress and swipe bindings change
 * only while the given lifecycle is at least resumed.
 */
package com.brarilia.brarilia.web.extension

import android.content.Context
import android.net.MailTo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.databinding.WebViewBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.settings.delegate.MakeCallExt
import com.brarilia.brarilia.share.action.ShareEmailMessage

internal class CustomWebViewClient(
    private val lifecycleOwner: Lifecycle,
    private val progressIndicator: GuidelineProgressBinding,
    private val swipeWeb: WebViewBinding,
    private val context: Context
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // If a page finishes while the screen is paused or stopped, the progress indicator stays
        // visible and the swipe content is left as it was.
        if (lifecycleOwner.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            progressIndicator.root.setGone()
            swipeWeb.root.apply {
                isRefreshing = false
                setVisible()
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // mailto links go to the mail app instead of the WebView; the link is consumed even if
        // parsing or launching throws.
        return if (MailTo.isMailTo(request?.url?.toString())) {
            runCatching {
                // Only the parsed recipient is passed on, with an empty string as the second
                // argument.
                ShareEmailMessage.perform(context, "", MailTo.parse(request?.url?.toString()).to)
                true
            }.getOrDefault(true)
        } else if (request?.url?.toString()?.startsWith("tel:") == true) {
            MakeCallExt.perform(context, request.url, null)
            true
        } else {
            // Other links follow the default WebViewClient behaviour, and the WebView loads them
            // itself.
            super.shouldOverrideUrlLoading(view, request)
        }
    }

}
