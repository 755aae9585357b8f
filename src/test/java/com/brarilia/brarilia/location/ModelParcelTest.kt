package com.brarilia.brarilia.location

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.share.model.ShareTextOptions
import com.brarilia.brarilia.share.model.ShareTextOptionsBuilder
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The models whose CREATOR is location's merged ModelParcelableCreator (the driver, a fuel code's
 * reservation, the share options, a stop's product) read back, field by field, what they wrote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelParcelTest {

    private fun <T : Parcelable> T.throughAParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun eachModelReadsBackWhatItWrote() {
        // Their equals look at a few fields only: the printed form shows every field in its place.
        val user = UserEntityToUserModel.mapFrom(UserEntity("u-1", "dana@example.com", "Dana", "Reyes", "5550100", "owner",
            credits = 12.5, lifetimeSavings = 340.0, referralCode = "DANA7", birthDate = "1990-03-05", usdotNumber = "DOT-3",
            mcNumber = "MC-9", truckNumber = "T-12", carrierName = "Reyes Haul", socialDisplayName = "DanaR"))
        assertEquals(user.toString(), user.throughAParcel(UserUIModel.CREATOR).toString())

        // A reservation whose creation date didn't parse keeps it null.
        val reservation = ReservationEntityToModel.mapFrom(ReservationEntity("r-1", 50, "ts-3", brariliaPrice = 3.89,
            brariliaCardPrice = 3.95, voucherCode = "V-77", createdAt = "not a date",
            expirationDate = "2026-12-16T10:00:00.000Z", truckStopName = "Flying Pines", authorizationAmount = 200.0))
        val readReservation = reservation.throughAParcel(ReservationUiModel.CREATOR)
        assertEquals(reservation.toString(), readReservation.toString())
        assertNull(readReservation.createdAt)

        // Only a title and a text message: the options not given stay null.
        val share = ShareTextOptionsBuilder().title("Share report").textMessage("Fuel report for December").build()
        assertEquals(share, share.throughAParcel(ShareTextOptions.CREATOR))

        val product = ProductUiModel("Diesel", "$4.19", "$3.89", "$3.79", "$0.30", "$0.40", "$0.70", true, false,
            ProductEntity("p-1", "Diesel", 4.19, 19, true, 0.30, 3.89, 3.69, null, emptyList(), "ts-3"))
        assertEquals(product, product.throughAParcel(ProductUiModel.CREATOR))
    }
}
