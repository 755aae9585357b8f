/*
 * Returns true when AndroidComposeView.Companion loads without throwing; runCatching turns any
 * thrown error into false.
 */
package com.amplitude

import androidx.compose.ui.platform.AndroidComposeView

internal data object ComposeViewAvailabilityCheck : Function0<Boolean>  {
    override fun invoke(): Boolean {
        return runCatching {
            AndroidComposeView.Companion
        }.isSuccess
    }
}
