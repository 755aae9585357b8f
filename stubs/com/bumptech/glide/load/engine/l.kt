package com.bumptech.glide.load.engine

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.widget.MapFilterButton

/**
 * Stands in for the binding holder R8 merged into glide's `load.engine.l` (not Glide's API): the
 * find-fuel screen keeps its binding in [b_3] between onCreateView and onDestroyView, and its
 * sections reach the parts of that binding through these accessors.
 */
class l {
    @JvmField
    var b_3: Any? = null

    private val binding: FragmentFindFuelBinding
        get() = b_3 as FragmentFindFuelBinding

    /** The filter button of the location search bar. */
    fun p(): MapFilterButton = binding.sectionSearchByLocation.buttonFilter

    /** The bottom drawer. */
    fun q() = binding.sectionMapDrawer

    /** The list of truck stops found near the searched place. */
    fun r() = binding.sectionTruckStopList

    /** The location search bar, with its searched-location summary and its filter row. */
    fun s() = binding.sectionSearchByLocation

    /** The card that holds the location search bar. */
    fun t(): View = binding.sectionSearchByLocation.root

    /** The route search bar. */
    fun v(): View = binding.sectionSearchByRoute.root

    /** The route's destination input. */
    fun w(): AppCompatEditText = binding.sectionSearchByRoute.textInputDestination

    /** The location input. */
    fun x(): AppCompatEditText = binding.sectionSearchByLocation.textInputLocation

    /** The route's origin input. */
    fun y(): AppCompatEditText = binding.sectionSearchByRoute.textInputOrigin
}
