/*
 * Row types for the amenity list: an amenity row, and a toggle row whose expand flag chooses its
 * label.
 */
package com.brarilia.brarilia.truckstop.adapter.model

sealed class AmenityListEntryModel {

    class AmenityItem(
            val name: String,
            val icon: String?,
            val description: String = ""
    ) : AmenityListEntryModel()

    class MoreItem(
            val expand: Boolean,
    ) : AmenityListEntryModel()
}
