/*
 * Assembles the flat adapter list for fuel codes. An optional content card comes first, then
 * ready-to-use, pending and processed sections, each led by a NameItem header and included only
 * when non-empty. The list is built on the caller's coroutine thread, and only the adapter update
 * is dispatched to Main.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.amplitude.LambdaDispatcher
import com.brarilia.brarilia.fuelcodes.adapter.model.CardItem
import com.brarilia.brarilia.fuelcodes.adapter.model.NameItem
import com.brarilia.brarilia.fuelcodes.model.PurchasesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FuelCodesListBuilder(
    private val fragment: FuelCodesFragment,
    private val fuelCodes: PurchasesModel
) {

    fun CoroutineScope.buildList() {
        val processed = fuelCodes.processed
        val pending = fuelCodes.pending
        val readyToFuel = fuelCodes.readyToUse
        val list = ArrayList<Any>()
        val card = fragment.viewModel.contentCard
        if (card != null) {
            list.add(CardItem(card))
        } else {
            // Without a content card, any card entries still shown by the adapter are dropped.
            val items = fragment.adapter.items
            @Suppress("UNCHECKED_CAST")
            items.removeAll(LambdaDispatcher(9) as (Any?) -> Boolean)
        }
        // For example, two ready codes, no pending codes and one processed code yield five
        // entries: header, two codes, header, one code.
        if (readyToFuel.isNotEmpty()) {
            val string1 = fragment.getString(R.string.title_ready_to_use)
            list.add(NameItem(string1))
            list.addAll(readyToFuel)
        }
        if (pending.isNotEmpty()) {
            val string1 = fragment.getString(R.string.title_pending)
            list.add(NameItem(string1))
            list.addAll(pending)
        }
        if (processed.isNotEmpty()) {
            val string1 = fragment.getString(R.string.title_processed)
            list.add(NameItem(string1))
            list.addAll(processed)
        }
        // Sending the update to Main keeps adapter changes on the UI thread, whatever dispatcher
        // the caller's scope uses.
        launch(Dispatchers.Main) {
            fragment.adapter.updateList(list)
        }
    }
}
