/*
 * Shows one web page in a WebView inside a swipe container, set up from the extras that
 * createIntent writes: the page address, whether back walks page history, and a video playback
 * mode. onCreate styles the window, registers back handling, loads the page and wires refresh to
 * reload that address. Any exception during setup is reported as a missing WebView.
 */
package com.brarilia.brarilia.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.WebActivityBinding
import com.brarilia.brarilia.extensions.applyWindowColors
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar

class CustomWebActivity : BaseActivity() {
    private lateinit var viewBinding : WebActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            viewBinding = WebActivityBinding.inflate(layoutInflater)
            setContentViewApplyingSystemBarsInsets(viewBinding.root)

            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            enableHomeButton()

            // In video mode the window and toolbar turn dark, the arrow turns white, and media may
            // start without a tap.
            if (intent.extras?.getBoolean(VIDEO_PLAYBACK_OPTION) == true) {
                applyWindowColors(getColor(R.color.primitives_colors_neutral_900))
                viewBinding.toolbar.setBackgroundColor(getColor(R.color.primitives_colors_neutral_900))
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_white)
                viewBinding.swipeWeb.webView.settings.mediaPlaybackRequiresUserGesture = false
            } else {
                setDefaultStatusBar()
            }

            addBackPressedAction {
                val webView = viewBinding.swipeWeb.webView
                // A missing extra gives null rather than false, so the history is still walked,
                // and only an explicit false closes at once. Example: with the default true and
                // two pages visited, back returns one page.
                if (intent.extras?.getBoolean(BACK_OPTION) == false ||
                    webView.canGoBack().not()) {
                    finish()
                } else {
                    webView.goBack()
                }
            }

            loadPageFromIntent()
            setupSwipeRefresh()
        } catch (e: Exception) {
            // A failure after inflation reports the error through the binding, while an earlier
            // one shows a toast and closes the activity.
            if (::viewBinding.isInitialized) {
                androidx.media3.common.audio.c.T(viewBinding, getString(R.string.error_no_webview_installed))
            } else {
                Toast.makeText(this, getString(R.string.error_no_webview_installed), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through triggerBackPress before the default up handling.
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    private fun loadPageFromIntent() {
        // With no page extra nothing is loaded, and the WebView stays empty.
        intent?.getStringExtra(PAGE_KEY)?.let { viewBinding.swipeWeb.webView.loadUrl(it) }
    }

    private fun setupSwipeRefresh() {
        viewBinding.apply {
            // The reload lambda calls loadPageFromIntent, so a refresh loads the original page
            // address, not the page the user navigated to.
            com.amplitude.experiment.storage.e.J(
                swipeWeb,
                this@CustomWebActivity,
                progressIndicator,
                lifecycle
            ) { loadPageFromIntent() }
        }
    }

    companion object {

        private const val PAGE_KEY = "page"
        private const val BACK_OPTION = "allow-back-option"
        private const val VIDEO_PLAYBACK_OPTION = "video-playback"

        /**
         * allowBackOption defaults to true and videoPlayback to false, and all three extras are
         * always written.
         */
        fun createIntent(
            context: Context,
            page: String,
            allowBackOption: Boolean = true,
            videoPlayback: Boolean = false
        ): Intent {
            val intent = Intent(context, CustomWebActivity::class.java)
            intent.putExtra(PAGE_KEY, page)
            intent.putExtra(BACK_OPTION, allowBackOption)
            intent.putExtra(VIDEO_PLAYBACK_OPTION, videoPlayback)
            return intent
        }
    }
}
