/*
 * Receives app-link intents and routes them to a screen. On every resume it converts the current
 * intent to an AppLinkEntity and passes it to DeepLinkViewModel.handleAppLink on an IO coroutine.
 * The destinations flow, collected since onCreate, sends each non-null destination to navigate
 * with finish set to true. The companion builds intents that reopen this activity for a given link
 * and id.
 */
package com.brarilia.brarilia.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.deeplink.extension.navigate
import com.brarilia.brarilia.deeplink.viewmodel.DeepLinkViewModel
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.extensions.setTransparentStatusBar
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("unused")
class AppLinksActivity : AppCompatActivity() {
    private val viewModel: DeepLinkViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        // Turns off Intercom in-app messages while this screen handles the link.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)

        // Collection starts once, in onCreate, and is tied to lifecycleScope, so it runs until the
        // activity is destroyed; null emissions are skipped.
        lifecycleScope.launch {
            viewModel.destinations.collect { destination ->
                destination?.let { navigate(it, true) }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on first creation, so the same intent can be handled more
        // than once. The job runs in viewModelScope and is registered under the name
        // processAppLink.
        intent?.let {
            viewModel.launchJob(
                "processAppLink", viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.handleAppLink(it.toAppLinkEntity())
                }
            )
        }
    }

    companion object {
        fun createIntent(
            context: Context, appLink: AppLinkEntity, id: String
        ): Intent {
            val intent = Intent(context, AppLinksActivity::class.java).apply {
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
                // one. NEW_TASK lets a caller outside an activity context start it.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                // If buildUrl returns U for the link's definition and id is 42, the data becomes
                // U?id=42; the id is appended as given.
                data = Uri.parse(
                    DeepLinkUrls.buildUrl(context, appLink.getDefinition()) + "?id=$id"
                )
            }
            return intent
        }
    }
}
