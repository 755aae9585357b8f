/*
 * Supplies one row per driver type to an adapter view, inflating item_driver_type and showing the
 * type's name in text_name. getItemAt gives callers a position lookup that does not throw.
 */
package com.brarilia.brarilia.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity

class DriverTypesAdapter(context: Context, private val data: List<DriverTypeEntity>):
    ArrayAdapter<DriverTypeEntity>(context, 0, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given; otherwise it inflates without attaching,
        // because the parent adds the returned view itself.
        val view = convertView ?:
            LayoutInflater.from(context).inflate(R.layout.item_driver_type, parent, false)
        // For an out-of-range position the row is returned with whatever text it already had.
        data.getOrNull(position)?.let {
            view.findViewById<AppCompatTextView>(R.id.text_name)?.text = it.name
        }
        return view
    }

    /**
     * Returns null instead of throwing when the position is outside the list.
     */
    fun getItemAt(position: Int) = data.getOrNull(position)

}
