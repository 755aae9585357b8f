package com.pelleza.link

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.pelleza.link.configuration.LinkPublicKeyConfiguration
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.internal.BasePlaid
import com.pelleza.link.internal.DefaultPlaid

/**
 * The bank-link entry point: create a handler for a link token, then open the bank-link screen
 * from an activity or a fragment. The result comes back through the caller's onActivityResult,
 * where a [com.pelleza.link.result.LinkResultHandler] reads it.
 */
object Plaid {
    /** The request code that the bank-link screen answers to. */
    const val LINK_REQUEST_CODE = 3364

    fun create(application: Application, linkTokenConfiguration: LinkTokenConfiguration): PlaidHandler {
        if (BasePlaid.isCreated.compareAndSet(false, true)) {
            BasePlaid.INSTANCE = DefaultPlaid()
        }
        return PlaidHandler(linkTokenConfiguration)
    }

    class PlaidHandler internal constructor(private val configuration: LinkTokenConfiguration) {
        private val linkConfiguration
            get() = LinkPublicKeyConfiguration(configuration.token, configuration.logLevel)

        fun open(activity: Activity): Boolean = BasePlaid.INSTANCE.openLinkInternal(activity, linkConfiguration)

        fun open(fragment: Fragment): Boolean = BasePlaid.INSTANCE.openLinkInternal(fragment, linkConfiguration)
    }
}

/** Builds a [LinkTokenConfiguration]: `linkTokenConfiguration { token = ...; logLevel = ... }`. */
fun linkTokenConfiguration(block: LinkTokenConfiguration.Builder.() -> Unit): LinkTokenConfiguration =
    LinkTokenConfiguration.Builder().apply(block).build()
