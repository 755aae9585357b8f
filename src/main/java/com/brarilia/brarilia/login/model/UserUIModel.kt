/*
 * Holds a user's account entity together with display-ready strings and passes it between Android
 * components as a Parcelable. Equality and hashing look at only eight of the profile strings. Two
 * models that differ in the entity or in other fields can therefore still compare equal. Parceling
 * writes the entity as Gson JSON followed by each string in a fixed order, and reading must follow
 * that same order.
 */
package com.brarilia.brarilia.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class UserUIModel(
    val entity: UserEntity,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val nameInitials: String,
    val phone: String,
    val email: String,
    val driverType: String,
    val rewardsAmount: String,
    val lifeTimeSavings: String,
    val dateOfBirth: String,
    val carrierName: String,
    val usDotNumber: String,
    val mcNumber: String,
    val truckNumber: String,
    val referralCode: String,
    val credits: String,
    val userExperience: String,
    val externalBrazeId: String?,
    val displayName: String,
    val jwtForZendesk: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUIModel> = ModelParcelableCreator(1)
    }

    /**
     * Compares email, first and last name, phone, rewards, driver type, lifetime savings and
     * display name. For example, two models of the same person with different credits or truck
     * numbers are equal.
     */
    override fun equals(other: Any?): Boolean {
        val result =
            if (other is UserUIModel) {
                (other.email == email) &&
                    (other.firstName == firstName) &&
                    (other.lastName == lastName) &&
                    (other.phone == phone) &&
                    (other.rewardsAmount == rewardsAmount) &&
                    (other.driverType == driverType) &&
                    (other.lifeTimeSavings == lifeTimeSavings) &&
                    (other.displayName == displayName)
            } else {
                false
            }
        return result
    }

    /**
     * Built from the same eight fields as equals, so equal models always hash alike, as hash-based
     * sets and maps require.
     */
    override fun hashCode(): Int =
        listOf(email, firstName, lastName, phone, rewardsAmount, driverType, lifeTimeSavings, displayName).hashCode()

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The entity goes first as one JSON string, so it crosses the parcel without being
        // Parcelable itself. The reader has to decode it with Gson and then read the strings in
        // this order.
        parcel.writeString(Gson().toJson(entity))
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(nameInitials)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(driverType)
        parcel.writeString(rewardsAmount)
        parcel.writeString(lifeTimeSavings)
        parcel.writeString(dateOfBirth)
        parcel.writeString(carrierName)
        parcel.writeString(usDotNumber)
        parcel.writeString(mcNumber)
        parcel.writeString(truckNumber)
        parcel.writeString(referralCode)
        parcel.writeString(credits)
        parcel.writeString(userExperience)
        // The two nullable fields rely on writeString accepting null, so the reading side has to
        // allow null back.
        parcel.writeString(externalBrazeId)
        parcel.writeString(displayName)
        parcel.writeString(jwtForZendesk)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
