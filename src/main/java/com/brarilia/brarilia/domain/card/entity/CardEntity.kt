/*
 * Holds one payment card's state and lets Android pass it between components through Parcelable.
 * The status helpers and the purchase-lock check only read fields. The parcel constructor must
 * read values in exactly the order writeToParcel writes them. Each nullable non-string field is
 * written as an int flag, 0 for absent and 1 for present, followed by its value.
 */
package com.brarilia.brarilia.domain.card.entity

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.msa.model.AddressEntity
import java.util.Date

data class CardEntity(
    val id: Int,
    val last4: String,
    val cardLine1: String?,
    val cardLine2: String?,
    val expirationDate: String?,
    var verificationStatus: VerificationStatus?,
    val driverId: Int?,
    var shipmentStatus: ShipmentStatus?,
    var isSurchargeEnabled: Boolean = true,
    val purchaseLockState: String?,
    val purchaseLockFeatureAppActivated: Boolean = false,
    var billingAddress: AddressEntity? = null,
    val purchaseLockRemainingAttempts: Int? = null
) : Parcelable {
    fun isIssued() = verificationStatus == VerificationStatus.ISSUED

    /**
     * A suspended card counts as ready to use, so isReadyToUse and isDisabled can both be true for
     * the same card.
     */
    fun isReadyToUse() = verificationStatus == VerificationStatus.ACTIVATED ||
            verificationStatus == VerificationStatus.SUSPENDED

    fun isDisabled() = verificationStatus == VerificationStatus.SUSPENDED

    // purchaseLockState carries the timestamp until which purchases stay unlocked
    val lockExpiryTime: Date? get() = AppUtils.parseDateOrNull(purchaseLockState, "yyyy-MM-dd'T'HH:mm:ssXXX")

    /**
     * Purchases are unlocked only while the expiry is strictly later than now. A null
     * lockExpiryTime becomes 0, so for example a null purchaseLockState gives 0 > now, which is
     * false: locked.
     */
    fun isCardPurchaseUnlocked(): Boolean {
        val currentTime = System.currentTimeMillis()
        val unlockedUntil = lockExpiryTime?.time ?: 0
        return unlockedUntil > currentTime
    }

    /**
     * Each nullable field first consumes its presence int, and a 0 skips reading the value. last4
     * is asserted non-null, and an enum name that no constant matches makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else VerificationStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ShipmentStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else AddressEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(last4)
        parcel.writeString(cardLine1)
        parcel.writeString(cardLine2)
        parcel.writeString(expirationDate)
        if (verificationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by constant name and are restored with valueOf in the parcel
            // constructor.
            parcel.writeString(verificationStatus?.name)
        }
        if (driverId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(driverId)
        }
        if (shipmentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(shipmentStatus?.name)
        }
        parcel.writeInt(if (isSurchargeEnabled) 1 else 0)
        parcel.writeString(purchaseLockState)
        parcel.writeInt(if (purchaseLockFeatureAppActivated) 1 else 0)
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The address writes itself inline, so AddressEntity.CREATOR must read back exactly
            // what this writes or every later field shifts.
            billingAddress?.writeToParcel(parcel, flags)
        }
        if (purchaseLockRemainingAttempts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseLockRemainingAttempts)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<CardEntity> {
        override fun createFromParcel(parcel: Parcel): CardEntity {
            return CardEntity(parcel)
        }

        override fun newArray(size: Int): Array<CardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
