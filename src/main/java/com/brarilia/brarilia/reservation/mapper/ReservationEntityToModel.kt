/*
 * Converts one reservation entity into its UI model. mapFrom parses the ISO-formatted creation and
 * expiration timestamps into Date values, formats the card and price amounts through
 * CurrencyUtils, and hands any attached transaction to FuelPurchaseToUIModel. The private dateFrom
 * extension supplies the short display date. The optional authorization amount is formatted only
 * when present.
 */
package com.brarilia.brarilia.reservation.mapper

import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import java.util.Date

object ReservationEntityToModel : Mapper<ReservationEntity, ReservationUiModel> {

    override fun mapFrom(obj: ReservationEntity): ReservationUiModel {
        // Any exception thrown while parsing is caught, so a malformed timestamp leaves createdAt
        // null instead of failing the whole mapping.
        val createdAt: Date? = try {
            DateUtils.toDateOrNull(obj.createdAt, DateUtils.getISOPattern())
        }
        catch (ex: Exception) {
            null
        }

        val brariliaPrice: String = CurrencyUtils.toCurrency(obj.brariliaPrice)
        val truckStopName = obj.truckStopName
        val expirationDate: Date? = try {
            DateUtils.toDateOrNull(obj.expirationDate, DateUtils.getISOPattern())
        }
        catch (ex: Exception) {
            null
        }
        val transactionEntity: TransactionEntity? = obj.transaction
        // Falls back to an empty string when createdAt is null or does not parse, so the UI model
        // always receives a non-null display date.
        val humanDate: String = obj.createdAt.dateFrom() ?: ""
        val voucherCode = obj.voucherCode

        val transactionUIModel: TransactionUiModel? = if (transactionEntity != null) {
            FuelPurchaseToUIModel.mapFrom(transactionEntity)
        }
        else {
            null
        }

        val icon = obj.icon

        // The raw entity is kept for parceling and equality; the stop's name and the voucher code
        // are read from it.
        return ReservationUiModel(createdAt, humanDate, expirationDate, brariliaPrice, CurrencyUtils.toCurrency(obj.brariliaCardPrice), obj, icon, transactionUIModel, obj.authorizationAmount?.let { CurrencyUtils.toCurrency(it) })
    }

    /**
     * Returns date in human readable form of: Nov 08, 2018, otherwise null
     */
    private fun String?.dateFrom(): String? {
        // Both a null receiver and a parse that yields no date end at the null return below.
        if (this != null) {
            val date: Date? = DateUtils.toDateOrNull(this, DateUtils.getISOPattern())
            if (date != null) {
                return DateUtils.format(date, "MMM dd, yyyy")
            }
        }
        return null
    }
}
