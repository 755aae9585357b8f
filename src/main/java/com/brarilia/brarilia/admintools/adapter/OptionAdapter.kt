/*
 * Renders drop-down rows for an ArrayAdapter from one text layout, with kind choosing how each
 * item is cast and shown. Kind 0 shows an EnvironmentUiModel's entireName, and kind 1 formats a
 * FindLoadRadius as a miles string. Any other kind shows a DriverTypeEntity's title resource.
 * Resource 0 goes to the superclass because getView builds its own rows.
 */
package com.brarilia.brarilia.admintools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.databinding.TextDropDownItemBinding
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.loadboard.model.FindLoadRadius

// kind 0: environments, 1: search radii, other: driver types
class OptionAdapter(context: Context, private val data: List<Any?>, private val kind: Int) : ArrayAdapter<Any?>(context, 0, data) {

    /**
     * Each branch reuses convertView by binding to it, or inflates a new row unattached to parent;
     * a null or out-of-range item leaves the text untouched.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when(kind) {
            0 -> {
                val (view, binding) = if(convertView == null) {
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val tmp = TextDropDownItemBinding.inflate(inflater, parent, false)
                    tmp.root to tmp
                } else convertView to TextDropDownItemBinding.bind(convertView)
                (data.getOrNull(position) as EnvironmentUiModel?)?.also {
                    binding.text.text = it.entireName
                }
                view
            }
            1 -> {
                val (view, binding) = if(convertView == null) {
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val tmp = TextDropDownItemBinding.inflate(inflater, parent, false)
                    tmp.root to tmp
                } else convertView to TextDropDownItemBinding.bind(convertView)
                (data.getOrNull(position) as FindLoadRadius?)?.also {
                    // The integer radius is turned into text and placed in the
                    // title_miles_distance format string.
                    binding.text.text = binding.root.context.getString(R.string.title_miles_distance, it.radius.toString())
                }
                view
            }
            else -> {
                val (view, binding) = if(convertView == null) {
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val tmp = TextDropDownItemBinding.inflate(inflater, parent, false)
                    tmp.root to tmp
                } else convertView to TextDropDownItemBinding.bind(convertView)
                (data.getOrNull(position) as DriverTypeEntity?)?.also {
                    // titleId is a string resource id, resolved by setText(Int).
                    binding.text.setText(it.titleId)
                }
                view
            }
        }
    }
}
