package com.brarilia.brarilia.domain

import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelPurchaseInfoUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.FuelPurchaseFormParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PurchaseRulesTest {

    @Test
    fun `fuel purchase totals take the reservation price when it is lower`() = runBlocking {
        val stop = TruckStopEntity(id = "ts1", brariliaPrice = 3.60, retailPrice = 4.00, isBrarilia = true)
        val reservation = ReservationEntity(id = "r1", gallons = 10, truckStopId = "ts1", brariliaPrice = 3.50,
            createdAt = "", expirationDate = "", truckStopName = "Stop")
        val form = (GetFuelPurchaseInfoUseCase().getResult(FuelPurchaseFormParams(stop, 10, reservation)) as Result.Success).data
        assertEquals("35.00", form.offerPrice.toString())
        assertEquals("40.00", form.retailPrice.toString())
        assertEquals("0.50", form.savingPerGallon.toString())
        assertEquals("5.00", form.savedOffAmount.toString())

        val spot = (GetFuelPurchaseInfoUseCase().getResult(FuelPurchaseFormParams(stop, 10)) as Result.Success).data
        assertEquals("36.00", spot.offerPrice.toString())
    }

    @Test
    fun `first purchase discount goes to guests but not to referred drivers`() = runBlocking {
        val parameters = parameters(
            "android_promotion_status" to true,
            "first_purchase_discount" to 0.25,
            "first_purchase_promotion_code" to "FIRST25",
            "days_to_claim_promotion" to "7",
        )
        val promotions = fake<PromotionsRepository>("hasAppliedFirstDiscount" to { Result.Success(false) })
        fun promotion(user: Result<*>) = runBlocking {
            val session = fake<SessionRepository>(
                "getUser" to { user },
                "getGuestUser" to { Result.Failure(Error.InternalError()) as Result<GuestUserEntity> },
            )
            GetFirstPurchasePromotionUseCase(promotions, parameters, session).getResult()
        }
        val guest = (promotion(noUser) as Result.Success).data
        assertEquals(0.25, guest.discount, 0.0)
        assertEquals("FIRST25", guest.promotionCode)
        assertTrue(guest.guestPromo)
        assertEquals("7", (promotion(Result.Success(user())) as Result.Success).data.daysToClaim)
        assertTrue(promotion(Result.Success(user(referral = "FRIEND"))) is Result.Failure)
    }

    @Test
    fun `a new purchase is reported once with its full age`() = runBlocking {
        val now = 10_000_000_000L
        var stored: LatestPurchaseInfoEntity? = null
        val transactions = fake<TransactionsRepository>(
            "getLatestDate" to { args ->
                if (args[0] == DataSourceType.Remote) Result.Success(LatestPurchaseInfoEntity("p1", now - 7_530_000))
                else stored?.let { Result.Success(it) } ?: Result.Failure(Error.InternalError())
            },
            "deleteLatestDate" to { Result.Success(true) },
            "saveLatestDate" to { args -> stored = args[0] as LatestPurchaseInfoEntity; Result.Success(true) },
        )
        val useCase = GetLatestTransactionDateUseCase(transactions, parameters("general_purchase_timestamp" to 180.0))
        val info = (useCase.getResult(now) as Result.Success).data
        assertEquals(listOf(2, 5, 30), listOf(info.hours, info.minutes, info.seconds))
        assertTrue(useCase.getResult(now) is Result.Failure)
    }
}
