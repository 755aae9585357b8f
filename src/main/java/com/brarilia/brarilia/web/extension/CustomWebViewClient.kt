package com.brarilia.brarilia.web.extension

import android.content.Context
import android.net.MailTo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.w
import androidx.lifecycle.x
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.databinding.WebViewBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.settings.extension.EmailLauncher

internal class CustomWebViewClient(
    private val lifecycleOwner: x,
    private val progressIndicator: GuidelineProgressBinding,
    private val swipeWeb: WebViewBinding,
    private val context: Context
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // The UI changes only when the RESUMED check passes; otherwise the progress indicator is
        // left as it is.
        if (lifecycleOwner.b().a(w.RESUMED)) {
            progressIndicator.root.setGone()
            swipeWeb.root.apply {
                isRefreshing = false
                setVisible()
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // mailto links go to EmailLauncher instead of the WebView; the link is consumed even if
        // parsing or launching throws.
        return if (MailTo.isMailTo(request?.url?.toString())) {
            runCatching {
                EmailLauncher.launch(context, MailTo.parse(request?.url?.toString()).to)
                true
            }.getOrDefault(true)
        } else if (request?.url?.toString()?.startsWith("tel:") == true) {
            org.chromium.support_lib_boundary.util.a.F(context, request.url, null)
            true
        } else {
            // Any other URL keeps the default WebViewClient behaviour.
            super.shouldOverrideUrlLoading(view, request)
        }
    }

}
