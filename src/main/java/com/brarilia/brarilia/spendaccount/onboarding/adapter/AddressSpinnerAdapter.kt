/*
 * Feeds a drop-down of US states and narrows it by typed prefix. The public constructor gives
 * ArrayAdapter a mutable copy of UsStates.states as data and keeps the full list as allData. The
 * filter builds matches from allData on the filter's worker thread. publishResults then swaps
 * data's contents on the UI thread and calls notifyDataSetChanged. getView reads data by position,
 * so it always shows the current filtered list.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.brarilia.brarilia.databinding.TextDropDownItemBinding
import com.brarilia.brarilia.spendaccount.model.SelectionItem
import com.brarilia.brarilia.spendaccount.model.UsStates

/**
 * data is the same list object ArrayAdapter holds, so clearing or refilling it changes the item
 * count ArrayAdapter reports.
 */
class AddressSpinnerAdapter private constructor(
    val adapterContext: Context,
    val data: MutableList<SelectionItem>,
    val allData: List<SelectionItem>
) : ArrayAdapter<SelectionItem>(adapterContext, 0, data) {

    /**
     * toMutableList makes a copy, so filtering data never changes UsStates.states or allData.
     */
    constructor(context: Context) : this(context, UsStates.states.toMutableList(), UsStates.states)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: TextDropDownItemBinding
        val view: View
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered. Otherwise the recycled
            // view is rebound below.
            binding = TextDropDownItemBinding.inflate(adapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent)
            view = binding.root
        } else {
            binding = TextDropDownItemBinding.bind(convertView)
            view = convertView
        }

        // A position past the end of the current list leaves the row's old text in place.
        data.getOrNull(position)?.also {
            binding.text.setText(it.nameResId)
        }

        return view
    }

    /**
     * Narrows data to the states whose shown name starts with the typed text; an empty text shows
     * them all again. allData is only read.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val matches = if (constraint.isNullOrEmpty()) allData else allData.filter {
                // Case-insensitive prefix match on the displayed string. For example, "ne" keeps
                // every entry whose name begins with "Ne" or "NE".
                adapterContext.getString(it.nameResId).startsWith(constraint, ignoreCase = true)
            }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            data.clear()
            // If the results are missing or not a list, the whole allData list is shown.
            data.addAll(results?.values as? List<SelectionItem> ?: allData)
            notifyDataSetChanged()
        }

        // Gives the field the selected state's display name. Any other value becomes an empty
        // string.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? SelectionItem)?.let { adapterContext.getString(it.nameResId) } ?: ""
    }
}
