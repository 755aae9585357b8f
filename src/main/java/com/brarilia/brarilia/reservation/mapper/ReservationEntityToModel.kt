package com.brarilia.brarilia.reservation.mapper

import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.model.TransactionUIModel
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.reservation.model.ReservationUIModel
import java.util.Date

/**
 * Maps a ReservationEntity to its UI model; unparseable dates become null rather than failing the
 * whole mapping.
 */
object ReservationEntityToModel : Mapper<ReservationEntity, ReservationUIModel> {

    override fun mapFrom(obj: ReservationEntity): ReservationUIModel {
        // Any exception from parsing createdAt is swallowed, so a malformed timestamp yields a
        // null date.
        val createdAt: Date? = try {
            DateUtils.toDateOrNull(obj.createdAt, DateUtils.ISOPattern)
        }
        catch (ex: Exception) {
            null
        }

        val brariliaPrice: String = CurrencyUtils.toCurrency(obj.brariliaPrice)
        val truckStopName = obj.truckStopName
        val expirationDate: Date? = try {
            DateUtils.toDateOrNull(obj.expirationDate, DateUtils.ISOPattern)
        }
        catch (ex: Exception) {
            null
        }
        val truckStopState = obj.truckStopState
        val transactionEntity: TransactionEntity? = obj.transaction
        // Empty string when createdAt is null or does not match the ISO pattern.
        val humanDate: String = obj.createdAt.dateFrom() ?: ""
        val voucherCode = obj.voucherCode

        // A reservation without a transaction keeps a null transaction model.
        val transactionUIModel: TransactionUIModel? = if (transactionEntity != null) {
            FuelPurchaseToUIModel.mapFrom(transactionEntity)
        }
        else {
            null
        }

        val icon = obj.icon

        // A null truck stop state becomes an empty string. The raw entity is kept for parceling
        // and equality.
        return ReservationUIModel(createdAt, humanDate, expirationDate, brariliaPrice, truckStopName, voucherCode, obj, icon, transactionUIModel, truckStopState ?: "")
    }

    /**
     * Returns date in human readable form of: Nov 08, 2018, otherwise null
     */
    private fun String?.dateFrom(): String? {
        if (this != null) {
            val date: Date? = DateUtils.toDateOrNull(this, DateUtils.ISOPattern)
            if (date != null) {
                return DateUtils.format(date, "MMM dd, yyyy")
            }
        }
        return null
    }
}
