/*
 * Holds one fuel transaction as preformatted display strings plus its domain TransactionEntity,
 * and implements Parcelable by hand. writeToParcel writes the strings, two Serializable values,
 * flag-prefixed product and payment lists, and last the entity as snake_case JSON from a lazily
 * built Gson. CREATOR reads in exactly that order and rebuilds the entity through
 * JsonObjectToFuelTransaction, so any added or moved field must change both sides together.
 * Equality and hashing use only transactionId and four entity fields.
 */
package com.brarilia.brarilia.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.parcelize.parcelableCreator
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionStatus
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem
import java.math.BigDecimal
import java.util.Date

data class TransactionUiModel(
    val transactionId: String,
    val gallons: String,
    val redeemedGallons: String,
    val truckStopId: String,
    val truckStopName: String,
    val location: String,
    val purchaserName: String,
    val createdAt: String,
    val createdDate: Date?,
    val createdAtHumanFormat: String,
    val expirationDate: String,
    val creditIssued: String?,
    val creditedDate: String?,
    val truckStopState: String,
    val totalForDriver: String,
    val subtotal: String,
    val rawSubtotal: BigDecimal,
    val creditsApplied: String?,
    val savings: String?,
    val iconUrl: String?,
    val authorizedAmount: String,
    val discountPerGallon: String,
    val totalDiscount: String,
    val totalForDriverWithoutDiscount: String,
    val products: List<TransactionProductUIModel>?,
    val payments: List<DifferentialPaymentUiModel>?,
    val entity: TransactionEntity
) : FuelCodeItem(), Parcelable {

    /**
     * Maps the entity's driver-facing status to a title string; only PENDING and PENDING_DISCOUNT
     * get their own titles, and every other status falls to title_unknown.
     */
    @StringRes
    fun getStatusTitleResId(): Int {
        return when (entity.statusForDriver) {
            TransactionStatus.PENDING -> R.string.title_pending
            TransactionStatus.PENDING_DISCOUNT -> R.string.title_pending_discount
            else -> R.string.title_unknown
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Equal when transactionId and the entity's state, easyPayStatus, creditIssued and
     * dateCredited match; two models sharing those but differing in gallons or totalForDriver
     * still compare equal, and a non-TransactionUiModel returns false at once.
     */
    override fun equals(other: Any?): Boolean {
        val otherValue: TransactionEntity = (other as? TransactionUiModel)?.entity ?: return false
        return ((other as? TransactionUiModel)?.transactionId == transactionId &&
                otherValue.state == entity.state &&
                otherValue.easyPayStatus == entity.easyPayStatus &&
                otherValue.creditIssued == entity.creditIssued &&
                otherValue.dateCredited == entity.dateCredited)
    }

    /**
     * Combines the same five values equals compares, so equal models hash alike; null entity
     * fields add 0, so with all four null the result is transactionId.hashCode() times 31^4 =
     * 923521, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + (entity.state?.hashCode() ?: 0)
        result = 31 * result + (entity.easyPayStatus?.hashCode() ?: 0)
        result = 31 * result + (entity.creditIssued?.hashCode() ?: 0)
        result = 31 * result + (entity.dateCredited?.hashCode() ?: 0)
        return result
    }


    /**
     * This write order is what CREATOR reads by: eight strings, createdDate, seven strings,
     * rawSubtotal, seven strings, products, payments, entity JSON.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transactionId)
            writeString(gallons)
            writeString(redeemedGallons)
            writeString(truckStopId)
            writeString(truckStopName)
            writeString(location)
            writeString(purchaserName)
            writeString(createdAt)
            writeSerializable(createdDate)
            writeString(createdAtHumanFormat)
            writeString(expirationDate)
            writeString(creditIssued)
            writeString(creditedDate)
            writeString(truckStopState)
            writeString(totalForDriver)
            writeString(subtotal)
            writeSerializable(rawSubtotal)
            writeString(creditsApplied)
            writeString(savings)
            writeString(iconUrl)
            writeString(authorizedAmount)
            writeString(discountPerGallon)
            writeString(totalDiscount)
            writeString(totalForDriverWithoutDiscount)
            // A leading 0 marks a null list, while a 1 is followed by the size and each element,
            // so the reader can tell null from an empty list.
            if (products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(products.size)
                products.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (payments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(payments.size)
                payments.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // The entity is stored as JSON
            writeString(gson.toJson(entity))
        }
    }

    companion object {
        /** The entity's JSON in the API's field names (the shared Gson of checkout's defaults). */
        private val gson: Gson by lazy {
            // LOWER_CASE_WITH_UNDERSCORES writes property names such as easyPayStatus as
            // easy_pay_status, so the JsonObject read back is keyed that way for the mapper.
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        }

        /**
         * Reads the fields back in the order [writeToParcel] writes them (the creator that R8
         * merged into com.facebook.share.model.b, case 20, under this model's own name).
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionUiModel> = object : Parcelable.Creator<TransactionUiModel> {
            override fun createFromParcel(parcel: Parcel): TransactionUiModel = with(parcel) {
                // Turns a null string from the parcel into an empty string, since the first eight
                // properties are non-null.
                val strings = { count: Int -> List(count) { readString() ?: "" } }
                val head = strings(8)
                val date = readSerializable() as Date?
                val middle = List(7) { readString() }
                // rawSubtotal is non-null when written, but a null read falls back to
                // BigDecimal.ZERO.
                val decimal = readSerializable() as BigDecimal? ?: BigDecimal.ZERO
                val tail = List(7) { readString() }
                // Reads the presence flag first and the size only when it is nonzero, mirroring
                // the writer; each element is rebuilt by its own Parcelable creator.
                val products = if (readInt() == 0) null else List(readInt()) { parcelableCreator<TransactionProductUIModel>().createFromParcel(this) }
                val payments = if (readInt() == 0) null else List(readInt()) { parcelableCreator<DifferentialPaymentUiModel>().createFromParcel(this) }
                val json = gson.fromJson(readString(), JsonObject::class.java)
                // Null reads for non-null properties default to empty strings, while middle[2],
                // middle[3] (creditIssued, creditedDate) and tail[0] to tail[2] (creditsApplied,
                // savings, iconUrl) keep null.
                TransactionUiModel(head[0], head[1], head[2], head[3], head[4], head[5], head[6], head[7], date,
                    middle[0] ?: "", middle[1] ?: "", middle[2], middle[3], middle[4] ?: "", middle[5] ?: "", middle[6] ?: "",
                    decimal, tail[0], tail[1], tail[2], tail[3] ?: "", tail[4] ?: "", tail[5] ?: "", tail[6] ?: "",
                    products, payments, JsonObjectToFuelTransaction().mapFrom(json))
            }

            override fun newArray(size: Int): Array<TransactionUiModel?> = arrayOfNulls(size)
        }
    }
}
