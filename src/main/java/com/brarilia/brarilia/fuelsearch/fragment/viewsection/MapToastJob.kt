/*
 * Shows a message in the fuel-search map toast for a set time, as a suspend block run in a
 * coroutine: it waits showDelayMillis, shows the text, waits hideDelayMillisParam, then hides it.
 * Without a binding holder at start it does nothing.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MapToastJob(
        private val fragment: FindFuelFragment,
        private val showDelayMillis: Long,
        private val message: String,
        private val hideDelayMillisParam: Long,
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = fragment.bindingHolder ?: return
        val toast = (holder.b_3 as FuelSearchBinding).mapToast.textMapToast
        val onHidden: (() -> Unit)? = null

        // delay is cancellable, so cancelling during the first wait shows nothing, and during the
        // second leaves the text visible.
        delay(showDelayMillis)

        toast.text = message
        toast.setVisible()

        delay(hideDelayMillisParam)

        toast.setInvisible()
        onHidden?.invoke()
    }
}
