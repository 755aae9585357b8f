/*
 * Holds one amenity used as a map filter option and lets it cross Android component boundaries as
 * a Parcelable, with fields written and read back in one fixed order. Identity rests on code
 * alone, so the companion's favorites, new and top-ten entries, which carry only a title and a
 * constant code, match any entity with the same code.
 */
package com.brarilia.brarilia.domain.amenities.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AmenityEntity(
    val name: String,
    val code: String,
    val description: String? = null,
    val icon: String? = null,
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; name and code are asserted
     * non-null, so a parcel holding null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * These three flags compare code with the shared constants to spot the special non-amenity
     * entries.
     */
    val isFavoritesFilter: Boolean get() =
        code == SHOW_FAVORITES

    val isNewFilter: Boolean get() =
        code == NEW_TO_BRARILIA

    val isTopTenFilter: Boolean get() =
        code == TOP_TEN

    /**
     * Name, description and icon are ignored, so two entries with code "top_ten" but different
     * titles are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is AmenityEntity) other.code == code else false

    // Equality is by code only, so the hash must be too
    override fun hashCode(): Int = code.hashCode()

    /**
     * Order here must match the Parcel constructor: name, code, description, icon.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmenityEntity> =
            object : Parcelable.Creator<AmenityEntity> {
                override fun createFromParcel(parcel: Parcel): AmenityEntity = AmenityEntity(parcel)

                override fun newArray(size: Int): Array<AmenityEntity?> = arrayOfNulls(size)
            }

        /**
         * Factories leave description and icon null.
         */
        fun getFavoritesInstance(title: String): AmenityEntity =
            AmenityEntity(
                name = title,
                code = SHOW_FAVORITES
            )

        fun getNewToBrariliaInstance(title: String): AmenityEntity =
            AmenityEntity(
                name = title,
                code = NEW_TO_BRARILIA
            )

        fun getTop10Instance(title: String): AmenityEntity =
            AmenityEntity(
                name = title,
                code = TOP_TEN
            )
    }
}
