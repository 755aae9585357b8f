package com.brarilia.brarilia.loadboard.fragment

import android.view.View
import android.widget.AdapterView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.loadboard.model.FindLoadRadius

/**
 * Dropdown item click listener; [kind] selects which screen's dropdown is handled.
 */
class LoadBoardItemClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : AdapterView.OnItemClickListener {

    /**
     * first and second are cast for each kind, so they must have the types that kind expects or a
     * ClassCastException is thrown. Kind 0 passes the dropdown first and the fragment second.
     */
    override fun onItemClick(viewAdapter: AdapterView<*>?, v: View?, position: Int, id: Long) {

        when (kind) {
            // Kinds 1-5 (the route trip distance and the spend account application's dropdowns)
            // wait in LoadBoardItemClickListener.2.kt with their screens.
            0 -> onRadiusItemClick(position, first as MaterialAutoCompleteTextView, second as LoadBoardFragment)
        }
    }

    private fun onRadiusItemClick(
        position: Int,
        dropdown: MaterialAutoCompleteTextView,
        fragment: LoadBoardFragment
    ) {
        (dropdown.adapter.getItem(position) as? FindLoadRadius)
            ?.let { radius ->
                fragment.viewModel.filter = radius
                // The label goes to the fragment's radius dropdown rather than to the dropdown
                // passed in. Passing false to setText skips autocomplete filtering.
                val radiusInput = fragment.binding.includeFindLoad.editRadius
                radiusInput.setText(
                    radiusInput.context.getString(
                        R.string.title_miles_distance,
                        radius.radius.toString()
                    ),
                    false
                )
            }
    }
}
